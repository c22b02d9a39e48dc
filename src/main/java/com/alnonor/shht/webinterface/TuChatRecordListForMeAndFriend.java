/*
 * Requests one page of chat records for a given hxId within a time span and decodes the JSON reply
 * into a W_TuChatRecordListForMeAndFriend. The constructor only fills p1 to p5; post() sends them.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TuChatRecordListForMeAndFriend;

public class TuChatRecordListForMeAndFriend extends TWebBase {

	public TuChatRecordListForMeAndFriend(SHHTAjaxCallBack callBack, String hxId,
			Long startTime, Long endTime, Integer page, Integer countPerPage) {
		super("tuChatRecordListForMeAndFriend.tuhtml", callBack);
		map.put("p1", hxId);
		// Both bounds are sent as raw Long numbers, with no check that startTime is at most
		// endTime.
		map.put("p2", startTime);
		map.put("p3", endTime);
		// Page number and page size travel as p4 and p5, in that order.
		map.put("p4", page);
		map.put("p5", countPerPage);
	}

	public static W_TuChatRecordListForMeAndFriend getSuccessResult(
			String jsonResult) {
		// Only Date fields use the yyyy-MM-dd HH:mm:ss pattern; the Long times sent above are not
		// formatted.
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_TuChatRecordListForMeAndFriend w = gson.fromJson(jsonResult,
				new TypeToken<W_TuChatRecordListForMeAndFriend>() {
				}.getType());
		return w;
	}

}
