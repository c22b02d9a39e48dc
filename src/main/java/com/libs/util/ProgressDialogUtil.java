/*
 * Factory shortcuts that build a ProgressDialog and show it with the animated spinner at once. The
 * shorter overloads default to staying open on an outside touch while still closing on back.
 */
package com.libs.util;

import android.content.Context;

public class ProgressDialogUtil {
	
	/**
	 * 该函数中已调用dialog的show函数
	 * @param context
	 * @param mes
	 * @param canceledOnTouchOutside
	 * @param cancelable
	 * @return
	 */
	public static ProgressDialog show(Context context,String mes,boolean canceledOnTouchOutside,boolean cancelable){
		ProgressDialog p = new ProgressDialog(context);
		p.show(context, mes, canceledOnTouchOutside, cancelable);
		return p;
	}
	
	public static ProgressDialog show(Context context){
		return show(context, "loading…",false,true);
	}
	
	public static ProgressDialog show(Context context,String msg){
		return show(context, msg,false,true);
	}
}
