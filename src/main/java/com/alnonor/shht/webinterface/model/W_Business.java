/*
 * Named group with a Long tableId and theName that holds a list of W_BusinessArea items. This
 * group's id is a Long, while each item's id is an Integer.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_Business {
	private Long tableId;
	private String theName;
	private List<W_BusinessArea> itemList;

	public List<W_BusinessArea> getItemList() {
		return itemList;
	}

	public void setItemList(List<W_BusinessArea> itemList) {
		this.itemList = itemList;
	}

	public String getTheName() {
		return theName;
	}

	public void setTheName(String theName) {
		this.theName = theName;
	}

	public Long getTableId() {
		return tableId;
	}

	public void setTableId(Long tableId) {
		this.tableId = tableId;
	}
}
