/*
 * Asks the tQiNiuTokenGet page for a token, with no parameters, and decodes the JSON reply into
 * W_QiNiuTokenGet.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_QiNiuTokenGet;

public class TQiNiuTokenGet extends TWebBase{

	public TQiNiuTokenGet(SHHTAjaxCallBack shhtAjaxCallBack) {
		super("tQiNiuTokenGet.thtml", shhtAjaxCallBack);
	}
	
	/**
	 * Any Date fields in the model are parsed with the yyyy-MM-dd HH:mm:ss pattern set on the
	 * builder; null input returns null.
	 */
	public static W_QiNiuTokenGet getSuccessResult(String jsonResult){
		Gson gson = new GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create();
		W_QiNiuTokenGet w = gson.fromJson(jsonResult, new TypeToken<W_QiNiuTokenGet>(){}.getType());
		return w;
	}
	
}
