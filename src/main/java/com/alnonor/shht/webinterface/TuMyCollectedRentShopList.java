/*
 * Fetches one page of the member's collected rental shops, with pageNumber as p1 and countPerPage
 * as p2; getSuccessResult parses the reply JSON into a W_MyCollectedRentShopList.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_MyCollectedRentShopList;

public class TuMyCollectedRentShopList extends TWebBase {

	/**
	 * Page arguments are stored as given, without a range check.
	 */
	public TuMyCollectedRentShopList(SHHTAjaxCallBack callBack,
			Integer pageNumber, Integer countPerPage) {
		super("tuMyCollectedRentShopList.tuhtml", callBack);
		map.put("p1", pageNumber);
		map.put("p2", countPerPage);
	}

	public static W_MyCollectedRentShopList getSuccessResult(String jsonResult) {

		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_MyCollectedRentShopList w = gson.fromJson(jsonResult,
				new TypeToken<W_MyCollectedRentShopList>() {
				}.getType());
		return w;
	}
}
