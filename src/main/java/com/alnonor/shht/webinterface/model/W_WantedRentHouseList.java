/*
 * Holds one page of wanted-to-rent home entries and the paging figures sent with it: page number,
 * page size, page count and total count. The class only stores what it is given and does not
 * check, for example, that pageNumber stays within totalPage.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

//住宅求租列表
public class W_WantedRentHouseList extends W_Base{

	private Integer pageNumber;
	private Integer countPerPage;
	private Integer totalPage;
	private Integer totalCount;
	private List<W_WantedRentHouse> wantedRentHouseList;
	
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
	public List<W_WantedRentHouse> getWantedRentHouseList() {
		return wantedRentHouseList;
	}
	public void setWantedRentHouseList(List<W_WantedRentHouse> wantedRentHouseList) {
		this.wantedRentHouseList = wantedRentHouseList;
	}
}
