/*
 * Contact data: id, name, head image path, online flag and type. Unlike most models here, it has
 * setters, so app code can build or change it.
 */
package com.alnonor.shht.webinterface.model;

import java.io.Serializable;

/**
 * 环信好友或客服
 */
public class W_HuanxinFriend implements Serializable {

	private static final long serialVersionUID = 1L;

	private String huanXinId;
	private String theName;
	private String headImagePath;
	/**
	 * Boxed, so null means the value is absent. Unboxing null into a boolean test throws
	 * NullPointerException.
	 */
	private Boolean isOnline;
	private Integer type;

	public String getHuanXinId() {
		return huanXinId;
	}

	public void setHuanXinId(String huanXinId) {
		this.huanXinId = huanXinId;
	}

	public String getTheName() {
		return theName;
	}

	public void setTheName(String theName) {
		this.theName = theName;
	}

	public String getHeadImagePath() {
		return headImagePath;
	}

	public void setHeadImagePath(String headImagePath) {
		this.headImagePath = headImagePath;
	}

	public Boolean getIsOnline() {
		return isOnline;
	}

	public void setIsOnline(Boolean isOnline) {
		this.isOnline = isOnline;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}
}
