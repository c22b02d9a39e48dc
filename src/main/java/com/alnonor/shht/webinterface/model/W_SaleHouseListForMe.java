/*
 * One page of sale listings for the current user, with page number, page size and page count
 * stored beside the list.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

/**
 * 售房列表信息
 * 
 */
public class W_SaleHouseListForMe extends W_Base {

	private Integer pageNumber;// 当前页
	private Integer countPerPage;// 每页记录数
	private Integer totalPage;// 总页数
	/**
	 * Holds the list reference passed to the setter; totalPage is stored as given, not derived
	 * from the list or countPerPage.
	 */
	private List<W_SaleHouse> saleHouseList;// 售房信息List

	public Integer getPageNumber() {
		return pageNumber;
	}

	public Integer getCountPerPage() {
		return countPerPage;
	}

	public Integer getTotalPage() {
		return totalPage;
	}

	public List<W_SaleHouse> getSaleHouseList() {
		return saleHouseList;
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

	public void setSaleHouseList(List<W_SaleHouse> saleHouseList) {
		this.saleHouseList = saleHouseList;
	}

}
