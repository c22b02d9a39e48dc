/*
 * A paged reply of W_RentShop items in the W_Base envelope. pageNumber, totalPage and the list are
 * each null when omitted.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_MyCollectedRentShopList extends W_Base {

	private Integer pageNumber;
	private Integer totalPage;
	private List<W_RentShop> rentShopList;

	public Integer getPageNumber() {
		return pageNumber;
	}

	public Integer getTotalPage() {
		return totalPage;
	}

	public List<W_RentShop> getRentShopList() {
		return rentShopList;
	}
}
