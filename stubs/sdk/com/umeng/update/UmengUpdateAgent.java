// Stand-in for Umeng's UmengUpdateAgent: there is no update server, so every check answers "no update" to the listener.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

	private static final int NO_UPDATE = 1;

	private static UmengUpdateListener updateListener;

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void setUpdateAutoPopup(boolean autoPopup) {
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	/** Nothing is ever downloaded, so the listener never hears. */
	public static void setDownloadListener(UmengDownloadListener listener) {
	}

	/** Never reached: no check finds an update. */
	public static void showUpdateDialog(Context context, UpdateResponse updateResponse) {
	}

	/** The listener hears "no update" on the main thread. */
	public static void update(Context context) {
		final UmengUpdateListener listener = updateListener;
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(() -> listener.onUpdateReturned(NO_UPDATE, null));
		}
	}
}
