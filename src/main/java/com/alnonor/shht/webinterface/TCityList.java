/*
 * Builds the tCityList.thtml request for one page of cities and parses the JSON reply into
 * W_TCityList.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TCityList;

/**
 * 获取城市列表，返回 W_TCityList
 * 
 */
public class TCityList extends TWebBase {

	public TCityList(SHHTAjaxCallBack callBack, Integer pageNumber,
			Integer countPerPage) {
		super("tCityList.thtml", callBack);
		// Paging is positional: the page number goes in p1 and the page size in p2, so asking for
		// page 1 with 20 rows sets p1=1, p2=20.
		map.put("p1", pageNumber);
		map.put("p2", countPerPage);
		
	}

	/**
	 * Malformed JSON makes fromJson throw JsonSyntaxException.
	 */
	public static W_TCityList getSuccessResult(String jsonResult) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_TCityList wTCityList = gson.fromJson(jsonResult, new TypeToken<W_TCityList>() {}.getType());
		return wTCityList;
	}
}
