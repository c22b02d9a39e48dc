/*
 * Asks for the member's unread notice count with no parameters. getSuccessResult turns the reply
 * JSON into a W_TuNoticeOfUnReadCount, returning null for a null or empty string and throwing
 * JsonSyntaxException on malformed text.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TuNoticeOfUnReadCount;

public class TuNoticeOfUnReadCount extends TWebBase {

	public TuNoticeOfUnReadCount(SHHTAjaxCallBack callBack) {
		super("tuNoticeOfUnReadCount.tuhtml", callBack);
	}

	public static W_TuNoticeOfUnReadCount getSuccessResult(String jsonResult) {

		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_TuNoticeOfUnReadCount w = gson.fromJson(jsonResult,
				new TypeToken<W_TuNoticeOfUnReadCount>() {
				}.getType());
		return w;
	}

}
