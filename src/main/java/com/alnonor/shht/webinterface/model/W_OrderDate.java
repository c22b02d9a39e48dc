/*
 * One appointment time slot read from the JSON reply: an id, its time as display text and a state
 * code.
 */
package com.alnonor.shht.webinterface.model;

public class W_OrderDate {

	/**
	 * These fields are Integer, so values missing from the JSON stay null rather than 0.
	 */
	private Integer tableId;
	private String timeString;
	private Integer state;
	
	public Integer getTableId() {
		return tableId;
	}
	public void setTableId(Integer tableId) {
		this.tableId = tableId;
	}
	public String getTimeString() {
		return timeString;
	}
	public void setTimeString(String timeString) {
		this.timeString = timeString;
	}
	public Integer getState() {
		return state;
	}
	public void setState(Integer state) {
		this.state = state;
	}
	
	
}
