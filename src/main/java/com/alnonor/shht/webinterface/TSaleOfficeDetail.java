/*
 * Requests one sale-office record through tSaleOfficeDetail.thtml and parses the reply into
 * W_SaleOfficeDetail, with the same shape as TRentShopDetail.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_SaleOfficeDetail;

public class TSaleOfficeDetail extends TWebBase {

	public TSaleOfficeDetail(SHHTAjaxCallBack acBack, Integer tableId) {
		super("tSaleOfficeDetail.thtml", acBack);
		// tableId goes under key p1, as in the other detail requests here; a null id is put as
		// null.
		map.put("p1", tableId);
	}

	public static W_SaleOfficeDetail getSuccessResult(String jsonResult) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_SaleOfficeDetail w = gson.fromJson(jsonResult,
				new TypeToken<W_SaleOfficeDetail>() {
				}.getType());
		return w;
	}

}
