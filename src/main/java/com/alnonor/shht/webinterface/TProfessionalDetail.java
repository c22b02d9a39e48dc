/*
 * Requests the tProfessionalDetail page for a single id and decodes the JSON reply into
 * W_TProfessionalDetail.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TProfessionalDetail;

public class TProfessionalDetail extends TWebBase{

	public TProfessionalDetail(SHHTAjaxCallBack shhtAjaxCallBack,Integer id) {
		super("tProfessionalDetail.thtml", shhtAjaxCallBack);
		// The id travels under the positional key p1, not under a descriptive name; a null id is
		// passed to map.put unchanged.
		map.put("p1", id);
	}
	
	public static W_TProfessionalDetail getSuccessResult(String jsonResult){
		Gson gson = new GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create();
		W_TProfessionalDetail w = gson.fromJson(jsonResult, new TypeToken<W_TProfessionalDetail>(){}.getType());
		return w;
	}
	
}
