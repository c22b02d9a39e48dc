/*
 * Sends an account's reset request to tResetPassword.thtml and parses the JSON reply into
 * W_TResetPassword.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TResetPassword;

public class TResetPassword extends TWebBase {

	public TResetPassword(SHHTAjaxCallBack acBack, String account,
			Integer iCode, String password, String confirmPassWord) {
		super("tResetPassword.thtml", acBack);
		// The arguments map in order to p1 through p4: the account, the integer code, the new
		// password and its confirmation. The two passwords are not compared here; both are sent as
		// given.
		map.put("p1", account);
		map.put("p2", iCode);
		map.put("p3", password);
		map.put("p4", confirmPassWord);
	}

	public static W_TResetPassword getSuccessResult(String jsonResult) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_TResetPassword wTResetPassword = gson.fromJson(jsonResult,
				new TypeToken<W_TResetPassword>() {
				}.getType());
		return wTResetPassword;
	}

}
