/*
 * Holds one page of wanted-to-buy house entries with its page number, page size and page count.
 * Unlike W_WantedBuyHouseList it carries no total count, so a caller can learn how many pages
 * there are but not how many entries exist across all pages.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

//求购房源列表
public class W_WantedBuyHouseListForMe extends W_Base{

	private Integer pageNumber;
	private Integer countPerPage;
	private Integer totalPage;
	private List<W_WantedBuyHouse> wantedBuyHouseList;
	
	public Integer getPageNumber() {
		return pageNumber;
	}
	public Integer getCountPerPage() {
		return countPerPage;
	}
	public Integer getTotalPage() {
		return totalPage;
	}
	public List<W_WantedBuyHouse> getWantedBuyHouseList() {
		return wantedBuyHouseList;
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
	public void setWantedBuyHouseList(List<W_WantedBuyHouse> wantedBuyHouseList) {
		this.wantedBuyHouseList = wantedBuyHouseList;
	}
	
}
