// Stand-in for ShareSDK's ShareSDK: no share service here, so initSDK has nothing to set up; getPlatform gives a Platform that reports shares done.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}

	public static String getSDKVersionName() {
		return "stand-in";
	}

	/** name as the app passes it, e.g. "SinaWeibo", "QQ", "QZone". */
	public static Platform getPlatform(String name) {
		return new Platform(name);
	}
}
