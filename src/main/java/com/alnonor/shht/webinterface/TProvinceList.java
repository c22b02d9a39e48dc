/*
 * Requests the province list, which takes no parameters, and decodes the JSON reply into
 * W_ProvinceList.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_ProvinceList;

public class TProvinceList extends TWebBase{

	public TProvinceList(SHHTAjaxCallBack shhtAjaxCallBack) {
		super("tProvinceList.thtml", shhtAjaxCallBack);
	}
	
	/**
	 * Builds a fresh Gson on each call. Null input gives null, and malformed JSON throws
	 * JsonSyntaxException.
	 */
	public static W_ProvinceList getSuccessResult(String jsonResult){
		Gson gson = new GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create();
		W_ProvinceList w = gson.fromJson(jsonResult, new TypeToken<W_ProvinceList>(){}.getType());
		return w;
	}
	
}
