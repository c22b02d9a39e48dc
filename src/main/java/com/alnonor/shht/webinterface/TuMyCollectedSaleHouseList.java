/*
 * Fetches one page of the member's collected houses for sale: pageNumber goes in as p1 and
 * countPerPage as p2, and getSuccessResult parses the reply into a W_MyCollectedSaleHouseList.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_MyCollectedSaleHouseList;

public class TuMyCollectedSaleHouseList extends TWebBase {

	/**
	 * Page arguments are boxed Integers passed on with no range check.
	 */
	public TuMyCollectedSaleHouseList(SHHTAjaxCallBack callBack,
			Integer pageNumber, Integer countPerPage) {
		super("tuMyCollectedSaleHouseList.tuhtml", callBack);
		map.put("p1", pageNumber);
		map.put("p2", countPerPage);
	}

	public static W_MyCollectedSaleHouseList getSuccessResult(String jsonResult) {

		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_MyCollectedSaleHouseList w = gson.fromJson(jsonResult,
				new TypeToken<W_MyCollectedSaleHouseList>() {
				}.getType());
		return w;
	}
}
