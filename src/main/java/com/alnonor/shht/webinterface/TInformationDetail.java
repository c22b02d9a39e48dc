/*
 * Builds the tInformationDetail.thtml request for one news item by id and parses the JSON reply
 * into W_TInformationDetail.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TInformationDetail;

/**
 * 获取资讯详情
 */
public class TInformationDetail extends TWebBase {

	public TInformationDetail(SHHTAjaxCallBack callBack, Integer id) {
		super("tInformationDetail.thtml", callBack);
		// The item id is sent as p1.
		map.put("p1", id);
	}

	/**
	 * The TypeToken here gives the same target type as passing the class itself.
	 */
	public static W_TInformationDetail getSuccessResult(String jsonResult) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_TInformationDetail w  = gson.fromJson(jsonResult, new TypeToken<W_TInformationDetail>() {
		}.getType());
		return w;
	}
}
