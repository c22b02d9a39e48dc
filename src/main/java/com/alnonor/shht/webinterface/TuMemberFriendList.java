/*
 * Requests the member's friend list with no parameters: TWebBase gets the endpoint name and
 * callback, and getSuccessResult maps the reply JSON onto a W_TuMemberFriendList.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TuMemberFriendList;

public class TuMemberFriendList extends TWebBase{

	public TuMemberFriendList(SHHTAjaxCallBack callBack) {
		super("tuMemberFriendList.tuhtml", callBack);
	}
	
	/**
	 * A null or empty jsonResult gives null, so callers must check before use.
	 */
	public static W_TuMemberFriendList getSuccessResult(String jsonResult){
		
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_TuMemberFriendList w = gson.fromJson(jsonResult,
				new TypeToken<W_TuMemberFriendList>() {
				}.getType());
		return w;
	}

}
