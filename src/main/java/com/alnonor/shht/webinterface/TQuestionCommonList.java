/*
 * Passes the page name tQuestionCommonList.thtml and the callback to the base class, puts the
 * paging, keyword and city values into the inherited parameter map, and turns a JSON reply into a
 * W_TQuestionCommonList.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TQuestionCommonList;

/**
 * 问答经纪人-经纪人回复权重排列问答列表
 *
 */
public class TQuestionCommonList extends TWebBase {

	public TQuestionCommonList(SHHTAjaxCallBack callBack, Integer page, Integer countPerPage, String keyWord, Long cityId) {
		super("tQuestionCommonList.thtml", callBack);
		// Values are stored by position under p1 to p4, so the argument order (page, count per
		// page, keyword, city id) must stay aligned with these keys.
		map.put("p1", page);
		map.put("p2", countPerPage);
		map.put("p3", keyWord);
		map.put("p4", cityId);
	}
	
	/**
	 * A new Gson is built on every call. Date fields must be written in the yyyy-MM-dd HH:mm:ss
	 * pattern, and malformed JSON makes Gson throw JsonSyntaxException to the caller.
	 */
	public static W_TQuestionCommonList getSuccessResult(String jsonResult) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_TQuestionCommonList w = gson.fromJson(jsonResult, new TypeToken<W_TQuestionCommonList>() {}.getType());
		
		return w;
	}
}
