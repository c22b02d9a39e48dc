/*
 * Requests sale houses for a broker id from tSaleHouseListOfBroker.thtml, one page at a time, and
 * parses the reply into W_TSaleHouseListOfBroker.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TSaleHouseListOfBroker;

public class TSaleHouseListOfBroker extends TWebBase {

	public TSaleHouseListOfBroker(SHHTAjaxCallBack callBack, Integer brokerId,
			Integer pageNo, Integer countPerPage) {

		super("tSaleHouseListOfBroker.thtml", callBack);

		// The broker id goes under p1, and the page number and page size under p4 and p5; no p2 or
		// p3 key is put.
		map.put("p1", brokerId);
		map.put("p4", pageNo);
		map.put("p5", countPerPage);

	}

	public static W_TSaleHouseListOfBroker getSuccessResult(String jsonResult) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_TSaleHouseListOfBroker w_TSaleHouseListOfBroker = gson.fromJson(
				jsonResult,
				new TypeToken<W_TSaleHouseListOfBroker>() {
				}.getType());
		return w_TSaleHouseListOfBroker;
	}

}
