/*
 * Builds the tInformationList.thtml request for one page of news items filtered by keyword and
 * city, and parses the JSON reply into W_TInformationList.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TInformationList;

/**
 * 获取资讯列表
 *
 */
public class TInformationList extends TWebBase {

	public TInformationList(SHHTAjaxCallBack callBack, Integer pageNumber,
			Integer countPerPage,String keyWord,Long cityId) {
		super("tInformationList.thtml", callBack);
		// Uses the same slot order as the broker list: page number p1, page size p2, keyword p3,
		// city p4; for example page 3 of 15 rows sets p1=3 and p2=15.
		map.put("p1", pageNumber);
		map.put("p2", countPerPage);
		map.put("p3", keyWord);
		map.put("p4", cityId);
	}
	/**
	 * Malformed JSON makes Gson throw JsonSyntaxException.
	 */
	public static W_TInformationList getSuccessResult(String jsonResult) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_TInformationList wT  = gson.fromJson(jsonResult, new TypeToken<W_TInformationList>() {
		}.getType());
		return wT;
	}
}
