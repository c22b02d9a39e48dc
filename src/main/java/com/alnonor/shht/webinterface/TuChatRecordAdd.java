package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_Base;

/**
 * Sends one chat record, with its city, sender, content, receiver and type, and decodes the reply
 * as a plain W_Base.
 */
public class TuChatRecordAdd extends TWebBase {

	/**
	 * Constant for the type argument, sent as p5; TYPE_TEXT is the other constant.
	 */
	public final static String TYPE_IMAGE="image";
	
	public final static String TYPE_TEXT="text";

	public TuChatRecordAdd(SHHTAjaxCallBack callBack, Long cityId, String from,
			String content, String to, String type) {
		super("tuChatRecordAdd.tuhtml", callBack);
		// The city id comes from the caller, not from CityUtil.
		map.put("p1", cityId);
		map.put("p2", from);
		map.put("p3", content);
		map.put("p4", to);
		// The type is not checked against TYPE_IMAGE or TYPE_TEXT, so any string is sent as given.
		map.put("p5", type);
	}

	public static W_Base getSuccessResult(String jsonResult) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_Base w = gson.fromJson(jsonResult, new TypeToken<W_Base>() {
		}.getType());
		return w;
	}

}
