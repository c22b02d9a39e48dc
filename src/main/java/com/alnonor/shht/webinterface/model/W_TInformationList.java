/*
 * One page of W_HouseInfo items with page number, page size and total pages on top of W_Base.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

/**
 * 购房咨询列表
 * 
 */
public class W_TInformationList extends W_Base {
	private Integer pageNumber;// 当前页
	private Integer countPerPage;// 每页记录数
	private Integer totalPage;// 总页数
	private List<W_HouseInfo> informationList;

	/**
	 * Accessors are named getList and setList, so bean-based tools see this list as property list
	 * rather than informationList.
	 */
	public List<W_HouseInfo> getList() {
		return informationList;
	}

	public void setList(List<W_HouseInfo> list) {
		this.informationList = list;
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
