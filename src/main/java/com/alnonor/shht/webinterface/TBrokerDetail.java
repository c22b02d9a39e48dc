/*
 * Builds the tBrokerDetail.thtml request for one broker and parses the JSON reply into
 * W_TBrokerDetail.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TBrokerDetail;

/**
 * 获取 经纪人信息，返回 W_TBrokerDetail
 *
 */
public class TBrokerDetail extends TWebBase {

	public TBrokerDetail(SHHTAjaxCallBack callBack, Integer brokerId) {
		super("tBrokerDetail.thtml", callBack);
		// The broker id is an Integer here, not a Long like the city ids, and is sent as p1.
		map.put("p1", brokerId);
	}

	/**
	 * A null input string makes Gson return null instead of an object.
	 */
	public static W_TBrokerDetail getSuccessResult(String jsonResult) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_TBrokerDetail wTBrokerDetail = gson.fromJson(jsonResult, new TypeToken<W_TBrokerDetail>() {}.getType());
		return wTBrokerDetail;
	}
}
