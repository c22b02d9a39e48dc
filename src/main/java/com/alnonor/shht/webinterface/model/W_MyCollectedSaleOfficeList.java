package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_MyCollectedSaleOfficeList extends W_Base {

	private Integer pageNumber;
	private Integer totalPage;
	private List<W_SaleOffice> saleOfficeList;

	public Integer getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(Integer pageNumber) {
		this.pageNumber = pageNumber;
	}

	public Integer getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(Integer totalPage) {
		this.totalPage = totalPage;
	}

	public List<W_SaleOffice> getSaleOfficeList() {
		return saleOfficeList;
	}

	public void setSaleOfficeList(List<W_SaleOffice> saleOfficeList) {
		this.saleOfficeList = saleOfficeList;
	}
}
