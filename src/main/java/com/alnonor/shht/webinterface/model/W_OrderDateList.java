/*
 * Reply model holding the time-slot list alongside the fields of W_Base.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_OrderDateList extends W_Base{

	/**
	 * Stays null if the reply has no dateList key.
	 */
	private List<W_OrderDate> dateList;

	public List<W_OrderDate> getDateList() {
		return dateList;
	}

	public void setDateList(List<W_OrderDate> dateList) {
		this.dateList = dateList;
	}
	
	
}
