/*
 * Looks up IM information for one id. The constructor stores huanxinId as parameter p1 for
 * TWebBase, and getSuccessResult parses the reply JSON into a W_TuMemberIMInfoGet.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TuMemberIMInfoGet;

public class TuMemberIMInfoGet extends TWebBase {

	public TuMemberIMInfoGet(SHHTAjaxCallBack callBack, String huanxinId) {
		super("tuMemberIMInfoGet.tuhtml", callBack);
		map.put("p1", huanxinId);
	}

	public static W_TuMemberIMInfoGet getSuccessResult(String jsonResult) {

		// Any Date fields in the reply are read with the yyyy-MM-dd HH:mm:ss pattern set here.
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_TuMemberIMInfoGet wtuMemberIMInfoGet = gson.fromJson(jsonResult,
				new TypeToken<W_TuMemberIMInfoGet>() {
				}.getType());
		return wtuMemberIMInfoGet;
	}
}
