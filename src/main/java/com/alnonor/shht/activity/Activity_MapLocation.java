/*
 * Shows one position on a Baidu map. The latitude and longitude passed as intent extras become a
 * non-draggable marker, and the map is zoomed to level 15 and centred on that point. The marker's
 * icon descriptor is kept in a field so that onDestroy can recycle it after the map view is
 * destroyed. The pause, resume and destroy callbacks forward to the MapView so that it follows the
 * activity's lifecycle, and the back button only finishes.
 */
package com.alnonor.shht.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.alnonor.shht.R;
import com.alnonor.shht.view.View_MapLocation;

public class Activity_MapLocation extends Activity_Base implements
		View.OnClickListener {

	private Context context;

	private View_MapLocation view_mapLocation;

	// 地图包含位置信息
	private MapView mapView_locationView;
	private BaiduMap mBaiduMap;
	private Marker mMarkerA;

	private BitmapDescriptor bdA;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		view_mapLocation = new View_MapLocation(context);
		setContentView(view_mapLocation.getView());
		mapView_locationView = view_mapLocation.getMapView_locationView();
		mBaiduMap = mapView_locationView.getMap();
		// The zoom is set here, and initOverlay sets the centre separately with a second status
		// update.
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15));
		initOverlay();
		setListener();
	}

	public void initOverlay() {
		// add marker overlay
		Double latitude = getIntent().getDoubleExtra("latitude", 1);
		Double longitude = getIntent().getDoubleExtra("longitude", 1);
		LatLng llLocation = new LatLng(latitude, longitude);

		bdA = BitmapDescriptorFactory.fromResource(R.drawable.ico_map_position);
		OverlayOptions ooA = new MarkerOptions().position(llLocation)
				.icon(bdA).zIndex(9).draggable(false);
		// addOverlay returns the general overlay type; this cast depends on the options above
		// being MarkerOptions.
		mMarkerA = (Marker) (mBaiduMap.addOverlay(ooA));
		
		MapStatusUpdate u

        = MapStatusUpdateFactory.newLatLng(llLocation);
        
        mBaiduMap.setMapStatus(u);

		mapView_locationView.showZoomControls(false);
	}

	private void setListener() {
		view_mapLocation.getImageButton_back().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView_locationView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView_locationView.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView_locationView.onDestroy();
		// bdA is created in initOverlay during onCreate, so it is set by the time this runs.
		bdA.recycle();
	}

}
