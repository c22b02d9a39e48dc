package com.alnonor.shht.webinterface.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable city division holding a Long id, a name and the W_BusinessArea entries that belong
 * to it.
 */
public class W_CityPartition implements Serializable {
	private Long tableId;
	private String theName;
	/**
	 * Although named businessAreaSet, it is typed as a List, so duplicates and order are kept
	 * exactly as received.
	 */
	private List<W_BusinessArea> businessAreaSet;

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

	public List<W_BusinessArea> getBusinessAreaSet() {
		return businessAreaSet;
	}

	public void setBusinessAreaSet(List<W_BusinessArea> businessAreaSet) {
		this.businessAreaSet = businessAreaSet;
	}
}
