/*
 * Logs the app out of the chat service and reports the result to an optional listener.
 */
package com.alnonor.shht.easemob.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.alnonor.shht.App;

public class LogoutHuanxin {
	
	public interface OnLogoutListener{
		public void onSuccess();
		public void onError();
	};
	
	
	public static void logout(Context context, final OnLogoutListener listener) {
		App app = App.getInstance();
		final Handler handler = new Handler(Looper.getMainLooper());
		
		//注销
		app.logout(new EMCallBack() {
			
			@Override
			public void onSuccess() {
				// Success is posted through a main-looper handler, so the listener's onSuccess
				// runs on the UI thread.
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						if (listener != null) {
							listener.onSuccess();
						}
					}
				});
			}
			
			@Override
			public void onProgress(int progress, String status) {
			}
			
			@Override
			public void onError(int code, String message) {
				// Unlike success, the error is reported directly on whatever thread the SDK calls
				// onError from.
				if (listener != null) {
					listener.onError();
				}
				
			}
		});
		
	}
}
