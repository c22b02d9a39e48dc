/*
 * Sends a broker certification form of eight fields taken from M_BrokerCerAdd, then decodes the
 * reply into a W_BrokerCerAdd. Values are read from m when the object is built; post() sends them.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_BrokerCerAdd;
import com.alnonor.shht.webinterface.model.W_BrokerCerAdd;

public class TuBrokerCerAdd extends TWebBase {

	public TuBrokerCerAdd(SHHTAjaxCallBack callBack, M_BrokerCerAdd m) {
		super("tuBrokerCerAdd.tuhtml", callBack);
		// The server sees only the names p1 to p8, so swapping two put lines would send, for
		// example, the name as the store without any error.
		map.put("p1", m.getCompany());
		map.put("p2", m.getStore());
		map.put("p3", m.getName());
		map.put("p4", m.getIdentNum());
		map.put("p5", m.getIdentFront());
		map.put("p6", m.getIdentBeside());
		map.put("p7", m.getCard());
		map.put("p8", m.getSelfDesc());
	}

	public static W_BrokerCerAdd getSuccessResult(String jsonResult) {
		// Reply dates must follow yyyy-MM-dd HH:mm:ss or parsing throws.
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_BrokerCerAdd w = gson.fromJson(jsonResult,
				new TypeToken<W_BrokerCerAdd>() {
				}.getType());
		return w;
	}

}
