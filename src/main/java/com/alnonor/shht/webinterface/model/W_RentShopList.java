package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_RentShopList extends W_Base {

	private Integer pageNumber;
	private Integer totalPage;
	private Integer totalCount;
	private List<W_RentShop> rentShopList;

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

	public Integer getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

	public List<W_RentShop> getRentShopList() {
		return rentShopList;
	}

	public void setRentShopList(List<W_RentShop> rentShopList) {
		this.rentShopList = rentShopList;
	}
}
