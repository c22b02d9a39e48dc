/*
 * Deletes one order identified by tableId, sent as p1. getSuccessResult reads the reply JSON into
 * a W_OrderDel, gives null for empty input and throws JsonSyntaxException on malformed text.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_OrderDel;

public class TuOrderDel extends TWebBase {

	public TuOrderDel(SHHTAjaxCallBack callBack, Integer tableId) {
		super("tuOrderDel.tuhtml", callBack);
		map.put("p1", tableId);
	}

	public static W_OrderDel getSuccessResult(String jsonResult) {

		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_OrderDel w = gson.fromJson(jsonResult, new TypeToken<W_OrderDel>() {
		}.getType());
		return w;
	}
}
