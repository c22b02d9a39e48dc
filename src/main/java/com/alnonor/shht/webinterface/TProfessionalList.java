/*
 * Requests the tProfessionalList page with five positional arguments and decodes the JSON reply
 * into W_TProfessionalList.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TProfessionalList;

public class TProfessionalList extends TWebBase{

	public TProfessionalList(SHHTAjaxCallBack shhtAjaxCallBack,Integer p1,Integer p2,Integer p3,String p4,Long p5) {
		super("tProfessionalList.thtml", shhtAjaxCallBack);
		// p1 to p3 are all Integer, so swapping two of them compiles and sends each value under
		// the wrong key; p4 is the only String and p5 the only Long.
		map.put("p1", p1);
		map.put("p2", p2);
		map.put("p3", p3);
		map.put("p4", p4);
		map.put("p5", p5);
	}
	
	public static W_TProfessionalList getSuccessResult(String jsonResult){
		Gson gson = new GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create();
		W_TProfessionalList w_TProfessionalList = gson.fromJson(jsonResult, new TypeToken<W_TProfessionalList>(){}.getType());
		return w_TProfessionalList;
	}
	
}
