/*
 * Wraps the tOrderDateList.thtml request with a callback and turns its JSON reply into a
 * W_OrderDateList.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_OrderDateList;

/**
 * 获取 经纪人 预约 时间列表
 */
public class TOrderDateList extends TWebBase{

	public TOrderDateList(SHHTAjaxCallBack ajaxCallback) {
		super("tOrderDateList.thtml", ajaxCallback);
	}
	
	public static W_OrderDateList getSuccessResult(String ajaxResult) {
		
		// Any Date fields in the reply are read with this pattern.
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

		W_OrderDateList resultModel = gson.fromJson(ajaxResult, new TypeToken<W_OrderDateList>(){}.getType());	
		
		return resultModel;
	}
		
}
