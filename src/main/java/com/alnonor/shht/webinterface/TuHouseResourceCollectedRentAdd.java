/*
 * Adds one rent listing, given by its table id, to the collected listings and decodes the reply
 * into a W_HouseResourceCollectedRentAdd.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_HouseResourceCollectedRentAdd;

public class TuHouseResourceCollectedRentAdd extends TWebBase {


	public TuHouseResourceCollectedRentAdd(SHHTAjaxCallBack callBack, Integer tableId) {
		super("tuHouseResourceCollectedRentAdd.tuhtml",callBack);
		// The id goes as p1; the matching delete request sends it under the same name.
		map.put("p1", tableId);
	}
	
	public static W_HouseResourceCollectedRentAdd getSuccessResult(String jsonResult){
		Gson gson=new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		// Malformed JSON makes fromJson throw JsonSyntaxException instead of returning null.
		W_HouseResourceCollectedRentAdd w=gson.fromJson(jsonResult, new TypeToken<W_HouseResourceCollectedRentAdd>(){}.getType());
		return w;
	}

}
