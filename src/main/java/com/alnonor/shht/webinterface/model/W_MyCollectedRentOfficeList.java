/*
 * A paged reply of W_RentOffice items in the W_Base envelope. pageNumber, totalPage and the list
 * are each null when omitted.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_MyCollectedRentOfficeList extends W_Base {

	private Integer pageNumber;
	private Integer totalPage;
	private List<W_RentOffice> rentOfficeList;

	public Integer getPageNumber() {
		return pageNumber;
	}

	public Integer getTotalPage() {
		return totalPage;
	}

	public List<W_RentOffice> getRentOfficeList() {
		return rentOfficeList;
	}
}
