/*
 * Requests the member's certification details with no parameters. The constructor only hands the
 * endpoint name and callback to TWebBase, and getSuccessResult parses the reply JSON into a
 * W_TuMemberCerDetail, reading dates as yyyy-MM-dd HH:mm:ss.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TuMemberCerDetail;

public class TuMemberCerDetail extends TWebBase{

	public TuMemberCerDetail(SHHTAjaxCallBack callBack) {
		super("tuMemberCerDetail.tuhtml", callBack);
	}
	
	public static W_TuMemberCerDetail getSuccessResult(String jsonResult){
		
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_TuMemberCerDetail w = gson.fromJson(jsonResult,
				new TypeToken<W_TuMemberCerDetail>() {
				}.getType());
		return w;
	}

}
