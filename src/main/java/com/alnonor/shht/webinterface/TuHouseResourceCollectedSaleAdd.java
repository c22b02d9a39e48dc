/*
 * Adds one sale listing, given by its table id, to the collected listings and decodes the JSON
 * reply into a W_HouseResourceCollectedSaleAdd. The rent variant has the same shape.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_HouseResourceCollectedSaleAdd;

public class TuHouseResourceCollectedSaleAdd extends TWebBase {

	public TuHouseResourceCollectedSaleAdd(SHHTAjaxCallBack callBack,
			Integer tableId) {
		super("tuHouseResourceCollectedSaleAdd.tuhtml", callBack);
		// The id travels under the generic name p1.
		map.put("p1", tableId);
	}

	public static W_HouseResourceCollectedSaleAdd getSuccessResult(
			String jsonResult) {
		// Dates in the reply must follow yyyy-MM-dd HH:mm:ss, or fromJson throws
		// JsonSyntaxException.
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_HouseResourceCollectedSaleAdd w = gson.fromJson(jsonResult,
				new TypeToken<W_HouseResourceCollectedSaleAdd>() {
				}.getType());
		return w;
	}

}
