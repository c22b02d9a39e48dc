/*
 * Stores paging and a city id for tRecommendAppList.thtml in the inherited map, and parses the
 * JSON reply into a W_TRecommendAppList.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TRecommendAppList;

/**
 * 首页 最好用的经纪人APP入口
 *
 */

public class TRecommendAppList extends TWebBase {

	public TRecommendAppList(SHHTAjaxCallBack callBack, Integer pageNo, Integer cntPerPage, Long cityId) {
		super("tRecommendAppList.thtml", callBack);
		// There is no keyword argument, so the city id moves up to p3 instead of the p4 used by
		// the question lists.
		map.put("p1", pageNo);
		map.put("p2", cntPerPage);
		map.put("p3", cityId);
	}
	
	public static W_TRecommendAppList getSuccessResult(String jsonResult) {
		// The reply's date fields must match yyyy-MM-dd HH:mm:ss, and malformed JSON throws
		// JsonSyntaxException.
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_TRecommendAppList w = gson.fromJson(jsonResult, new TypeToken<W_TRecommendAppList>() {}.getType());
		return w;
	}
}
