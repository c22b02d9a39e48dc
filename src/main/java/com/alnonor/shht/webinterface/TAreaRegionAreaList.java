/*
 * Builds the tAreaRegionAreaList.thtml request for a city chosen by the caller and parses the JSON
 * reply into W_TAreaList.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TAreaList;

/**
 * 获取区域的子集 tAreaRegionAreaList请求 返回 W_TAreaList
 */
public class TAreaRegionAreaList extends TWebBase {

	public TAreaRegionAreaList(SHHTAjaxCallBack callBack,
			Long cityId) {
		super("tAreaRegionAreaList.thtml", callBack);
		// Unlike TAreaList, the caller passes the city id, stored under the key cityId.
		map.put("cityId", cityId);
	}
	/**
	 * Gson reads Date fields in the pattern yyyy-MM-dd HH:mm:ss; malformed JSON makes fromJson
	 * throw JsonSyntaxException.
	 */
	public static W_TAreaList getSuccessResult(String jsonResult) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_TAreaList wTAreaList  = gson.fromJson(jsonResult, new TypeToken<W_TAreaList>() {
		}.getType());
		return wTAreaList;
	}
}
