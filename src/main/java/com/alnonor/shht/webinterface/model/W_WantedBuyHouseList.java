/*
 * Holds one page of wanted-to-buy house entries along with the paging figures that came with it:
 * page number, page size, page count and total count. The class only stores and returns these
 * values. Nothing here checks that they agree, for example that the list holds at most
 * countPerPage entries.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_WantedBuyHouseList extends W_Base {

	private Integer pageNumber;
	private Integer countPerPage;
	private Integer totalPage;
	private Integer totalCount;
	private List<W_WantedBuyHouse> wantedBuyHouseList;

	public Integer getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(Integer pageNumber) {
		this.pageNumber = pageNumber;
	}

	public Integer getCountPerPage() {
		return countPerPage;
	}

	public void setCountPerPage(Integer countPerPage) {
		this.countPerPage = countPerPage;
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

	public List<W_WantedBuyHouse> getWantedBuyHouseList() {
		return wantedBuyHouseList;
	}

	public void setWantedBuyHouseList(List<W_WantedBuyHouse> wantedBuyHouseList) {
		this.wantedBuyHouseList = wantedBuyHouseList;
	}

}
