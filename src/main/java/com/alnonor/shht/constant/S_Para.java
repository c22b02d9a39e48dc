/*
 * House category codes 0 to 3, detail page names, and extra keys and values passed between
 * screens, including the source that opened the login screen.
 */
package com.alnonor.shht.constant;

public class S_Para {

	public static final int SaleHouse = 0;
	public static final int RentHouse = 1;
	public static final int WantedBuy = 2;
	public static final int WantedRent = 3;

	/**
	 * Each detail page value equals its own constant name. For example, SaleShopDetail holds
	 * SaleShopDetail.
	 */
	public static final String SaleHouseDetail = "SaleHouseDetail";
	public static final String SaleShopDetail = "SaleShopDetail";
	public static final String SaleOfficeDetail = "SaleOfficeDetail";
	public static final String RentHouseDetail = "RentHouseDetail";
	public static final String RentOfficeDetail = "RentOfficeDetail";
	public static final String RentShopDetail = "RentShopDetail";
	public static final String WantedBuyHouse = "WantedBuyHouse";
	public static final String WantedRentHouse = "WantedRentHouse";

	/**
	 * 转递 table 的 Id : "table_id"
	 */
	public static final String EXTRA_TABLE_ID = "table_id";
	public static final String OrderDetail = "OrderDetail";
	public static final String Publish = "Publish";
	public static final String SearchContent = "searchContent";

	/**
	 * Order holds upper-case ORDER while the constants around it use mixed case, so string matches
	 * must use this exact text.
	 */
	public static final String Order = "ORDER";
	public static final String Refund = "Refund";
	/**
	 * 进入登陆界面的来源
	 */
	public static final String EXTRA_SOURCE = "source_from";
	/**
	 * These three are the values carried under EXTRA_SOURCE.
	 */
	public static final String SOURCE_ZHIWU = "sourceZhiWu";
	public static final String SOURCE_PERSONAL = "sourcePersonal";
	public static final String SOURCE_BROKER = "sourceBroker";
}
