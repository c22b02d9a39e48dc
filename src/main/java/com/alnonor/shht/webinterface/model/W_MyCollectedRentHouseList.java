package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_MyCollectedRentHouseList extends W_Base {

	private Integer pageNumber;
	private Integer totalPage;
	private List<W_RentHouse> rentHouseList;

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

	public List<W_RentHouse> getRentHouseList() {
		return rentHouseList;
	}

	public void setRentHouseList(List<W_RentHouse> rentHouseList) {
		this.rentHouseList = rentHouseList;
	}
}
