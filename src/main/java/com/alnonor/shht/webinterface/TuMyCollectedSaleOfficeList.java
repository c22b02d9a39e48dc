/*
 * Fetches one page of the member's collected offices for sale: pageNumber becomes p1 and
 * countPerPage p2, and getSuccessResult parses the reply JSON into a W_MyCollectedSaleOfficeList.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_MyCollectedSaleOfficeList;

public class TuMyCollectedSaleOfficeList extends TWebBase {

	/**
	 * Neither page argument is range-checked; both are stored as given.
	 */
	public TuMyCollectedSaleOfficeList(SHHTAjaxCallBack callBack,
			Integer pageNumber, Integer countPerPage) {
		super("tuMyCollectedSaleOfficeList.tuhtml", callBack);
		map.put("p1", pageNumber);
		map.put("p2", countPerPage);
	}

	public static W_MyCollectedSaleOfficeList getSuccessResult(String jsonResult) {

		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_MyCollectedSaleOfficeList w = gson.fromJson(jsonResult,
				new TypeToken<W_MyCollectedSaleOfficeList>() {
				}.getType());
		return w;
	}
}
