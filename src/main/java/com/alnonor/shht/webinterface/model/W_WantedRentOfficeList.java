/*
 * Carries one page of office records. The page number, page size, total page count and total
 * record count sit beside the list of W_WantedRentOffice entries, all exposed through plain
 * getters and setters on top of W_Base.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_WantedRentOfficeList extends W_Base {

	private Integer pageNumber;

	private Integer countPerPage;

	private Integer totalPage;

	private Integer totalCount;

	/**
	 * Nothing here ties this list's size to countPerPage or totalCount; each value is stored and
	 * returned separately.
	 */
	private List<W_WantedRentOffice> wantedRentOfficeList;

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

	public List<W_WantedRentOffice> getWantedRentOfficeList() {
		return wantedRentOfficeList;
	}

	public void setWantedRentOfficeList(List<W_WantedRentOffice> wantedRentOfficeList) {
		this.wantedRentOfficeList = wantedRentOfficeList;
	}
}
