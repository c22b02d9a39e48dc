/*
 * Stores a broker id and paging values for tRentHouseListOfBroker.thtml and parses the JSON reply
 * into a W_TRentHouseListOfBroker.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TRentHouseListOfBroker;

/** 出租房经纪人房源列表接口  */
public class TRentHouseListOfBroker extends TWebBase {

	public TRentHouseListOfBroker(SHHTAjaxCallBack callBack, Integer brokerId, Integer pageNo, Integer countPerPage) {
		super("tRentHouseListOfBroker.thtml", callBack);
		// Only p1, p4 and p5 are filled. p2 and p3 are never put, so the page and count sit at p4
		// and p5 rather than right after the broker id.
		map.put("p1", brokerId);
		map.put("p4", pageNo);
		map.put("p5", countPerPage);
	}

	// 得到一个执行成功的返回值
	public static W_TRentHouseListOfBroker getSuccessResult(String jsonResult) {
		// Builds a fresh Gson with the shared date pattern; JSON that cannot be read as
		// W_TRentHouseListOfBroker throws JsonSyntaxException.
		Gson gson = new GsonBuilder()
				.setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_TRentHouseListOfBroker w = gson.fromJson(jsonResult,
				new TypeToken<W_TRentHouseListOfBroker>() {
				}.getType());

		return w;
	}
}
