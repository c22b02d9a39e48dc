/*
 * Wraps a single-record detail request. The constructor hands the template name and callback to
 * TWebBase and stores tableId under the positional key p1, and the static getSuccessResult parses
 * the JSON reply into a W_SaleShopDetail, with dates in yyyy-MM-dd HH:mm:ss form.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_SaleShopDetail;

public class TSaleShopDetail extends TWebBase {
	
	public TSaleShopDetail(SHHTAjaxCallBack callBack, /*
																		 * 数据
																		 */
			Integer tableId) {
		super(/* 模板 */"tSaleShopDetail.thtml", callBack);
		
		/* 数据 */
		map.put("p1", tableId);
	}
	
	public static W_SaleShopDetail getSuccessResult(String jsonResult) {
		final Gson gson = new GsonBuilder().setDateFormat(
				"yyyy-MM-dd HH:mm:ss").create();
		final W_SaleShopDetail w = gson.fromJson(jsonResult,
				new TypeToken<W_SaleShopDetail>() {
				}.getType());
		return w;
	}
	
}
