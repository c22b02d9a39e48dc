/*
 * Fetches one page of the member's collected rental houses: pageNumber goes in as p1 and
 * countPerPage as p2, and getSuccessResult parses the reply JSON into a
 * W_MyCollectedRentHouseList.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_MyCollectedRentHouseList;

public class TuMyCollectedRentHouseList extends TWebBase {

	/**
	 * Page arguments are boxed Integers passed on with no range check.
	 */
	public TuMyCollectedRentHouseList(SHHTAjaxCallBack callBack,
			Integer pageNumber, Integer countPerPage) {
		super("tuMyCollectedRentHouseList.tuhtml", callBack);
		map.put("p1", pageNumber);
		map.put("p2", countPerPage);
	}

	public static W_MyCollectedRentHouseList getSuccessResult(String jsonResult) {

		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_MyCollectedRentHouseList w = gson.fromJson(jsonResult,
				new TypeToken<W_MyCollectedRentHouseList>() {
				}.getType());
		return w;
	}
}
