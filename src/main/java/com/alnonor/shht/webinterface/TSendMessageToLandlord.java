/*
 * Builds a message request from six caller-supplied strings, stored under the positional keys p1
 * through p6, and parses the reply into a W_SendMessageToLandlord with the static
 * getSuccessResult.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_SendMessageToLandlord;

public class TSendMessageToLandlord  extends TWebBase {
	
	/**
	 * The key depends on argument position: name goes to p1, gender to p2, contact to p3, phone to
	 * p4, number to p5 and houseName to p6. All six are Strings, so swapping two arguments still
	 * compiles but stores values under the wrong keys. None is checked for null.
	 */
	public TSendMessageToLandlord(SHHTAjaxCallBack callBack, 
											/* 联系人信息   */ String name,      String gender,
											/* 联系人信息   */ String contact, String phone,
											String number,  String houseName
											) 
	{  
        super(/* 模板 */"tSendMessageToLandlord.thtml", callBack);          //传送数据时用的模板名
		
		/* 数据 */ 
		map.put("p1", name);  	
		map.put("p2", gender);
		map.put("p3", contact);  
		map.put("p4", phone);    
		map.put("p5", number);    
		map.put("p6", houseName);  
	}
	
	/**
	 * Uses a new Gson per call with the date pattern yyyy-MM-dd HH:mm:ss, and returns null for a
	 * null or empty reply.
	 */
	public static W_SendMessageToLandlord getSuccessResult(String jsonResult)
	{
		final Gson gson = new GsonBuilder().setDateFormat(
		"yyyy-MM-dd HH:mm:ss").create();
		final W_SendMessageToLandlord w = gson
		.fromJson(jsonResult,
		new TypeToken<W_SendMessageToLandlord>() {
		}.getType());
		return w;
	}
}
