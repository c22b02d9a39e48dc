/*
 * Reply that adds one tableId, null when absent, to W_Base's result and info.
 */
package com.alnonor.shht.webinterface.model;

public class W_PublishWantedRentHouseFirst extends W_Base {

	private Integer tableId;

	public Integer getTableId() {
		return tableId;
	}
}
