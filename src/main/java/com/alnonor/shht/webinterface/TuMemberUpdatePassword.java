/*
 * Changes the member's password: oldPass is stored as p1 and newPass as p2 in the inherited map,
 * and getSuccessResult parses the reply into a W_MemberUpdatePassword.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_MemberUpdatePassword;

public class TuMemberUpdatePassword extends TWebBase {

	/**
	 * Both strings share one type, so swapped arguments compile but send each password under the
	 * other's key.
	 */
	public TuMemberUpdatePassword(SHHTAjaxCallBack callBack, String oldPass,
			String newPass) {
		super("tuMemberUpdatePassword.tuhtml", callBack);
		map.put("p1", oldPass);
		map.put("p2", newPass);
	}

	public static W_MemberUpdatePassword getSuccessResult(String jsonResult) {

		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_MemberUpdatePassword w = gson.fromJson(jsonResult,
				new TypeToken<W_MemberUpdatePassword>() {
				}.getType());
		return w;
	}

}
