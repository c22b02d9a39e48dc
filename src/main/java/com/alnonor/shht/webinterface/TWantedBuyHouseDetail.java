/*
 * Wraps a single-record detail request. The constructor passes the template name and callback to
 * TWebBase and puts tableId under p1, and the static getSuccessResult parses the JSON reply into a
 * W_TWantedBuyHouseDetail with dates in yyyy-MM-dd HH:mm:ss form.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TWantedBuyHouseDetail;

public class TWantedBuyHouseDetail  extends TWebBase {
	
	public TWantedBuyHouseDetail(SHHTAjaxCallBack callBack, /* 数据 */
			Integer tableId) {
		super(/* 模板 */"tWantedBuyHouseDetail.thtml", callBack);
		
		/* 数据 */
		map.put("p1", tableId);
	}
	
	public static W_TWantedBuyHouseDetail getSuccessResult(String jsonResult) {
		final Gson gson = new GsonBuilder().setDateFormat(
				"yyyy-MM-dd HH:mm:ss").create();
		final W_TWantedBuyHouseDetail w = gson.fromJson(jsonResult,
				new TypeToken<W_TWantedBuyHouseDetail>() {
				}.getType());
		return w;
	}
	
}
