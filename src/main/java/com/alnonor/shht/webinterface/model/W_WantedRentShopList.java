/*
 * Carries one page of shop records. The page number, page size, total page count and total record
 * count sit beside the list of W_WantedRentShop entries, all exposed through plain getters and
 * setters on top of W_Base.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_WantedRentShopList extends W_Base {

	private Integer pageNumber;

	private Integer countPerPage;

	private Integer totalPage;

	private Integer totalCount;

	/**
	 * This list's size is not derived from or checked against countPerPage or totalCount; each
	 * value is kept separately.
	 */
	private List<W_WantedRentShop> wantedRentShopList;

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

	public List<W_WantedRentShop> getWantedRentShopList() {
		return wantedRentShopList;
	}

	public void setWantedRentShopList(List<W_WantedRentShop> wantedRentShopList) {
		this.wantedRentShopList = wantedRentShopList;
	}
}
