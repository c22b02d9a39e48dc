/*
 * Notice with id, title, content, send time and state. Only state and reading have setters, so
 * only they can change after parsing.
 */
package com.alnonor.shht.webinterface.model;

import java.io.Serializable;

/**
 * 通知；reading 只在本地标记当前展开的一条。
 */
public class W_Notice implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer tableId;
	private String title;
	private String content;
	private String sendDatetime;
	private Integer state;
	/**
	 * Primitive, so it defaults to false and can never be null, unlike the boxed state.
	 */
	private boolean reading;

	public Integer getTableId() {
		return tableId;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getSendDatetime() {
		return sendDatetime;
	}

	public Integer getState() {
		return state;
	}

	/**
	 * Changes only this object; nothing here sends the change elsewhere.
	 */
	public void setState(Integer state) {
		this.state = state;
	}

	public boolean isReading() {
		return reading;
	}

	public void setReading(boolean reading) {
		this.reading = reading;
	}
}
