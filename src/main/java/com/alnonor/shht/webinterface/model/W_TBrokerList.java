/*
 * One page of W_BrokerRaw entries with page number, total pages and page size, built on W_Base.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

/**
 * 根据取得样板区域个数取得推荐经纪人List
 * 
 */
public class W_TBrokerList extends W_Base {
	/**
	 * Setter keeps the given list reference; paging fields are independent and not checked against
	 * the list size.
	 */
	private List<W_BrokerRaw> brokerList;
	private Integer pageNumber;
	/**
	 * totalPage is stored as given, not computed from countPerPage.
	 */
	private Integer totalPage;
	private Integer countPerPage;

	public List<W_BrokerRaw> getBrokerList() {
		return brokerList;
	}

	public void setBrokerList(List<W_BrokerRaw> brokerList) {
		this.brokerList = brokerList;
	}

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

}
