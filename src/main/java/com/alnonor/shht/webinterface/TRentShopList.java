/*
 * Assembles the tRentShopList.thtml request from the current city, the paging values and an
 * M_RentShopList filter, and parses the JSON reply into W_RentShopList. The constructor fills the
 * inherited map once. The static getSuccessResult is independent of any instance, so it can parse
 * a reply without the request object.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_RentShopList;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.model.W_RentShopList;

public class TRentShopList extends TWebBase {

	public TRentShopList(SHHTAjaxCallBack acBack, Integer pageNumber,
			Integer countPerPage, M_RentShopList m) {
		super("tRentShopList.thtml", acBack);
		map.put("cityId", CityUtil.getCurCityId());
		map.put("pageNumber", pageNumber);
		map.put("countPerPage", countPerPage);
		map.put("cityPartitionId", m.getCityPartitionId());
		map.put("businessAreaId", m.getBusinessAreaId());
		map.put("isUnlimited", m.getIsUnlimited());
		map.put("isHaveSourcePersonal", m.getIsHaveSourcePersonal());
		map.put("isHaveSourceBroker", m.getIsHaveSourceBroker());
		map.put("isHaveSourceZhiwu", m.getIsHaveSourceZhiwu());
		map.put("lowerRent", m.getLowerRent());
		map.put("upperRent", m.getUpperRent());
		// fitManage and shopType take the place of the office list's feature and grade keys. The
		// rent range, the area range and the three sort keys are shared with it.
		map.put("fitManage", m.getFitManage());
		map.put("lowerSquare", m.getLowerSquare());
		map.put("upperSquare", m.getUpperSquare());

		map.put("dateOrder", m.getDateOrder());
		map.put("priceOrder", m.getPriceOrder());
		map.put("squareOrder", m.getSquareOrder());

		map.put("keyWord", m.getKeyWord());
		map.put("shopType", m.getShopType());
	}

	public static W_RentShopList getSuccessResult(String jsonResult) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_RentShopList w = gson.fromJson(jsonResult,
				new TypeToken<W_RentShopList>() {
				}.getType());
		return w;
	}
}
