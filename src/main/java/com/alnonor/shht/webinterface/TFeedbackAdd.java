/*
 * Builds a tFeedbackAdd.thtml request carrying feedback text, contact, type and city, and parses
 * the reply into the plain W_Base result. The longer constructor runs the shorter one first and
 * then adds the reported listing's id and type.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_Base;

/**
 * 意见反馈
 */
public class TFeedbackAdd extends TWebBase {

	public TFeedbackAdd(SHHTAjaxCallBack callBack, String content, String contact,String type,Long cityId) {
		super("tFeedbackAdd.thtml", callBack);
		// The city goes under the named key cityId while the feedback fields use positional slots
		// p1 to p3.
		map.put("cityId", cityId);
		map.put("p1", content);
		map.put("p2", contact);
		map.put("p3", type);
	}

	/**
	 * 举报：另带被举报房源的 id 与类型
	 */
	public TFeedbackAdd(SHHTAjaxCallBack callBack, String content, String contact, String type, Long cityId, Integer buildId, Integer buildType) {
		// Chaining fills cityId and p1 to p3 first, so a report differs from plain feedback only
		// by adding p4 and p5.
		this(callBack, content, contact, type, cityId);
		map.put("p4", buildId);
		map.put("p5", buildType);
	}

	/**
	 * The reply is parsed as W_Base.
	 */
	public static W_Base getSuccessResult(String jsonResult) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_Base w  = gson.fromJson(jsonResult, new TypeToken<W_Base>() {
		}.getType());
		return w;
	}
}
