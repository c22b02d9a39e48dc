/*
 * Asks the tuAdminServiceList.tuhtml endpoint for the service list of a city the caller names and
 * decodes the JSON reply into a W_TuAdminServiceList.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TuAdminServiceList;

public class TuAdminServiceList extends TWebBase {


	public TuAdminServiceList(SHHTAjaxCallBack callBack,Long cityId) {
		super("tuAdminServiceList.tuhtml",callBack);
		// Unlike the list requests that read CityUtil, this one sends whatever city id the caller
		// passes, as p1.
		map.put("p1", cityId);
	}
	
	public static W_TuAdminServiceList getSuccessResult(String jsonResult){
		Gson gson=new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		// Malformed JSON throws JsonSyntaxException.
		W_TuAdminServiceList wList=gson.fromJson(jsonResult, new TypeToken<W_TuAdminServiceList>(){}.getType());
		return wList;
	}

}
