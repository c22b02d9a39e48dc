/*
 * Sends a token for the member as parameter p1. The reply is parsed only into the base type
 * W_Base, so Gson keeps just the fields W_Base declares and drops the rest.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_Base;

public class TuMemberSetToken extends TWebBase {

	public TuMemberSetToken(SHHTAjaxCallBack callBack, String token) {
		super("tuMemberSetToken.tuhtml", callBack);
		map.put("p1", token);
	}

	public static W_Base getSuccessResult(String jsonResult) {

		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_Base wT = gson.fromJson(jsonResult, new TypeToken<W_Base>() {
		}.getType());
		return wT;
	}

}
