package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_MyCollectedRentOfficeList extends W_Base {

	private Integer pageNumber;
	private Integer totalPage;
	private List<W_RentOffice> rentOfficeList;

	public Integer getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(Integer pageNumber) {
		this.pageNumber = pageNumber;
	}

	public Integer getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(Integer totalPage) {
		this.totalPage = totalPage;
	}

	public List<W_RentOffice> getRentOfficeList() {
		return rentOfficeList;
	}

	public void setRentOfficeList(List<W_RentOffice> rentOfficeList) {
		this.rentOfficeList = rentOfficeList;
	}
}
