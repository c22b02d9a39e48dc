/*
 * Posts a new question with a title, a city id and a description, then decodes the JSON reply into
 * W_TQuestionAdd.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TQuestionAdd;

public class TQuestionAdd extends TWebBase{

	/**
	 * 
	 * @param question  问题标题
	 * @param cityId    城市ID
	 * @param desc      问题描述
	 * @param shhtAjaxCallBack
	 */
	public TQuestionAdd(SHHTAjaxCallBack shhtAjaxCallBack,String question,Long cityId,String desc) {
		// Unlike the other requests here, the page name uses the tu prefix and the .tuhtml suffix.
		super("tuQuestionAdd.tuhtml", shhtAjaxCallBack);
		// The title, city id and description map to p1, p2 and p3 in that order.
		map.put("p1", question);
		map.put("p2", cityId);
		map.put("p3", desc);
	}
	
	public static W_TQuestionAdd getSuccessResult(String jsonResult){
		Gson gson = new GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create();
		W_TQuestionAdd w_TqQuestionAdd = gson.fromJson(jsonResult, new TypeToken<W_TQuestionAdd>(){}.getType());
		return w_TqQuestionAdd;
	}
}
