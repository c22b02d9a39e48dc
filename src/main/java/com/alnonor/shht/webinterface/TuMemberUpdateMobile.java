/*
 * Changes the member's mobile number: phoneNumber goes in as p1 and code as p2, and
 * getSuccessResult reads the reply JSON into a W_MemberUpdateMobile.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_MemberUpdateMobile;

public class TuMemberUpdateMobile extends TWebBase {

	/**
	 * Both arguments are strings stored as given, with no format check. Swapped arguments still
	 * compile but put each value under the other key.
	 */
	public TuMemberUpdateMobile(SHHTAjaxCallBack callBack, String phoneNumber,
			String code) {
		super("tuMemberUpdateMobile.tuhtml", callBack);
		map.put("p1", phoneNumber);
		map.put("p2", code);
	}

	public static W_MemberUpdateMobile getSuccessResult(String jsonResult) {

		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_MemberUpdateMobile w = gson.fromJson(jsonResult,
				new TypeToken<W_MemberUpdateMobile>() {
				}.getType());
		return w;
	}

}
