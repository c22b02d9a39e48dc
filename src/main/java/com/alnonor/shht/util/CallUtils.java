/*
 * Starts a phone call for a number when the user is logged in, through TakePhoneUtil's prompt;
 * otherwise it shows a login toast and opens the login screen. A null context or number does
 * nothing.
 */
package com.alnonor.shht.util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_Login;

/**
 * "打电话"功能, 未登录时先跳转到登录页
 *
 */
public class CallUtils {
	public static void call(Context context, String phone){
		if(context == null || phone == null){
			return ;
		}
		if(UserUtil.hasLogin()){
			TakePhoneUtil.showTakePhone(context, phone);
		}else{
			Toast.makeText(context, context.getString(R.string.login_first), Toast.LENGTH_SHORT).show();
			context.startActivity(new Intent(context, Activity_Login.class));
		}
	} 
}
