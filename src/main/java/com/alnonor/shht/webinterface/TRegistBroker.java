/*
 * Collects the broker registration fields into the parameter map for tRegistBroker.thtml and
 * parses the JSON reply into a W_TRegistBroker. The city is not an argument; it is read from
 * CityUtil while the object is built.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.model.W_TRegistBroker;

/** 经纪人客户端经纪人注册接口 */
public class TRegistBroker extends TWebBase {

	public TRegistBroker(SHHTAjaxCallBack callBack, String email, String userName, String iCode,
			String passWd, String confirmPasswd, String company, String store, String phone) {
		super("tRegistBroker.thtml", callBack);
		// The current city is read once, here in the constructor, and stored under the named key
		// cityId beside the numbered keys.
		map.put("cityId", CityUtil.getCurCityId());
		map.put("p1", email);
		map.put("p2", userName);
		// Keys do not follow the parameter order. The phone number, which is the last argument,
		// goes in as p3, and iCode, the third argument, goes in as p4.
		map.put("p3", phone);
		map.put("p4", iCode);
		map.put("p5", passWd);
		map.put("p6", confirmPasswd);
		map.put("p7", company);
		map.put("p8", store);
	}

	// 得到一个执行成功的返回值
	public static W_TRegistBroker getSuccessResult(String jsonResult) {
		// Builds a fresh Gson with the shared date pattern; JSON that does not fit W_TRegistBroker
		// throws JsonSyntaxException.
		Gson gson = new GsonBuilder()
				.setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_TRegistBroker w = gson.fromJson(jsonResult,
				new TypeToken<W_TRegistBroker>() {
				}.getType());

		return w;
	}
}
