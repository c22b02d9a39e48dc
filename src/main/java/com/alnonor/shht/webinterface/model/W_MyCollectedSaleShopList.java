package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_MyCollectedSaleShopList extends W_Base {

	private Integer pageNumber;
	private Integer totalPage;
	private List<W_SaleShop> saleShopList;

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

	public List<W_SaleShop> getSaleShopList() {
		return saleShopList;
	}

	public void setSaleShopList(List<W_SaleShop> saleShopList) {
		this.saleShopList = saleShopList;
	}
}
