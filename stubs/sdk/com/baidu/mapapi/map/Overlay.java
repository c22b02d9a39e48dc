// Stand-in for the Baidu map SDK's Overlay: something a BaiduMap keeps and draws over the map.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class Overlay {

	final int zIndex;

	Overlay(int zIndex) {
		this.zIndex = zIndex;
	}

	/** Where it is drawn on the view, or null if nowhere. */
	abstract Rect bounds(MapView view);

	abstract void draw(Canvas canvas, MapView view);
}
