/*
 * Puts the member registration fields into the parameter map for tRegistMember.thtml and parses
 * the JSON reply into a W_TRegistMember.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TRegistMember;

/** 经纪人客户端注册会员接口 */
public class TRegistMember extends TWebBase {

	public TRegistMember(SHHTAjaxCallBack callBack, String phone, String iCode, String userName,
			String passWd, String confirmPasswd, Long cityId) {
		super("tRegistMember.thtml", callBack);

		// Unlike TRegistBroker, the keys follow the argument order exactly, from p1 for the phone
		// to p6 for the city, and the city id comes from the caller rather than from CityUtil.
		map.put("p1", phone);
		map.put("p2", iCode);
		map.put("p3", userName);
		map.put("p4", passWd);
		map.put("p5", confirmPasswd);
		map.put("p6", cityId);
	}

	// 得到一个执行成功的返回值
	public static W_TRegistMember getSuccessResult(String jsonResult) {
		// Dates must match yyyy-MM-dd HH:mm:ss; malformed JSON throws JsonSyntaxException.
		Gson gson = new GsonBuilder()
				.setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_TRegistMember w = gson.fromJson(jsonResult,
				new TypeToken<W_TRegistMember>() {
				}.getType());

		return w;
	}
}
