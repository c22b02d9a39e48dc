// Stand-in for the Baidu map SDK's BitmapDescriptorFactory: marker icons from drawables or bitmaps.
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {

	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}

	public static BitmapDescriptor fromBitmap(android.graphics.Bitmap bitmap) {
		return new BitmapDescriptor(bitmap);
	}
}
