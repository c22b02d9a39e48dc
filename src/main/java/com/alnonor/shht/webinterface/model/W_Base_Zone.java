/*
 * Serializable id and name pair with a Long tableId and theName. W_AreaRegionSonList uses it for
 * both its father region and its son list.
 */
package com.alnonor.shht.webinterface.model;

import java.io.Serializable;

public class W_Base_Zone implements Serializable {
	private static final long serialVersionUID = -4865901231828650574L;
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
