// Stand-in for the Baidu map SDK's Projection: screen points to LatLng and back, from the map's centre, zoom and view size.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {

	private final BaiduMap map;

	Projection(BaiduMap map) {
		this.map = map;
	}

	/** The view's centre is the map's centre; at zoom z the world's 360 degrees of longitude span 256 * 2^z pixels. */
	public LatLng fromScreenLocation(Point point) {
		MapStatus s = map.getMapStatus();
		double perPixel = degreesPerPixel(s.zoom);
		double lng = s.target.longitude + (point.x - map.view.getWidth() / 2.0) * perPixel;
		double lat = s.target.latitude - (point.y - map.view.getHeight() / 2.0) * perPixel * Math.cos(Math.toRadians(s.target.latitude));
		return new LatLng(lat, lng);
	}

	Point toScreenLocation(LatLng latLng) {
		MapStatus s = map.getMapStatus();
		double perPixel = degreesPerPixel(s.zoom);
		double x = map.view.getWidth() / 2.0 + (latLng.longitude - s.target.longitude) / perPixel;
		double y = map.view.getHeight() / 2.0 - (latLng.latitude - s.target.latitude) / (perPixel * Math.cos(Math.toRadians(s.target.latitude)));
		return new Point((int) Math.round(x), (int) Math.round(y));
	}

	private static double degreesPerPixel(float zoom) {
		return 360 / (256 * Math.pow(2, zoom));
	}
}
