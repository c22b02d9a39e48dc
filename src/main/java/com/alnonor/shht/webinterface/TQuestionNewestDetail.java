/*
 * Hands the page name tQuestionNewestDetail.thtml and the callback to the base class, stores one
 * question id as p1, and decodes a JSON reply into a W_TQuestionNewestDetail with Gson.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TQuestionNewestDetail;

/** 经纪人客户端问答内容详情页接口 */
public class TQuestionNewestDetail extends TWebBase {

	public TQuestionNewestDetail(SHHTAjaxCallBack callBack, Integer questionId) {
		super("tQuestionNewestDetail.thtml", callBack);
		map.put("p1", questionId);
	}

	// 得到一个执行成功的返回值
	public static W_TQuestionNewestDetail getSuccessResult(String jsonResult) {
		// Dates in the reply must follow yyyy-MM-dd HH:mm:ss or parsing fails. The target type is
		// not generic, so the TypeToken yields only the plain class.
		Gson gson = new GsonBuilder()
				.setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_TQuestionNewestDetail w = gson.fromJson(jsonResult,
				new TypeToken<W_TQuestionNewestDetail>() {
				}.getType());

		return w;
	}
}
