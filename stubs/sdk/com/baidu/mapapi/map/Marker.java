// Stand-in for the Baidu map SDK's Marker: an icon at a LatLng (bottom centre on the point) with a Bundle of extra info, drawn over the map by its z-index.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker {

	final int zIndex;
	private final LatLng position;
	private final BitmapDescriptor icon;
	private Bundle extraInfo;

	Marker(LatLng position, BitmapDescriptor icon, int zIndex) {
		this.zIndex = zIndex;
		this.position = position;
		this.icon = icon;
	}

	public LatLng getPosition() {
		return position;
	}

	public void setExtraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
	}

	public Bundle getExtraInfo() {
		return extraInfo;
	}

	/** Where it is drawn on the view, or null if nowhere. */
	Rect bounds(MapView view) {
		Bitmap bitmap = icon == null ? null : icon.bitmap(view.getResources());
		if (bitmap == null) {
			return null;
		}
		Point p = view.getMap().getProjection().toScreenLocation(position);
		return new Rect(p.x - bitmap.getWidth() / 2, p.y - bitmap.getHeight(), p.x + (bitmap.getWidth() + 1) / 2, p.y);
	}

	void draw(Canvas canvas, MapView view) {
		Rect bounds = bounds(view);
		if (bounds != null) {
			canvas.drawBitmap(icon.bitmap(view.getResources()), null, bounds, null);
		}
	}
}
