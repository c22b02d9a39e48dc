/*
 * Starts a Umeng update check that runs on any network and turns off the SDK's automatic popup.
 * The listener shows the update dialog only when the status is 0. The context must be an Activity
 * for that cast. The download callbacks are registered but empty. update runs last, after the
 * settings and listeners are in place.
 */
package com.alnonor.shht.util;

import android.app.Activity;
import android.content.Context;

import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * 友盟版本更新工具类
 * 
 */
public class UMengUpdateUtil {
	/**
	 * 检查并更新版本
	 */
	public static void checkUpdate(final Context context) {
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		// With the automatic popup off, the listener below alone decides whether a dialog appears.
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {

			@Override
			public void onUpdateReturned(int updateStatus,
					UpdateResponse updateInfo) {
				System.out.println("updateStatus===" + updateStatus);
				switch (updateStatus) {
				case 0:
					// The cast throws ClassCastException if checkUpdate was given a non-Activity
					// context.
					UmengUpdateAgent.showUpdateDialog((Activity) context, updateInfo);
					// 更新
					break;
				default:
					break;
				}
			}

		});
		UmengUpdateAgent.setDownloadListener(new UmengDownloadListener() {

			@Override
			public void OnDownloadUpdate(int progress) {

			}

			@Override
			public void OnDownloadStart() {

			}

			@Override
			public void OnDownloadEnd(int result, String file) {

			}
		});

		UmengUpdateAgent.update(context);
	}
}
