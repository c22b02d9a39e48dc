/*
 * Fetches one page of the member's collected shops for sale, with pageNumber as p1 and
 * countPerPage as p2; getSuccessResult parses the reply JSON into a W_MyCollectedSaleShopList.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_MyCollectedSaleShopList;

public class TuMyCollectedSaleShopList extends TWebBase {

	/**
	 * Page arguments are stored as given, with no range check.
	 */
	public TuMyCollectedSaleShopList(SHHTAjaxCallBack callBack,
			Integer pageNumber, Integer countPerPage) {
		super("tuMyCollectedSaleShopList.tuhtml", callBack);
		map.put("p1", pageNumber);
		map.put("p2", countPerPage);
	}

	public static W_MyCollectedSaleShopList getSuccessResult(String jsonResult) {

		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_MyCollectedSaleShopList w = gson.fromJson(jsonResult,
				new TypeToken<W_MyCollectedSaleShopList>() {
				}.getType());
		return w;
	}
}
