/*
 * Requests the detail of one question by id from the tQuestionCommonDetail page and decodes the
 * JSON reply into W_TQuestionCommonDetail.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TQuestionCommonDetail;

public class TQuestionCommonDetail extends TWebBase{

	/**
	 * 
	 * @param questionId  问题ID
	 * @param shhtAjaxCallBack
	 */
	public TQuestionCommonDetail(SHHTAjaxCallBack shhtAjaxCallBack,Integer questionId) {
		super("tQuestionCommonDetail.thtml", shhtAjaxCallBack);
		// The id is the only parameter and goes under the positional key p1; a null id is passed
		// through unchanged.
		map.put("p1", questionId);
	}
	
	public static W_TQuestionCommonDetail getSuccessResult(String jsonResult){
		Gson gson = new GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create();
		W_TQuestionCommonDetail w_TQuestionCommonDetail = gson.fromJson(jsonResult, new TypeToken<W_TQuestionCommonDetail>(){}.getType());
		return w_TQuestionCommonDetail;
	}
}
