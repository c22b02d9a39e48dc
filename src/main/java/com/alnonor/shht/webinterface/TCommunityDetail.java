/*
 * Builds the tCommunityDetail.thtml request for one property by id and parses the JSON reply into
 * W_CommunityDetail.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_CommunityDetail;

/**
 * 获取楼盘详情，返回 W_CommunityDetail
 *
 */
public class TCommunityDetail extends TWebBase {

	public TCommunityDetail(SHHTAjaxCallBack callBack, Integer tableId) {
		super("tCommunityDetail.thtml", callBack);
		// The property id is sent as p1.
		map.put("p1", tableId);
	}
	/**
	 * Gson builds the object reflectively, reading its Date fields in the pattern yyyy-MM-dd
	 * HH:mm:ss.
	 */
	public static W_CommunityDetail getSuccessResult(String jsonResult) {

		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_CommunityDetail w  = gson.fromJson(jsonResult, new TypeToken<W_CommunityDetail>() {
		}.getType());
		return w;
	}
}
