/*
 * Builds the tCommunityListForInput.thtml request that looks up residential communities by city,
 * area and keyword, and parses the JSON reply into W_CommunityListForInput.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_CommunityListForInput;

/**
 * 获取 W_CommunityListForInput 小区列表
 * tCommunityListForInput
 */
public class TCommunityListForInput extends TWebBase {

	public TCommunityListForInput(SHHTAjaxCallBack callBack, Long cityId,Long areaId,
			String keyWord) {
		super("tCommunityListForInput.thtml", callBack);
		// The slots are positional: city id in p1, area id in p2, search keyword in p3, so
		// swapping the Long arguments sends the wrong filter.
		map.put("p1", cityId);
		map.put("p2", areaId);
		map.put("p3", keyWord);
	}
	/**
	 * A new Gson with the yyyy-MM-dd HH:mm:ss date pattern is built on each call.
	 */
	public static W_CommunityListForInput getSuccessResult(String jsonResult) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_CommunityListForInput w  = gson.fromJson(jsonResult, new TypeToken<W_CommunityListForInput>() {
		}.getType());
		return w;
	}
}
