/*
 * Changes the state of one notice identified by tableId, which is stored as p1. getSuccessResult
 * parses the reply JSON into a W_NoticeUpdateState, reading any dates as yyyy-MM-dd HH:mm:ss, and
 * gives null for empty input.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_NoticeUpdateState;

public class TuNoticeUpdateState extends TWebBase {
	
	public TuNoticeUpdateState(SHHTAjaxCallBack callBack, Integer tableId) {
		super("tuNoticeUpdateState.tuhtml", callBack);
		map.put("p1", tableId);
	}

	public static W_NoticeUpdateState getSuccessResult(String jsonResult) {

		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_NoticeUpdateState w = gson.fromJson(jsonResult,
				new TypeToken<W_NoticeUpdateState>() {
				}.getType());
		return w;
	}
}
