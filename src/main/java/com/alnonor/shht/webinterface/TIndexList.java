/*
 * Builds the tIndexList.thtml request for the home page property list of a city and parses the
 * JSON reply into W_TIndexList.
 */
package com.alnonor.shht.webinterface;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TIndexList;

/**
 * 获取首页楼盘列表
 */
public class TIndexList extends TWebBase {
	public TIndexList(SHHTAjaxCallBack callBack, Long cityId, String houseListType) {
		super("tIndexList.thtml", callBack);
		map.put("p1", cityId);
		// TextUtils.isEmpty is true for null and for a zero-length string, so both become "hot";
		// any other value, even a lone space, passes through unchanged, so "new" stays "new".
		houseListType = TextUtils.isEmpty(houseListType) ? "hot" : houseListType;
		map.put("p2", houseListType);
	}

	/**
	 * Date fields in the reply use yyyy-MM-dd HH:mm:ss.
	 */
	public static W_TIndexList getSuccessResult(String jsonResult) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_TIndexList wtIndexList = gson.fromJson(jsonResult, new TypeToken<W_TIndexList>() {}.getType());
		return wtIndexList;
	}
}
