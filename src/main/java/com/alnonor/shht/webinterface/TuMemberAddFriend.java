/*
 * Sends a friend request for the given huanxinId, as p1, and decodes the reply as a plain W_Base.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_Base;

public class TuMemberAddFriend extends TWebBase {

	public TuMemberAddFriend(SHHTAjaxCallBack callBack, String huanxinId) {
		super("tuMemberAddFriend.tuhtml", callBack);
		// The id is passed through unchecked, so a null or empty value still reaches the server.
		map.put("p1", huanxinId);
	}
	
	public static W_Base getSuccessResult(String jsonResult){
		Gson gson=new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		// Malformed JSON makes fromJson throw JsonSyntaxException.
		W_Base w=gson.fromJson(jsonResult, new TypeToken<W_Base>(){}.getType());
		return w;
	}

}
