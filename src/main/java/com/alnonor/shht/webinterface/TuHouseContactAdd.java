/*
 * Builds a house-viewing appointment request for tuHouseContactAdd.tuhtml, putting its parameters
 * into the inherited map, and parses the JSON reply into a W_HouseContactAdd.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_HouseContactAdd;

/**
 * 预约看房
 */
public class TuHouseContactAdd extends TWebBase {

	// p1: 房源类型, p2: 房源 id
	public TuHouseContactAdd(SHHTAjaxCallBack ajaxCallback, Integer p1, Integer p2) {
		super("tuHouseContactAdd.tuhtml", ajaxCallback);
		
		map.put("p1",p1);
		map.put("p2",p2);
		// p3 is always 2 and apptype always android, whatever the caller passes.
		map.put("p3",2);
		map.put("apptype","android");
	}

	public static W_HouseContactAdd getSuccessResult(String ajaxResult) {
		
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

		// Gson returns null here when ajaxResult is null or empty.
		W_HouseContactAdd result = gson.fromJson(ajaxResult, new TypeToken<W_HouseContactAdd>(){}.getType());	
		
		return result;
	}
}
