/*
 * Requests the detail of one wanted-to-rent house entry, identified by its table id, and decodes
 * the JSON reply into a W_TWantedRentHouseDetail. Building the object only fills the map; post()
 * sends it.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TWantedRentHouseDetail;

/**
 * 求租住宅详情
 *
 */
public class TWantedRentHouseDetail extends TWebBase {

	public TWantedRentHouseDetail(SHHTAjaxCallBack callBack,Integer tableId) {
		super("tWantedRentHouseDetail.thtml",callBack);
		// The id travels under the generic name p1, so the server tells parameters apart by these
		// names.
		map.put("p1",tableId);
	}
	
	public static W_TWantedRentHouseDetail getSuccessResult(String jsonResult){
		Gson gson=new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		// Malformed JSON makes Gson throw JsonSyntaxException instead of returning a partly filled
		// object.
		W_TWantedRentHouseDetail w=gson.fromJson(jsonResult, new TypeToken<W_TWantedRentHouseDetail>(){}.getType());
		return w;
	}

}
