/*
 * Builds the tAreaRegionSonList.thtml request for one parent id and parses the JSON reply into
 * W_AreaRegionSonList.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_AreaRegionSonList;

/**
 * 获取全部商圈列表
 */
public class TAreaRegionSonList extends TWebBase {

	public TAreaRegionSonList(SHHTAjaxCallBack callBack,
			Long tableId) {
		super("tAreaRegionSonList.thtml", callBack);
		// The parent id is sent positionally as p1.
		map.put("p1", tableId);
	}
	/**
	 * A new Gson is built on each call; its date pattern applies to every Date field in the reply.
	 */
	public static W_AreaRegionSonList getSuccessResult(String jsonResult) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_AreaRegionSonList w  = gson.fromJson(jsonResult, new TypeToken<W_AreaRegionSonList>() {
		}.getType());
		return w;
	}
}
