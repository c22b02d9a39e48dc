/*
 * Builds the tAreaList.thtml request for the current city and turns the JSON reply into a
 * W_AreaList.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.model.W_AreaList;

/**
 * 获取商圈列表 tAreaList
 */
public class TAreaList extends TWebBase {

	public TAreaList(SHHTAjaxCallBack callBack) {
		super("tAreaList.thtml", callBack);
		// The city id is read from CityUtil when the request is constructed, not when it is sent,
		// and goes under the key cityId rather than p1.
		map.put("cityId", CityUtil.getCurCityId());
	}
	public static W_AreaList getSuccessResult(String jsonResult) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_AreaList w  = gson.fromJson(jsonResult, new TypeToken<W_AreaList>() {
		}.getType());
		return w;
	}
}
