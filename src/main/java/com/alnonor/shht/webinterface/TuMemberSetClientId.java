/*
 * Registers a client id for the member: clientId goes into the inherited map as p1, and
 * getSuccessResult converts the reply JSON into a W_MemberSetClientId.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_MemberSetClientId;

public class TuMemberSetClientId extends TWebBase {

	public TuMemberSetClientId(SHHTAjaxCallBack callBack, String clientId) {
		super("tuMemberSetClientId.tuhtml", callBack);
		map.put("p1", clientId);
	}

	/**
	 * Returns null for a null or empty jsonResult; malformed text throws JsonSyntaxException.
	 */
	public static W_MemberSetClientId getSuccessResult(String jsonResult) {

		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_MemberSetClientId w = gson.fromJson(jsonResult,
				new TypeToken<W_MemberSetClientId>() {
				}.getType());
		return w;
	}
}
