// Stand-in for the Baidu location SDK's LocationClient: the fix comes from the system property shht.location, delivered on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	/** "city,latitude,longitude,address"; an empty city means the city was not found. */
	private static final String SETTING = "shht.location";
	private static final String DEFAULT = "苏州市,31.1553,120.4341,江苏省苏州市吴中区";
	private static final float RADIUS = 40;

	private final Handler main = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable fix = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			String[] f = System.getProperty(SETTING, DEFAULT).split(",", 4);
			boolean address = option.isNeedAddress;
			BDLocation location = new BDLocation(Double.parseDouble(f[1].trim()), Double.parseDouble(f[2].trim()), RADIUS,
					address && f[0].length() > 0 ? f[0] : null, address && f.length > 3 && f[3].length() > 0 ? f[3] : null);
			for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
				l.onReceiveLocation(location);
			}
			if (started && option.scanSpan >= 1000) {
				main.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	/** The listeners hear a fix soon after, and again every scan span until stop(). */
	public void start() {
		if (!started) {
			started = true;
			main.post(fix);
		}
	}

	public void stop() {
		started = false;
		main.removeCallbacks(fix);
	}

	public boolean isStarted() {
		return started;
	}
}
