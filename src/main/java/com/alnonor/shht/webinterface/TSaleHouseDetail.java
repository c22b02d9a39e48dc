/*
 * Requests one sale-house record through tSaleHouseDetail.thtml and parses the reply into
 * W_TSaleHouseDetail.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TSaleHouseDetail;

public class TSaleHouseDetail extends TWebBase {

	public TSaleHouseDetail(SHHTAjaxCallBack acBack, Integer saleHouseId) {
		super("tSaleHouseDetail.thtml", acBack);
		// saleHouseId is sent under key p1; a null id is put into the map as null.
		map.put("p1", saleHouseId);
	}

	public static W_TSaleHouseDetail getSuccessResult(String jsonResult) {
		// Dates in the reply must use yyyy-MM-dd HH:mm:ss, or parsing throws.
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_TSaleHouseDetail wTSaleHouseDetail = gson.fromJson(jsonResult,
				new TypeToken<W_TSaleHouseDetail>() {
				}.getType());
		return wTSaleHouseDetail;
	}

}
