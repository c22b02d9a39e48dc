/*
 * Builds the tIdentifyingCodeGet.thtml request for an SMS verification code and parses the JSON
 * reply into W_TIdentifyingCodeGet.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TIdentifyingCodeGet;

/**
 * 获取短信验证码，
 *
 */
public class TIdentifyingCodeGet extends TWebBase {
	public TIdentifyingCodeGet(SHHTAjaxCallBack callBack, Integer operator, String phone) {
		super("tIdentifyingCodeGet.thtml", callBack);
		// The operator code goes in p1 and the phone number in p2, in that order; the phone string
		// is passed through as given.
		map.put("p1", operator);
		map.put("p2", phone);
	}

	/**
	 * Malformed JSON makes fromJson throw JsonSyntaxException, and null input yields null.
	 */
	public static W_TIdentifyingCodeGet getSuccessResult(String jsonResult) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_TIdentifyingCodeGet wTIdentifyingCodeGet  = gson.fromJson(jsonResult, new TypeToken<W_TIdentifyingCodeGet>() {}.getType());
		return wTIdentifyingCodeGet;
	}
}
