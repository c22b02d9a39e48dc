/*
 * Fetches the broker certification detail and decodes the JSON reply into a W_TuBrokerCerDetail.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TuBrokerCerDetail;

public class TuBrokerCerDetail extends TWebBase {


	public TuBrokerCerDetail(SHHTAjaxCallBack callBack) {
		// No parameters are added; the only value sent is the skey that post() puts into the map.
		super("tuBrokerCerDetail.tuhtml",callBack);
	}
	
	public static W_TuBrokerCerDetail getSuccessResult(String jsonResult){
		Gson gson=new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		// Malformed JSON makes fromJson throw JsonSyntaxException.
		W_TuBrokerCerDetail w=gson.fromJson(jsonResult, new TypeToken<W_TuBrokerCerDetail>(){}.getType());
		return w;
	}

}
