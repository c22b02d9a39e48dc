/*
 * Reverse-geocodes one coordinate on a new background thread with the platform Geocoder and hands
 * the first match's address to the listener on the main thread. Null coordinates, no match and any
 * exception all end without a callback, so the listener cannot count on being called; it must be
 * non-null, since it is called unchecked.
 */
package com.alnonor.shht.map;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * 根据经纬度查询地址(逆地理编码)：在后台线程查询，查到后在主线程告知地址
 */
public class GetAddressByLatLngUtil {

	public static void searchAddress(Context context, final Double latitude, final Double longitude,
			final GetAddressListener listener) {
		if (latitude == null || longitude == null) {
			return;
		}
		// The application context keeps the worker thread from holding the caller's activity, and
		// Locale.CHINA asks for Chinese address text.
		final Geocoder geocoder = new Geocoder(context.getApplicationContext(), Locale.CHINA);
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				try {
					List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
					if (addresses == null || addresses.isEmpty()) {
						return;
					}
					Address address = addresses.get(0);
					StringBuilder sb = new StringBuilder();
					// The bound is inclusive because getMaxAddressLineIndex is the last index;
					// lines are joined with no separator.
					for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
						sb.append(address.getAddressLine(i));
					}
					final String result = sb.toString();
					handler.post(new Runnable() {
						public void run() {
							listener.getResult(result);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	public interface GetAddressListener {
		public void getResult(String address);
	}
}
