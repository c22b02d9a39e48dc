/*
 * Shows one residential community's details. onCreate builds the view, requests the community
 * named by the "tableId" intent extra, and once the response arrives fills the text fields, an
 * image pager and clickable sale and rent listings. The Baidu map is centred on the community's
 * coordinates. After the map loads, a Timer task takes repeated map snapshots into a static image
 * view, recycling the previous bitmap each time. onPause stops the timer and task, onResume starts
 * a new pair, and onDestroy releases the marker icon and the last snapshot, while the pager
 * adapter and the image click listener share imageList.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapLoadedCallback;
import com.baidu.mapapi.map.BaiduMap.SnapshotReadyCallback;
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
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.customv_view.Item_RentHouse;
import com.alnonor.shht.customv_view.Item_SaleHouse;
import com.alnonor.shht.fragment.Fragment_Image;
import com.alnonor.shht.view.View_CommunityDetail;
import com.alnonor.shht.webinterface.TCommunityDetail;
import com.alnonor.shht.webinterface.model.W_Community;
import com.alnonor.shht.webinterface.model.W_CommunityDetail;
import com.alnonor.shht.webinterface.model.W_Image;
import com.alnonor.shht.webinterface.model.W_RentHouse;
import com.alnonor.shht.webinterface.model.W_SaleHouse;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 小区详情
 */
public class Activity_CommunityDetail extends FragmentActivity_Base implements OnClickListener {

	/**
	 * Counts timer ticks since snapshotting began and decides both when a snapshot is taken and
	 * when the timer stops; only initForMap sets it to zero.
	 */
	private int loadCnt = 0; // 地图截屏次数
	private static final int PERIOD = 1500; // 更新时间间隔，毫秒
	/**
	 * onMapLoaded and onResume both schedule on this timer; onPause and the tick limit set it to
	 * null, which is how onResume knows it must build a new one.
	 */
	private Timer timer;
	private TimerTask timerTask;

	private View_CommunityDetail view_CommunityDetail;
	private MapView mapView; // 百度地图
	private BaiduMap baiduMap; // 百度地图
	private BitmapDescriptor bdA; // 小区位置图标
	private Marker mMarkerA; // 小区位置标记

	private ComAdapter adapter;

	private W_Community w_community; // 小区基本信息
	private List<W_SaleHouse> saleHouseList; // 小区出售房源
	private List<W_RentHouse> rentHouseList; // 小区出租房源

	private ArrayList<W_Image> imageList;// 图片列表

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_CommunityDetail = new View_CommunityDetail(context);
		setContentView(view_CommunityDetail.getView());
		initVariable();
		// initForMap must run before setListener, which registers the map-loaded callback on
		// baiduMap and schedules on the timer created here.
		initForMap();
		setListener();
	}

	private void initForMap() {
		mapView = view_CommunityDetail.getMapView();
		baiduMap = mapView.getMap(); // 获取Map
		// Zoom 15 is set before any data arrives; initOverlay later recentres the map without
		// changing the zoom.
		baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15.0F));
		bdA = BitmapDescriptorFactory.fromResource(R.drawable.ico_map_position);
		loadCnt = 0;
		timer = new Timer();
	}

	/**
	 * 初始化变量，由需要获得数据
	 */
	private void initVariable() {
		w_community = new W_Community();
		saleHouseList = new ArrayList<>();
		rentHouseList = new ArrayList<>();
		imageList = new ArrayList<>();
		adapter = new ComAdapter(getSupportFragmentManager());
		view_CommunityDetail.getViewPager_image().setAdapter(adapter);

		// Without the extra, the request asks for community 1.
		Integer id = getIntent().getIntExtra("tableId", 1);// 获取小区id
		new TCommunityDetail(new SHHTAjaxCallBack(context) {

			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				// 赋值
				W_CommunityDetail w = TCommunityDetail.getSuccessResult(jsonStr);
				w_community = w.getCommunity();
				// The lists are appended to rather than cleared; only this single request in
				// onCreate fills them.
				saleHouseList.addAll(w.getSaleHouseList());
				rentHouseList.addAll(w.getRentHouseList());
				imageList.addAll(w.getCommunity().getImageList());
				// Because ComAdapter.getItemPosition returns POSITION_NONE, this drops and
				// recreates every page, including the ones built while imageList was still empty.
				adapter.notifyDataSetChanged(); // 更新pageview里的图片
				// 配置小区
				initCommunity();
			}
		}, id).post();
	}

	/**
	 * 配置小区信息的显示，并加载出售、出租房源列表
	 */
	private void initCommunity() {

		// 显示图片
		if (w_community.getImageCount() == 0) {
			view_CommunityDetail.getLayout_image().setVisibility(View.GONE);
		} else {
			view_CommunityDetail.getLayout_image().setVisibility(View.VISIBLE);
			// The counter starts at the first image, e.g. "1/5" for five images; onPageSelected
			// updates it while the user pages.
			view_CommunityDetail.getTextView_imageCount().setText("1/" + w_community.getImageCount());
		}
		view_CommunityDetail.getTextView_title().setText(w_community.getTheName());// 设置小区名
		view_CommunityDetail.getTextView_averPrice().setText(w_community.getAveragePrice() + "元/平米");// 设置均价
		view_CommunityDetail.getTextView_phone().setText(w_community.getSalesPhone());// 设置售楼电话
		view_CommunityDetail.getTextView_propertyType().setText(w_community.getPropertyType());// 设置物业类别
		view_CommunityDetail.getTextView_buildType().setText(w_community.getBuildingType());// 设置建筑类型
		view_CommunityDetail.getTextView_developers().setText(w_community.getDevelopers());// 设置开发商
		view_CommunityDetail.getTextView_propertyFee().setText(w_community.getPropertyFee() + "元/平米·月");// 设置物业费用
		// Volume and greening rates may be null and then show as empty text instead of "null".
		view_CommunityDetail.getTextView_volumeRate().setText((w_community.getVolumeRate() == null ? "" : w_community.getVolumeRate().toString()));
		view_CommunityDetail.getTextView_greeningRate().setText((w_community.getGreeningRate() == null ? "" : w_community.getGreeningRate().toString()));
		view_CommunityDetail.getTextView_trafficCondition().setText("交通状况：" + w_community.getTrafficCondition());// 设置交通状况
		showLocation(); // 显示地图
		view_CommunityDetail.getTextView_description().setText(w_community.getIntroduction());// 设置小区简介

		// load customerView：出售、出租房源，用于列表显示
		for (int i = 0; i < saleHouseList.size(); i++) {
			Item_SaleHouse sale = new Item_SaleHouse(context);
			final W_SaleHouse w_SaleHouse = saleHouseList.get(i);
			sale.setData(context, w_SaleHouse);
			sale.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					startActivity(new Intent(context, Activity_SaleHouseDetail.class).putExtra("SaleHouseDetail", w_SaleHouse));
				}
			});
			// add line
			View line = new View(context);
			line.setBackgroundColor(context.getResources().getColor(R.color.bg_gray));
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
			line.setLayoutParams(params);

			view_CommunityDetail.getLayout_saleHouse().addView(sale);
			view_CommunityDetail.getLayout_saleHouse().addView(line);
		}

		// Same layout as the sale list, using Item_RentHouse and the "RentHouseDetail" extra.
		for (int i = 0; i < rentHouseList.size(); i++) {
			Item_RentHouse rent = new Item_RentHouse(context);
			final W_RentHouse w_RentHouse = rentHouseList.get(i);
			rent.setData(context, w_RentHouse);
			rent.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					startActivity(new Intent(context, Activity_RentHouseDetail.class).putExtra("RentHouseDetail", w_RentHouse));
				}
			});
			// add line
			View line = new View(context);
			line.setBackgroundColor(context.getResources().getColor(R.color.bg_gray));
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
			line.setLayoutParams(params);

			view_CommunityDetail.getLayout_rentHouse().addView(rent);
			view_CommunityDetail.getLayout_rentHouse().addView(line);
		}
	}

	/**
	 * 在baidumap中显示小区位置图标
	 */
	private void showLocation() {
		initOverlay();
	}

	// 添加覆盖物
	public void initOverlay() {

		// A community without both coordinates gets no marker.
		Double latitude = w_community.getLatitude();
		Double longitude = w_community.getLongitude();
		// Returning here leaves the map at its default centre with no marker.
		if (latitude == null || longitude == null) {
			return;
		}

		LatLng llLocation = new LatLng(latitude, longitude);
		// The marker is drawn at zIndex 9 and cannot be dragged, so it stays on the community
		// position.
		OverlayOptions ooA = new MarkerOptions().position(llLocation).icon(bdA).zIndex(9).draggable(false);

		mMarkerA = (Marker) (baiduMap.addOverlay(ooA)); // 添加在地图上
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(llLocation);

		// Centres the map on the marker while keeping the zoom set in initForMap.
		baiduMap.setMapStatus(u);
	}

	/**
	 * 图像地址
	 * 
	 * @return String 图像地址
	 */
	private String mapHttp(Double latitude, Double longtitude) {
		// Builds a static-image request for a 480 by 265 map at zoom 15, with longitude written
		// before latitude in both the center and markers parameters.
		int width = 480;
		int height = 265;
		String address = "http://api.map.baidu.com/staticimage?width=" + width + "&height=" + height + "&center=" + longtitude + "," + latitude
				+ "&zoom=15&copyright=1&markers=" + longtitude + "," + latitude
				+ "&markerStyles=-1,http://www.assets.example/image/2015/06/19/13ae07f8-dc9f-4d9e-9665-150e9057ba46.png";
		System.out.println("address=" + address);
		return address;
	}

	/**
	 * 设置监听类
	 */
	private void setListener() {
		view_CommunityDetail.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_CommunityDetail.getTextView_calculator().setOnClickListener(this);
		view_CommunityDetail.getTextView_saleHouse().setOnClickListener(this);
		view_CommunityDetail.getTextView_rentHouse().setOnClickListener(this);
		view_CommunityDetail.getImageView_map().setOnClickListener(this);

		// 图片
		view_CommunityDetail.getViewPager_image().setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Positions are zero-based, so the third of five images shows "3/5".
				view_CommunityDetail.getTextView_imageCount().setText("" + (position + 1) + "/" + w_community.getImageCount());
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

		baiduMap.setOnMapLoadedCallback(new OnMapLoadedCallback() {

			@Override
			public void onMapLoaded() {
				// Each tick runs every PERIOD ms. Ticks with loadCnt 0 to 10 each take a snapshot,
				// and after that only every fifth tick does (15, 20 ... 60). Once loadCnt passes
				// 60 the timer is cancelled, so with 1500 ms ticks snapshots stop roughly 90
				// seconds after the map loads.
				timerTask = new TimerTask() {

					@Override
					public void run() {
						if (loadCnt > 60) {
							Timer runningTimer = timer;
							if (runningTimer != null) {
								runningTimer.cancel();
								runningTimer.purge();
								// Clearing the field lets onResume see that no timer is running.
								timer = null;
								return;
							}
						} else if (loadCnt > 10 && loadCnt % 5 != 0) {
							loadCnt++;
							return;
						}
						loadCnt++;
						baiduMap.snapshot(new SnapshotReadyCallback() {
							public void onSnapshotReady(Bitmap snapshot) {
								// The previous snapshot's bitmap is recycled before the new one
								// replaces it, so only the latest snapshot stays in memory; the
								// isRecycled check avoids recycling the same bitmap twice.
								BitmapDrawable bd = (BitmapDrawable) view_CommunityDetail.getImageView_map().getDrawable();
								if (bd != null && !bd.getBitmap().isRecycled()) {
									bd.getBitmap().recycle();
								}
								view_CommunityDetail.getImageView_map().setImageBitmap(snapshot);
							}
						});
					}
				};
				// The first snapshot is taken immediately, with no delay.
				timer.schedule(timerTask, 0, PERIOD);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.calculator:
			startActivity(new Intent(context, Activity_MortgageCalculator.class));
			break;
		case R.id.map:
			// The map screen receives the raw coordinates, which may be null for a community
			// without a location.
			startActivity(new Intent(context, Activity_MapLocation.class)
								.putExtra("longitude", w_community.getLongitude())
								.putExtra("latitude", w_community.getLatitude()));
			break;
		}
	}

	/*
	 * 在activity生命周期中，百度地图需要保持一致
	 */
	@Override
	protected void onPause() {
		// activity 暂停时同时暂停地图控件
		super.onPause();
		if (mapView != null)
			mapView.onPause();

		// A cancelled Timer cannot schedule again, so both fields are cleared here and onResume
		// builds a fresh timer and task.
		Timer runningTimer = timer;
		timer = null;
		if (runningTimer != null) {
			runningTimer.cancel();
			runningTimer.purge();
		}
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mapView != null)
			// activity 恢复时同时恢复地图控件
			mapView.onResume();
		// Snapshotting restarts only after onPause has cleared the timer. After onCreate the timer
		// already exists, so the first resume leaves scheduling to the map-loaded callback.
		if (timer == null && loadCnt <= 600) {
			timer = new Timer();
			if (timerTask == null) {
				timerTask = new TimerTask() {

					@Override
					public void run() {
						if (loadCnt > 60) {
							Timer runningTimer = timer;
							if (runningTimer != null) {
								runningTimer.cancel();
								runningTimer.purge();
								timer = null;
								return;
							}
						} else if (loadCnt > 10 && loadCnt % 5 != 0) {
							loadCnt++;
							return;
						}
						loadCnt++;
						baiduMap.snapshot(new SnapshotReadyCallback() {
							public void onSnapshotReady(Bitmap snapshot) {
								BitmapDrawable bd = (BitmapDrawable) view_CommunityDetail.getImageView_map().getDrawable();
								if (bd != null && !bd.getBitmap().isRecycled()) {
									bd.getBitmap().recycle();
								}
								view_CommunityDetail.getImageView_map().setImageBitmap(snapshot);
							}
						});
					}
				};
				// Waits 500 ms before the first snapshot after resuming; loadCnt keeps its value,
				// so the resumed run continues the same tick schedule.
				timer.schedule(timerTask, 500, PERIOD);
			}
		}
	}

	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (mapView != null)
			mapView.onDestroy();
		super.onDestroy();
		// The marker icon and the last snapshot bitmap are released only after the map view has
		// been destroyed.
		if (bdA != null) {
			bdA.recycle();
		}
		BitmapDrawable bd = (BitmapDrawable) view_CommunityDetail.getImageView_map().getDrawable();
		if (bd != null && !bd.getBitmap().isRecycled()) {
			bd.getBitmap().recycle();
		}
	}

	// 系统pageview使用的adapter，目前只用于融入Fragment_Image
	public class ComAdapter extends FragmentStatePagerAdapter {

		public ComAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int i) {
			Bundle bundle = new Bundle();
			// Each page gets its W_Image under "picture" and the shared click listener that opens
			// the picture viewer.
			bundle.putSerializable("picture", imageList.get(i));
			Fragment fragment = new Fragment_Image();
			fragment.setArguments(bundle);
			((Fragment_Image) fragment).setListener(listener);
			return fragment;
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		// 相当于getcount
		@Override
		public int getCount() {
			// Returns 0 pages until the response has filled imageList.
			return imageList == null ? 0 : imageList.size();
		}
	}

	private OnClickListener listener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Fragment_Image views carry their W_Image as the tag. Its index in imageList becomes
			// the starting position in the picture viewer, which receives the whole list.
			W_Image image = (W_Image) v.getTag();
			int position = imageList.indexOf(image);
			startActivity(new Intent(context, Activity_PictureShow.class).putExtra("imageList", imageList).putExtra("position", position));
		}
	};
}
