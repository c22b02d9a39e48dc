/*
 * Response on W_Base holding three lists: advertisements, information items and recommended sale
 * listings.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_TIndexList extends W_Base {
	/** 广告 [tableId,imageCount,imagePath,title] */
	private List<W_Advertisement> advertisementList;

	/** 买房资讯 [tableId,title,briefIntroduction,publishDate] */
	private List<W_HouseInfo> informationList;

	public List<W_Advertisement> getAdvertisementList() {
		return advertisementList;
	}

	/**
	 * Returns the stored list reference itself, so callers can modify the response's content
	 * through it.
	 */
	public List<W_HouseInfo> getInformationList() {
		return informationList;
	}

	/**
	 * saleHouseList is declared after its getter; field order here has no effect on behaviour.
	 */
	public List<W_SaleHouse> getSaleHouseList() {
		return saleHouseList;
	}

	/** 推荐楼盘列表 [tableId,buildingName,districtName,floor,averagePrice,propertyName,imagePath,address,tagIdArray]*/
	private List<W_SaleHouse> saleHouseList;

}
