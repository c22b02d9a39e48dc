/*
 * Holds an area's Long tableId and theName as a plain bean with no logic or validation.
 */
package com.alnonor.shht.webinterface.model;

public class W_Area {
	private Long tableId;
	private String theName;
	public Long getTableId() {
		return tableId;
	}
	public void setTableId(Long tableId) {
		this.tableId = tableId;
	}
	public String getTheName() {
		return theName;
	}
	public void setTheName(String theName) {
		this.theName = theName;
	}
}
