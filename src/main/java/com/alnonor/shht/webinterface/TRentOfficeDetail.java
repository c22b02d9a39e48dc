/*
 * Stores one id as p1 for tRentOfficeDetail.thtml and parses the JSON reply into a
 * W_RentOfficeDetail.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_RentOfficeDetail;

/**
 * 写字楼详情
 *
 */
public class TRentOfficeDetail extends TWebBase {

	public TRentOfficeDetail(SHHTAjaxCallBack callBack, Integer tableId) {
		super("tRentOfficeDetail.thtml", callBack);
		
		// This id is the only parameter the detail request carries.
		map.put("p1", tableId);
	}
	
	public static W_RentOfficeDetail getSuccessResult(String jsonResult) {
		// A new Gson per call; dates must match yyyy-MM-dd HH:mm:ss, and malformed JSON throws
		// JsonSyntaxException.
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_RentOfficeDetail w = gson.fromJson(jsonResult, new TypeToken<W_RentOfficeDetail>() {}.getType());
		
		return w;
	}
}
