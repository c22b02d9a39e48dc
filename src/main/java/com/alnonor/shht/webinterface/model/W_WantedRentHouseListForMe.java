/*
 * Holds one page of wanted-to-rent home entries with page number, page size and page count, but
 * unlike W_WantedRentHouseList it has no total count. Each element is a W_WantedRentHouse, so it
 * can render itself through getView or getItemView.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

//求租住宅列表
public class W_WantedRentHouseListForMe extends W_Base{
	
	private Integer pageNumber;
	private Integer countPerPage;
	private Integer totalPage;
	private List<W_WantedRentHouse> wantedRentHouseList;
	
	public Integer getPageNumber() {
		return pageNumber;
	}
	public Integer getCountPerPage() {
		return countPerPage;
	}
	public Integer getTotalPage() {
		return totalPage;
	}
	public List<W_WantedRentHouse> getWantedRentHouseList() {
		return wantedRentHouseList;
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
	public void setWantedRentHouseList(List<W_WantedRentHouse> wantedRentHouseList) {
		this.wantedRentHouseList = wantedRentHouseList;
	}
}
