/*
 * Deletes one of the user's own house resources, chosen by a type string and a table id, and
 * decodes the reply into a W_HouseResourceForMeDel.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_HouseResourceForMeDel;

public class TuHouseResourceForMeDel extends TWebBase {

	public TuHouseResourceForMeDel(SHHTAjaxCallBack callBack, String type,
			Integer tableId) {
		super("tuHouseResourceForMeDel.tuhtml", callBack);
		// The type goes first, as p1, and the id second, as p2; the server reads them only by
		// these names, so their order matters.
		map.put("p1", type);
		map.put("p2", tableId);
	}

	public static W_HouseResourceForMeDel getSuccessResult(String jsonResult) {
		// Malformed JSON makes fromJson throw JsonSyntaxException.
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_HouseResourceForMeDel w = gson.fromJson(jsonResult,
				new TypeToken<W_HouseResourceForMeDel>() {
				}.getType());
		return w;
	}

}
