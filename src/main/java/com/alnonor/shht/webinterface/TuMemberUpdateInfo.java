/*
 * Updates the member's profile. The constructor spreads seven M_MemberUpdateInfo fields over
 * numbered keys p1 to p7, and getSuccessResult parses the reply into a W_MemberUpdateInfo.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_MemberUpdateInfo;
import com.alnonor.shht.webinterface.model.W_MemberUpdateInfo;

public class TuMemberUpdateInfo extends TWebBase {

	/**
	 * Values are bound to numbered keys rather than names, so p1 is the name, p3 the gender and p7
	 * the area; renumbering a key changes what is sent. m must not be null.
	 */
	public TuMemberUpdateInfo(SHHTAjaxCallBack callBack, M_MemberUpdateInfo m) {
		super("tuMemberUpdateInfo.tuhtml", callBack);
		map.put("p1", m.getName());
		map.put("p2", m.getHeadImage());
		map.put("p3", m.getGender());
		map.put("p4", m.getAddress());
		map.put("p5", m.getPostcode());
		map.put("p6", m.getTel());
		map.put("p7", m.getArea());
	}

	public static W_MemberUpdateInfo getSuccessResult(String jsonResult) {

		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_MemberUpdateInfo w = gson.fromJson(jsonResult,
				new TypeToken<W_MemberUpdateInfo>() {
				}.getType());
		return w;
	}

}
