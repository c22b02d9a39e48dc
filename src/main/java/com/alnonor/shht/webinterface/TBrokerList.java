/*
 * Builds the tBrokerList.thtml request for one page of brokers filtered by keyword and city, and
 * parses the JSON reply into W_TBrokerList.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TBrokerList;

/**
 * 获取 经纪人列表，返回 W_TBrokerList
 *
 */
public class TBrokerList extends TWebBase {

	public TBrokerList(SHHTAjaxCallBack callBack, Integer pageNumber,
			Integer countPerPage, String keyWord, Long cityID) {
		super("tBrokerList.thtml", callBack);
		// The order of the slots matters: page number 2 with 10 per page, keyword and city 5 gives
		// p1=2, p2=10, p3=keyword, p4=5.
		map.put("p1", pageNumber);
		map.put("p2", countPerPage);
		map.put("p3", keyWord);
		map.put("p4", cityID);

	}

	/**
	 * Dates in the reply use the pattern yyyy-MM-dd HH:mm:ss.
	 */
	public static W_TBrokerList getSuccessResult(String jsonResult) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_TBrokerList w_tBrokerList = gson.fromJson(jsonResult, new TypeToken<W_TBrokerList>() {}.getType());
		return w_tBrokerList;
	}
}
