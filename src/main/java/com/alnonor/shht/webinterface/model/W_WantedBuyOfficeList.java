/*
 * Holds one page of wanted-to-buy office entries with page number, page size, page count and total
 * count. The values are stored exactly as set, with no check tying them to each other or to the
 * list size.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

//求购写字楼列表
public class W_WantedBuyOfficeList extends W_Base{

	private Integer pageNumber;
	private Integer countPerPage;
	private Integer totalPage;
	private Integer totalCount;
	/**
	 * Typed to W_WantedBuyOffice, so each element can render itself through getView as an
	 * Item_WantedBuy row labelled as an office.
	 */
	private List<W_WantedBuyOffice> wantedBuyOfficeList;
	
	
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
	public List<W_WantedBuyOffice> getWantedBuyOfficeList() {
		return wantedBuyOfficeList;
	}
	public void setWantedBuyOfficeList(List<W_WantedBuyOffice> wantedBuyOfficeList) {
		this.wantedBuyOfficeList = wantedBuyOfficeList;
	}
}
