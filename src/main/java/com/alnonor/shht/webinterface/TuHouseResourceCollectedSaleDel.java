/*
 * Removes one sale listing, given by its table id, from the collected listings and decodes the
 * reply into a W_HouseResourceCollectedSaleDel. Building the object only fills the map; post()
 * sends it.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_HouseResourceCollectedSaleDel;

public class TuHouseResourceCollectedSaleDel extends TWebBase {

	public TuHouseResourceCollectedSaleDel(SHHTAjaxCallBack callBack,
			Integer tableId) {
		super("tuHouseResourceCollectedSaleDel.tuhtml", callBack);
		// The id is sent unchecked as p1.
		map.put("p1", tableId);
	}

	public static W_HouseResourceCollectedSaleDel getSuccessResult(
			String jsonResult) {
		// Reply dates are parsed with yyyy-MM-dd HH:mm:ss; other formats make parsing fail.
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_HouseResourceCollectedSaleDel w = gson.fromJson(jsonResult,
				new TypeToken<W_HouseResourceCollectedSaleDel>() {
				}.getType());
		return w;
	}

}
