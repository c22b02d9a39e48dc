/*
 * Builds a paged request for "tuWantedRentHouseListForMe.tuhtml" and decodes its JSON reply. The
 * constructor stores begin index, page size, area id and state under keys p1 to p4 in the
 * inherited map. The static getSuccessResult turns the reply text into a
 * W_WantedRentHouseListForMe.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_RealEstateList;
import com.alnonor.shht.webinterface.model.W_WantedRentHouseListForMe;

public class TuWantedRentHouseListForMe extends TWebBase {
	public TuWantedRentHouseListForMe(SHHTAjaxCallBack callBack, Integer beginIndex, Integer pageSize,
			M_RealEstateList obj) {
		super("tuWantedRentHouseListForMe.tuhtml", callBack);
		this.map.put("p1", beginIndex);
		this.map.put("p2", pageSize);
		// The area id and state are read from obj, so a null obj throws NullPointerException here,
		// before p3 and p4 are set.
		this.map.put("p3", obj.getAreaId());
		this.map.put("p4", obj.getState());
	}

	public static W_WantedRentHouseListForMe getSuccessResult(String jsonResult) {
		// Date fields in the reply are parsed with the pattern "yyyy-MM-dd HH:mm:ss". Text that
		// does not match makes fromJson throw a JsonSyntaxException.
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		java.lang.reflect.Type type = new TypeToken<W_WantedRentHouseListForMe>() {
		}.getType();
		// Gson returns null for null or empty input, so callers must null-check the result.
		// Malformed JSON throws instead of returning.
		W_WantedRentHouseListForMe obj = gson.fromJson(jsonResult, type);
		return obj;
	}
}
