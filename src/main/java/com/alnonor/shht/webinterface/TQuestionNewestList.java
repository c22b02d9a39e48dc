/*
 * Fills the parameter map for tQuestionNewestList.thtml from paging, keyword and city values, and
 * parses the JSON reply into a W_TQuestionNewestList.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TQuestionNewestList;

/** 经纪人客户端最新问答列表 */
public class TQuestionNewestList extends TWebBase {

	public TQuestionNewestList(SHHTAjaxCallBack callBack, Integer page, Integer countPerPage, String keyWord, Long cityId) {
		super("tQuestionNewestList.thtml", callBack);
		// Uses the same p1 to p4 layout as TQuestionCommonList (page, count per page, keyword,
		// city id); only the page name given to the base class differs.
		map.put("p1", page);
		map.put("p2", countPerPage);
		map.put("p3", keyWord);
		map.put("p4", cityId);
	}
	
	public static W_TQuestionNewestList getSuccessResult(String jsonResult) {
		// A new Gson is built for each call with the shared date pattern; invalid JSON raises
		// JsonSyntaxException.
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_TQuestionNewestList w = gson.fromJson(jsonResult, new TypeToken<W_TQuestionNewestList>() {}.getType());
		
		return w;
	}
}
