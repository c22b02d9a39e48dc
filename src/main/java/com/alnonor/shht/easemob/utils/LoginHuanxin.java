/*
 * Logs the saved account into the Easemob chat service: it reads the stored member and passes its
 * Huanxin id and MD5 password to EMChatManager. The SDK's success or error callback is then posted
 * onto the main thread. On success the same id and password are stored in App before the listener
 * runs, so App already holds them when onSuccess fires.
 */
package com.alnonor.shht.easemob.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.alnonor.shht.App;
import com.alnonor.shht.util.AccountSharedPreferenceUtil;
import com.alnonor.shht.webinterface.model.W_Member;

public class LoginHuanxin {

	public interface OnHuanxinLoginListener {
		public void onSuccess();

		public void onFailure();
	}

	/**
	 * 用已保存账号的环信 id 与环信密码登录环信；结果在主线程回调
	 */
	public static void login(Context context, final OnHuanxinLoginListener listener) {
		// If read returns null, this throws before any login starts, because the getters below are
		// called without a check.
		W_Member member = AccountSharedPreferenceUtil.read();
		final String hxId = member.getHuanXinId();
		final String password = member.getMd5Pwd();
		final Handler handler = new Handler(Looper.getMainLooper());

		EMChatManager.getInstance().login(hxId, password, new EMCallBack() {

			@Override
			public void onSuccess() {
				handler.post(new Runnable() {

					@Override
					public void run() {
						App.getInstance().setUserName(hxId);
						App.getInstance().setPassword(password);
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
				// Only the listener callback is posted; the error code and message are not passed
				// on.
				handler.post(new Runnable() {

					@Override
					public void run() {
						if (listener != null) {
							listener.onFailure();
						}
					}
				});
			}
		});
	}
}
