/*
 * Submits an evaluation of one order. tableId and four Integer values become p1 to p5, the text
 * content becomes p6, and getSuccessResult parses the reply into a W_OrderEvaluate.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_OrderEvaluate;

public class TuOrderEvaluate extends TWebBase {

	/**
	 * The four Integer values share one type and map to keys only by position, so attitude,
	 * recovery, satisfaction and assessment must keep this order; no range is enforced.
	 */
	public TuOrderEvaluate(SHHTAjaxCallBack callBack, Integer tableId,
			Integer attitude, Integer recovery, Integer satisfaction,
			Integer assessment, String content) {
		super("tuOrderEvaluate.tuhtml", callBack);
		map.put("p1", tableId);
		map.put("p2", attitude);
		map.put("p3", recovery);
		map.put("p4", satisfaction);
		map.put("p5", assessment);
		map.put("p6", content);
	}

	public static W_OrderEvaluate getSuccessResult(String jsonResult) {

		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_OrderEvaluate w = gson.fromJson(jsonResult,
				new TypeToken<W_OrderEvaluate>() {
				}.getType());
		return w;
	}
}
