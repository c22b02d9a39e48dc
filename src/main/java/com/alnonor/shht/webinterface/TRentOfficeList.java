/*
 * Builds the tRentOfficeList.thtml request and parses its JSON reply into a W_RentOfficeList. The
 * constructor hands the template name and callback to TWebBase, then fills the inherited map with
 * the current city, the paging values and the filter and sort fields read from an
 * M_RentOfficeList. The static getSuccessResult needs no instance, so a reply can be parsed
 * without keeping the request object.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_RentOfficeList;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.model.W_RentOfficeList;

public class TRentOfficeList extends TWebBase {

	/**
	 * m must not be null, since every filter key is read from it. Its values, nulls included, go
	 * into the map unchanged. The city id is read from CityUtil when the object is constructed.
	 */
	public TRentOfficeList(SHHTAjaxCallBack acBack, Integer pageNumber,
			Integer countPerPage, M_RentOfficeList m) {
		super("tRentOfficeList.thtml", acBack);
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

		map.put("feature",m.getFeature());
		map.put("lowerSquare", m.getLowerSquare());
		map.put("upperSquare", m.getUpperSquare());

		map.put("dateOrder", m.getDateOrder());
		map.put("priceOrder", m.getPriceOrder());
		map.put("squareOrder", m.getSquareOrder());

		map.put("keyWord", m.getKeyWord());
		
		// Among the rent lists here, only this request sends grade and feature; the shop list
		// sends fitManage and shopType instead.
		map.put("grade", m.getGrade());
	}

	public static W_RentOfficeList getSuccessResult(String jsonResult) {
		// Gson reads dates in the pattern yyyy-MM-dd HH:mm:ss, so a reply with another date form,
		// or malformed JSON, makes fromJson throw a JsonSyntaxException. A null or empty string
		// yields null.
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_RentOfficeList w = gson.fromJson(jsonResult,
				new TypeToken<W_RentOfficeList>() {
				}.getType());
		return w;
	}

}
