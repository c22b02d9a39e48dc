/*
 * Switches one member setting on or off. The constructor stores type as p1 and isOpen as p2, and
 * getSuccessResult parses the reply into a W_TuMemberUpdateSet.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TuMemberUpdateSet;

public class TuMemberUpdateSet extends TWebBase {

	public static final int TYPE_MSG = 1;
	public static final int TYPE_PUSH = 2;

	/*
	 * type：TYPE_MSG（1：消息）或 TYPE_PUSH（2：推送）
	 */
	public TuMemberUpdateSet(SHHTAjaxCallBack callBack, int type, boolean isOpen) {
		super("tuMemberUpdateSet.tuhtml", callBack);
		// type is not checked against TYPE_MSG or TYPE_PUSH, so any int is sent as it stands.
		map.put("p1", type);
		map.put("p2", isOpen);
	}

	public static W_TuMemberUpdateSet getSuccessResult(String jsonResult) {

		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_TuMemberUpdateSet w = gson.fromJson(jsonResult,
				new TypeToken<W_TuMemberUpdateSet>() {
				}.getType());
		return w;
	}
}
