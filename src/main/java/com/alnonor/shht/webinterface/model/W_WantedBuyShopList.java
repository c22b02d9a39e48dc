package com.alnonor.shht.webinterface.model;

import java.util.List;

/**
 * Holds one page of wanted-to-buy shop entries with its paging figures: page number, page size,
 * page count and total count. Unlike the other list holders shown in this package it extends no
 * class. It therefore has only what Object and its own members give it.
 */
public class W_WantedBuyShopList {

	private Integer pageNumber;
	private Integer countPerPage;
	private Integer totalPage;
	private Integer totalCount;
	private List<W_WantedBuyShop> wantedBuyShopList;
	
	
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
	public List<W_WantedBuyShop> getWantedBuyShopList() {
		return wantedBuyShopList;
	}
	public void setWantedBuyShopList(List<W_WantedBuyShop> wantedBuyShopList) {
		this.wantedBuyShopList = wantedBuyShopList;
	}
	
}
