/*
 * Stores a rent house id as p1 for tRentHouseDetail.thtml and parses the JSON reply into a
 * W_TRentHouseDetail.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TRentHouseDetail;

/** 出租房智能房源和职务房源详情页接口  */
public class TRentHouseDetail extends TWebBase {

	public TRentHouseDetail(SHHTAjaxCallBack callBack, Integer rentHouseId) {
		super("tRentHouseDetail.thtml", callBack);
		// This single id is the only parameter sent for the detail page.
		map.put("p1", rentHouseId);
	}

	// 得到一个执行成功的返回值
	public static W_TRentHouseDetail getSuccessResult(String jsonResult) {
		// A new Gson is created per call; dates must match yyyy-MM-dd HH:mm:ss, and invalid JSON
		// throws JsonSyntaxException.
		Gson gson = new GsonBuilder()
				.setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_TRentHouseDetail w = gson.fromJson(jsonResult,
				new TypeToken<W_TRentHouseDetail>() {
				}.getType());

		return w;
	}
}
