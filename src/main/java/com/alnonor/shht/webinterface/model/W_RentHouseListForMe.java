/*
 * One page of the user's rental listings, with the page number, page size and page count stored
 * beside the list.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

/**
 * 我的业务 - 我的房源
 * 
 */
public class W_RentHouseListForMe extends W_Base {

	private Integer pageNumber;// 当前页
	private Integer countPerPage;// 每页记录数
	private Integer totalPage;// 总页数
	/**
	 * The three page fields are stored independently; nothing here derives totalPage or checks
	 * that the list size matches countPerPage.
	 */
	private List<W_RentHouse> rentHouseList;// 租房信息List

	public Integer getPageNumber() {
		return pageNumber;
	}

	public Integer getCountPerPage() {
		return countPerPage;
	}

	public Integer getTotalPage() {
		return totalPage;
	}

	public List<W_RentHouse> getRentHouseList() {
		return rentHouseList;
	}

	public void setPageNumber(Integer pageNumber) {
		this.pageNumber = pageNumber;
	}

	public void setCountPerPage(Integer countPerPage) {
		this.countPerPage = countPerPage;
	}

	public void setTotalPage(Integer totalPage) {
		this.totalPage = totalPage;
	}

	public void setRentHouseList(List<W_RentHouse> rentHouseList) {
		this.rentHouseList = rentHouseList;
	}

}
