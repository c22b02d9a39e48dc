/*
 * Serializable id and name bean with an Integer tableId. It is the item type of the W_Business and
 * W_CityPartition lists.
 */
package com.alnonor.shht.webinterface.model;

import java.io.Serializable;

public class W_BusinessArea implements Serializable {
	private Integer tableId;
	private String theName;

	public Integer getTableId() {
		return tableId;
	}

	public void setTableId(Integer tableId) {
		this.tableId = tableId;
	}

	public String getTheName() {
		return theName;
	}

	public void setTheName(String theName) {
		this.theName = theName;
	}
}
