/*
 * Static helpers around a Baidu MapView. initMap sets zoom, center and location options, AddMarker
 * renders a text label into a bitmap marker, and moveToLocated recenters the map. Each descriptor
 * made by AddMarker is added to the list the caller passes in.
 */
package com.alnonor.shht.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.libs.util.DensityUtil;
import com.alnonor.shht.util.CityUtil;

import java.util.List;

/**
 * 百度地图的公用操作：初始化、小区标注、移动到某点
 */
public class MapUtil {
	/** 小区标注从这一缩放级别起显示 */
	private static final float ZOOM = 15f;

	/**
	 * 以当前城市为中心、按小区可见的缩放级别显示地图，打开定位图层，定位每5秒一次
	 */
	public static void initMap(MapView mapView, LocationClient locationClient) {
		mapView.showZoomControls(false);
		BaiduMap map = mapView.getMap();
		// Zoom is set before the center, so the map opens at this level even when no last city is
		// known.
		map.setMapStatus(MapStatusUpdateFactory.zoomTo(ZOOM));
		LatLng city = CityUtil.getLastLatLng();
		if (city != null) {
			map.setMapStatus(MapStatusUpdateFactory.newLatLng(city));
		}
		map.setMyLocationEnabled(true);
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		// bd09ll is Baidu's latitude and longitude system, the one the map itself uses.
		option.setCoorType("bd09ll");
		// There are 5000 ms between fixes. The options are only stored here; this method does not
		// start the client.
		option.setScanSpan(5000);
		locationClient.setLocOption(option);
	}

	/**
	 * 小区标注的文字，如"阳光花园(12套)"
	 */
	public static String formTitle(String name, int count) {
		return name + "(" + count + "套)";
	}

	/**
	 * 在latLng处加一个显示title的标注，序号大的在上层；标注图片加入descriptors，由调用方回收
	 */
	public static Marker AddMarker(Context context, BaiduMap map, List<BitmapDescriptor> descriptors, String title,
			LatLng latLng, int index) {
		TextView text = new TextView(context);
		text.setText(title);
		text.setTextColor(Color.WHITE);
		text.setBackgroundColor(Color.rgb(0xE5, 0x4D, 0x42));
		int padding = DensityUtil.dip2px(context, 4);
		// This gives 8 dp horizontal and 4 dp vertical padding; at density 2 that is 16 px and 8
		// px.
		text.setPadding(padding * 2, padding, padding * 2, padding);
		// The view is never attached, so it is measured at its natural size and laid out by hand
		// before draw can paint it.
		text.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		text.layout(0, 0, text.getMeasuredWidth(), text.getMeasuredHeight());
		// Each side is at least 1 px, since createBitmap rejects a zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, text.getMeasuredWidth()), Math.max(1, text.getMeasuredHeight()),
				Bitmap.Config.ARGB_8888);
		text.draw(new Canvas(bitmap));
		BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
		descriptors.add(descriptor);
		return (Marker) map.addOverlay(new MarkerOptions().position(latLng).icon(descriptor).zIndex(index));
	}

	/**
	 * 地图中心移到latLng，缩放级别不变
	 */
	public static void moveToLocated(MapView mapView, LatLng latLng) {
		mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
	}
}
