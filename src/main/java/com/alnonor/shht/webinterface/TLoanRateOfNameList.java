/*
 * Requests the loan-rate name list, which takes no parameters, and decodes the JSON reply into
 * W_TLoanRateOfNameList.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TLoanRateOfNameList;

public class TLoanRateOfNameList extends TWebBase{

	public TLoanRateOfNameList(SHHTAjaxCallBack shhtAjaxCallBack) {
		// No map entries are added here, so the request carries only what TWebBase itself
		// supplies, if anything.
		super("tLoanRateOfNameList.thtml", shhtAjaxCallBack);
	}
	
	public static W_TLoanRateOfNameList getSuccessResult(String jsonResult){
		Gson gson = new GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create();
		W_TLoanRateOfNameList w_TLoanRateOfNameList = gson.fromJson(jsonResult, new TypeToken<W_TLoanRateOfNameList>(){}.getType());
		return w_TLoanRateOfNameList;
	}
	
}
