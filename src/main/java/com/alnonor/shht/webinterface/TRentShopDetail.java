/*
 * Builds the tRentShopDetail.thtml request for one record and parses its JSON reply into a
 * W_RentShopDetail with Gson, reading dates as yyyy-MM-dd HH:mm:ss.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_RentShopDetail;

public class TRentShopDetail extends TWebBase {

	public TRentShopDetail(SHHTAjaxCallBack acBack, Integer tableId) {
		super("tRentShopDetail.thtml", acBack);
		// The record id is sent under the key p1 rather than a descriptive name; a null id is put
		// as null.
		map.put("p1", tableId);
	}

	public static W_RentShopDetail getSuccessResult(String jsonResult) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_RentShopDetail w = gson.fromJson(jsonResult,
				new TypeToken<W_RentShopDetail>() {
				}.getType());
		return w;
	}

}
