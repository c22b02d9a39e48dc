/*
 * Sends a member login as one encoded p1 value and decodes the JSON reply into W_TLoginMember; the
 * password reaches only the digest input, not map.
 */
package com.alnonor.shht.webinterface;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.util.MD5Util;
import com.alnonor.shht.webinterface.model.W_TLoginMember;

public class TLoginMember extends TWebBase{

	public TLoginMember(SHHTAjaxCallBack shhtAjaxCallBack,String userName,String Password) {
		super("tLoginMember.thtml", shhtAjaxCallBack);
		map.put("p1", encode(userName, Password));
	}
	
	public static W_TLoginMember getSuccessResult(String jsonResult){
		Gson gson = new GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create();
		W_TLoginMember w_LoginMember = gson.fromJson(jsonResult, new TypeToken<W_TLoginMember>(){}.getType());
		return w_LoginMember;
	}
	
	// Base64 of "user,time,md5(user,password,time)"
	private String encode(String userName,String password){
		// A single clock read keeps the time placed in the payload equal to the one that was
		// hashed.
		long currentTime = System.currentTimeMillis();
		String p  = MD5Util.getMD5Format( userName+","+password+","+currentTime);
		// getBytes uses the platform default charset, and Base64.DEFAULT wraps long output and
		// ends it with a newline; those characters are part of p1.
		String p1 = Base64.encodeToString((userName+","+currentTime+","+p).getBytes() , 
																Base64.DEFAULT);
		return p1;
	}
	
}
