/*
 * Requests loan-rate data from the tLoanRate page with three positional arguments and decodes the
 * JSON reply into W_TLoanRate.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TLoanRate;

public class TLoanRate extends TWebBase{

	public TLoanRate(SHHTAjaxCallBack shhtAjaxCallBack,String p1,Integer p2,String p3) {
		super("tLoanRate.thtml", shhtAjaxCallBack);
		// The keys are positional, and p1 and p3 are both String, so swapping them still compiles
		// but sends the values under different keys.
		map.put("p1", p1);
		map.put("p2", p2);
		map.put("p3", p3);
	}
	
	public static W_TLoanRate getSuccessResult(String jsonResult){
		Gson gson = new GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create();
		W_TLoanRate w_TLoanRate = gson.fromJson(jsonResult, new TypeToken<W_TLoanRate>(){}.getType());
		return w_TLoanRate;
	}
	
}
