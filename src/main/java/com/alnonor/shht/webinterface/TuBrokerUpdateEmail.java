/*
 * Sends a new email address together with a code to tuBrokerUpdateEmail.tuhtml and decodes the
 * reply into a W_BrokerUpdateEmail. Building the object only fills the map; post() sends it.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_BrokerUpdateEmail;

public class TuBrokerUpdateEmail extends TWebBase {

	public TuBrokerUpdateEmail(SHHTAjaxCallBack callBack, String email,
			String code) {
		super("tuBrokerUpdateEmail.tuhtml", callBack);
		// The email goes as p1 and the code as p2; this order must not be swapped, because the
		// server tells them apart only by these names.
		map.put("p1", email);
		map.put("p2", code);
	}

	public static W_BrokerUpdateEmail getSuccessResult(String jsonResult) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_BrokerUpdateEmail w = gson.fromJson(jsonResult,
				new TypeToken<W_BrokerUpdateEmail>() {
				}.getType());
		return w;
	}

}
