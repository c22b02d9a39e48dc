/*
 * Fetches one page of the member's collected rental offices: pageNumber becomes p1 and
 * countPerPage p2, and getSuccessResult parses the reply JSON into a W_MyCollectedRentOfficeList.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_MyCollectedRentOfficeList;

public class TuMyCollectedRentOfficeList extends TWebBase {

	/**
	 * Neither page argument is range-checked here; both are stored as given.
	 */
	public TuMyCollectedRentOfficeList(SHHTAjaxCallBack callBack,
			Integer pageNumber, Integer countPerPage) {
		super("tuMyCollectedRentOfficeList.tuhtml", callBack);
		map.put("p1", pageNumber);
		map.put("p2", countPerPage);
	}

	public static W_MyCollectedRentOfficeList getSuccessResult(String jsonResult) {

		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_MyCollectedRentOfficeList w = gson.fromJson(jsonResult,
				new TypeToken<W_MyCollectedRentOfficeList>() {
				}.getType());
		return w;
	}
}
