/*
 * Shows rental communities on a map, filtered by the rent search criteria, and lets the user pan,
 * locate, draw an area or open a community's details. Every refetch goes through showForFilter,
 * which pads the last fetched bounds and calls addCommunityOnMap; that method posts the request
 * and hands the result list to onGetDatas, which turns each community into a marker. The filter
 * object m_RentHouseList is shared by the filter menus, the requests and the intents to the detail
 * and list screens. Touch, map-loaded, locate and draw callbacks decide when the saved bounds
 * lastTopLeft/lastBottomRight are replaced and a new request is sent. No request is sent below
 * zoom 14.5.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.adapters.ScreenAloneAdapter;
import com.alnonor.shht.adapters.ScreenMoreAdapter;
import com.alnonor.shht.customv_view.Dialog_ScreenCustom;
import com.alnonor.shht.map.MapDrawSearchLayout;
import com.alnonor.shht.map.MapUtil;
import com.alnonor.shht.model.M_RentHouseList;
import com.alnonor.shht.model.screening.M_HouseScreening;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.util.ScreenCustomUtil;
import com.alnonor.shht.view.View_MapMode;
import com.alnonor.shht.webinterface.TRentHouseListForCommunity;
import com.alnonor.shht.webinterface.model.W_CommunityForMap;
import com.alnonor.shht.webinterface.model.W_TRentHouseListForCommunity;
import com.alnonor.shht.webinterface.model.W_Zone;

import java.util.ArrayList;
import java.util.List;

public class Activity_MapModeRent extends Activity_Base implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Extra key under which the search screen returns its keyword in onActivityResult.
	 */
	public static final String KEY_WORD = "key_word";

	private MapView mMapView;
	private BaiduMap mBaiduMap;
	private LocationClient mLocClient;
	private MyLocationListenner myListener = new MyLocationListenner();
	private boolean isFirstLoc = true;
	/**
	 * Most recent location fix; it stays null until the first fix arrives, and until then the
	 * locate button does nothing.
	 */
	private BDLocation locationLast;
	// 覆盖物
	List<Marker> listMarker = new ArrayList<Marker>();
	/**
	 * Bitmaps created by MapUtil.AddMarker for the current markers; clear() and clearForDestroy()
	 * recycle each one and then empty the list, so no descriptor is recycled twice.
	 */
	List<BitmapDescriptor> listDescriptors = new ArrayList<BitmapDescriptor>();
	// 房屋筛选
	private M_RentHouseList m_RentHouseList;
	// 筛选菜单数据源
	private M_HouseScreening m_screening;
	// 筛选菜单Adapter
	private ScreenMoreAdapter sourceAdapter;
	private ScreenMoreAdapter moreAdapter;
	private ScreenAloneAdapter rentPriceAdapter;
	private ScreenAloneAdapter roomAdapter;
	private ScreenAloneAdapter featureAdapter;
	private ScreenAloneAdapter squareAdapter;
	private ScreenAloneAdapter kindAdapter;
	private ScreenAloneAdapter zoneAdapter;
	private ScreenAloneAdapter areaAdapter;

	// 画图控件
	private boolean isDrawing = false;
	/**
	 * Button text doubles as draw state: "画图" means idle, "取消" means a drawing is in progress, and
	 * "清除" means a drawn-area result is on the map.
	 */
	private View_MapMode view_mapMode;
	private Button btn_drawsearch;
	private MapDrawSearchLayout mapLayout;
	// 地图视图边界,上一次搜索边界
	private LatLng lastTopLeft = null;
	/**
	 * Bounds of the last fetch, before padding. Null means the next showForFilter reads the
	 * current view through the projection; they are reset to null below zoom 14.5 and after a
	 * failed request.
	 */
	private LatLng lastBottomRight = null;
	private Animation inAnimation; // 地图控件左侧划入动画
	private Animation outAnimation; // 地图控件右侧划出动画
	// 地图定位控件
	private boolean isForLocate = false;
	public static final int REQUEST_CODE_SEARCH = 1;
	/**
	 * Request code for the detail screen; a RESULT_OK from it opens the search screen.
	 */
	public static final int REQUEST_CODE_DETAIL = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: the view must exist before the map and layout getters are read, and the
		// listener is registered before start() so the first fix reaches it.
		super.onCreate(savedInstanceState);
		view_mapMode = new View_MapMode(context);
		setContentView(view_mapMode.getView());
		// 右侧选择器默认文字
		view_mapMode.getLayout_Screening().getTextView_total().setText("租金");
		btn_drawsearch = view_mapMode.getBtn_paint();
		mapLayout = view_mapMode.getMapDrawSearchLayout();
		mMapView = mapLayout.getMapView();
		mBaiduMap = mapLayout.getBaiduMap();

		mLocClient = new LocationClient(this);
		mLocClient.registerLocationListener(myListener);
		MapUtil.initMap(mMapView, mLocClient);
		mLocClient.start();

		inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_left_in);
		outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_right_out);

		// Uses the filter passed in by the caller, or an empty one, so the map starts with the
		// list screen's criteria.
		m_RentHouseList = (M_RentHouseList) getIntent().getSerializableExtra("house_filter");
		if (m_RentHouseList == null) {
			m_RentHouseList = new M_RentHouseList();
		}
		// Adapters are built before setListener, because the item-click handlers read them.
		initPopupWindow();
		setListener();
	}

	/**
	 * 请求楼盘数据,并添加地图上
	 * 
	 * @param leftTopLatitude
	 *            左上角纬度
	 * @param leftTopLongitude
	 *            左上角经度
	 * @param rightBottomLatitude
	 *            右下角纬度
	 * @param rightBottomLongitude
	 *            右下角经度
	 * @param isForDrawing
	 *            true:当前为画图筛选.false:当前不为画图筛选(移动、点击、初始化等动作导致)
	 * @param isToDetial
	 *            跳转至楼盘详情
	 */
	private void addCommunityOnMap(final double leftTopLatitude, final double leftTopLongitude, final double rightBottomLatitude,
			final double rightBottomLongitude, final boolean isForDrawing, final boolean isToDetial) {
		// Below zoom 14.5 nothing is requested: overlays are removed and the saved bounds are
		// dropped so that zooming back in recomputes them.
		if (mBaiduMap.getMapStatus().zoom < 14.5F) {
			clear();
			lastTopLeft = null;
			lastBottomRight = null;
		} else {
			// A drawn-area search keeps the existing overlays so onGetDatas can highlight the
			// points inside the drawing; every other fetch starts from an empty map.
			if (!isForDrawing) {
				clear();
			}
			TRentHouseListForCommunity.InputParam.Builder builder = new TRentHouseListForCommunity.InputParam.Builder();
			builder.setCityId(CityUtil.getCurCityId());
			builder.setTopLeftLongitude(leftTopLongitude);
			builder.setTopLeftLatitude(leftTopLatitude);
			builder.setLowerRightLongitude(rightBottomLongitude);
			builder.setLowerRightLatitude(rightBottomLatitude);
			builder.setFilter(m_RentHouseList);
			builder.setRentType(m_RentHouseList.getTheType());
			TRentHouseListForCommunity.InputParam inputParam = builder.create();

			// resultSuccess sets isSuccess and onEnd reads it, so the failure toast and bounds
			// reset happen only when no result was parsed.
			SHHTAjaxCallBack CallBackGetList = new SHHTAjaxCallBack(context) {
				boolean isSuccess = false;

				@Override
				public void resultSuccess(String jsonStr) {
					W_TRentHouseListForCommunity wTSaleHouseListForCommunity = TRentHouseListForCommunity.getSuccessResult(jsonStr);

					List<W_CommunityForMap> list = wTSaleHouseListForCommunity.getCommunityList();

					onGetDatas(list, isForDrawing, isToDetial);
					isSuccess = true;
				}

				@Override
				public void onEnd() {
					Activity_MapModeRent.this.progressDialog.dismiss();
					// The search keyword applies to one request only; it is cleared when the
					// request ends, whether it succeeded or failed.
					m_RentHouseList.setKeyWord(null);
					if (!isSuccess) {
						Toast.makeText(Activity_MapModeRent.this.context, "加载失败", Toast.LENGTH_SHORT).show();
						// Dropping the bounds makes the next touch-up treat the view as new and
						// try again.
						lastTopLeft = null;
						lastBottomRight = null;
					}
				}

			};

			TRentHouseListForCommunity tRentHouseListForCommunity = new TRentHouseListForCommunity(CallBackGetList, inputParam);
			progressDialog.show("请稍候");
			tRentHouseListForCommunity.post();
		}
	}

	/**
	 * Builds the filter adapters from M_HouseScreening and wires the reset/confirm buttons. The
	 * zone list starts on entry 1, matching the initial zoneIndex of 1.
	 */
	public void initPopupWindow() {
		// 筛选栏数据、控制器
		List<W_Zone> areas = new ArrayList<W_Zone>();
		m_screening = new M_HouseScreening(context, areas);
		sourceAdapter = new ScreenMoreAdapter(context, m_screening.getSourceList(), true);
		rentPriceAdapter = new ScreenAloneAdapter(context, m_screening.getRentList());
		moreAdapter = new ScreenMoreAdapter(context, m_screening.getMapRentMoreList(), false);

		roomAdapter = new ScreenAloneAdapter(context, m_screening.getHouseType());
		roomAdapter.setSelection(0);
		featureAdapter = new ScreenAloneAdapter(context, m_screening.getRentFeature());
		featureAdapter.setSelection(0);
		squareAdapter = new ScreenAloneAdapter(context, m_screening.getRentType());
		squareAdapter.setSelection(0);
		kindAdapter = new ScreenAloneAdapter(
				context,
				m_screening.getKinds());
		kindAdapter.setSelection(0);
		zoneAdapter = new ScreenAloneAdapter(context, m_screening.getMapZoneList());
		zoneAdapter.setSelection(1);
		try {
			// get(1) throws when there is only one business-area list; the catch then falls back
			// to entry 0.
			areaAdapter = new ScreenAloneAdapter(context, m_screening.getMapBusinessAreas().get(1));
		} catch (Exception e) {
			areaAdapter = new ScreenAloneAdapter(context, m_screening.getMapBusinessAreas().get(0));
		}
		areaAdapter.setSelection(0);
		// popupwindow组件的确定重置点击事件
		view_mapMode.getLayout_Screening().getButton_sourceReset().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				view_mapMode.getLayout_Screening().getTextView_source().hidePopup();
				// 选中项变回默认选中项
				for (int i = 0; i < m_screening.getSourceList().size(); i++) {
					m_screening.getSourceList().get(i).setSelector(false);
				}
				m_screening.getSourceList().get(0).setSelector(true);
				sourceAdapter.notifyDataSetChanged();

				m_RentHouseList.setIsHaveSourceBroker(null);
				m_RentHouseList.setIsHaveSourcePersonal(null);
				m_RentHouseList.setIsHaveSourceZhiwu(null);
				m_RentHouseList.setIsUnlimited(true);
				// 刷新数据
				showForFilter();
			}
		});

		view_mapMode.getLayout_Screening().getButton_sourceSure().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				view_mapMode.getLayout_Screening().getTextView_source().hidePopup();
				showForFilter();
			}
		});

		view_mapMode.getLayout_Screening().getButton_typeReset().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Every sub-list goes back to its first entry, and the matching filter fields are
				// cleared. Date order is set to "down", which is kept as the default sort.
				roomAdapter.setSelection(0);
				roomAdapter.notifyDataSetChanged();
				featureAdapter.setSelection(0);
				featureAdapter.notifyDataSetChanged();
				squareAdapter.setSelection(0);
				squareAdapter.notifyDataSetChanged();
				kindAdapter.setSelection(0);
				kindAdapter.notifyDataSetChanged();
				m_RentHouseList.setRoom(null);
				m_RentHouseList.setHall(null);
				m_RentHouseList.setTheType(null);
				m_RentHouseList.setFeature(null);
				m_RentHouseList.setSquareOrder(null);
				m_RentHouseList.setPriceOrder(null);
				m_RentHouseList.setDateOrder("down");
				m_RentHouseList.setHouseType(null);
				view_mapMode.getLayout_Screening().getTextView_more().hidePopup();

				showForFilter();
			}
		});

		view_mapMode.getLayout_Screening().getButton_typeSure().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				view_mapMode.getLayout_Screening().getTextView_more().hidePopup();
				showForFilter();
			}
		});

		// 列表样式设置
		view_mapMode.getLayout_Screening().getListView_source().setAdapter(sourceAdapter);
		view_mapMode.getLayout_Screening().getListView_total().setAdapter(rentPriceAdapter);
		view_mapMode.getLayout_Screening().getListView_type().setAdapter(moreAdapter);

		// twoList内adapter
		view_mapMode.getLayout_Screening().getListView_room().setAdapter(roomAdapter);
		view_mapMode.getLayout_Screening().getListView_feature().setAdapter(featureAdapter);
		view_mapMode.getLayout_Screening().getListView_square().setAdapter(squareAdapter);
		view_mapMode.getLayout_Screening().getListView_sort().setAdapter(kindAdapter);
		// 区域
		view_mapMode.getLayout_Screening().getListView_city().setAdapter(zoneAdapter);
		view_mapMode.getLayout_Screening().getListView_partition().setAdapter(areaAdapter);

	}

	/**
	 * Adds one marker per community, storing its name, count and id in the marker's extras for
	 * goToDetail. An empty or null list returns early; for a normal fetch the map was already
	 * cleared in addCommunityOnMap, so it stays empty.
	 */
	private void onGetDatas(List<W_CommunityForMap> latLngs, boolean isScreening, boolean isToDetail) {
		if (latLngs == null || latLngs.size() == 0) {
			return;
		} else {
			// During a drawn search the previous markers are kept, and mapLayout is given the new
			// points to recolour.
			if (isScreening) {// 覆盖物不清除,只改变筛选点颜色
				mapLayout.screeningPoints(latLngs);
			} else {
				clear();
			}
			for (int i = 0; i < latLngs.size(); i++) {
				LatLng latlng = new LatLng(latLngs.get(i).getLatitude(), latLngs.get(i).getLongitude());
				String title = MapUtil.formTitle(latLngs.get(i).getTheName(), latLngs.get(i).getCount());
				Marker marker = MapUtil.AddMarker(context, mBaiduMap, listDescriptors, title, latlng, i);
				Bundle bundle = new Bundle();
				bundle.putString("community_name", latLngs.get(i).getTheName());
				bundle.putInt("community_houses", latLngs.get(i).getCount());
				bundle.putInt("community_id", latLngs.get(i).getTableId());
				marker.setExtraInfo(bundle);
				listMarker.add(marker);
			}
			// In the shown calls isToDetial is false; when true, the first community is opened
			// directly.
			if (isToDetail) {
				goToDetail(latLngs.get(0), null);
			}
		}
	}

	/**
	 * 根据百度地图传回结果,进入楼盘详情页
	 * 
	 * @param clickOverlay
	 */
	private void goToDetail(W_CommunityForMap item, Marker clickOverlay) {
		// Takes its data from the tapped marker's extras when a marker is given, otherwise from
		// the list item, and returns without navigating when both are null.
		String community_name;
		int community_houses;
		double latitude;
		double longitude;
		int community_id;
		if (clickOverlay != null) {

			community_name = clickOverlay.getExtraInfo().getString("community_name");
			community_houses = clickOverlay.getExtraInfo().getInt("community_houses");
			latitude = clickOverlay.getPosition().latitude;
			longitude = clickOverlay.getPosition().longitude;
			community_id = clickOverlay.getExtraInfo().getInt("community_id");
		} else if (item != null) {
			community_name = item.getTheName();
			community_houses = item.getCount();
			latitude = item.getLatitude();
			longitude = item.getLongitude();
			community_id = item.getTableId();
		} else {
			return;
		}
		Intent intent = new Intent(context, Activity_MapRentCommunity.class);
		intent.putExtra("community_name", community_name);
		intent.putExtra("community_houses", community_houses);
		intent.putExtra("community_latitude", latitude);
		intent.putExtra("community_longitude", longitude);
		intent.putExtra("community_id", community_id);
		// Passes the current filter on, so the community screen lists houses with the same
		// criteria.
		intent.putExtra("house_filter", m_RentHouseList);
		startActivityForResult(intent, REQUEST_CODE_DETAIL);
	}

	/**
	 * 清除地图上覆盖物
	 */
	public void clear() {
		// Removes the map overlays, the marker references and the drawing layer's state, then
		// frees the marker bitmaps.
		mBaiduMap.clear();
		listMarker.clear();
		mapLayout.clear();

		for (BitmapDescriptor d : listDescriptors) {
			d.recycle();
		}
		listDescriptors.clear();
	}

	/**
	 * 地图销毁时要清除泄漏对象
	 */
	public void clearForDestroy() {
		// Unlike clear(), this does not call mBaiduMap.clear(), because onDestroy has already
		// destroyed the MapView and set it to null.
		listMarker.clear();
		for (BitmapDescriptor d : listDescriptors) {
			d.recycle();
		}
		listDescriptors.clear();
		mapLayout.clearForDestroy();
	}

	/**
	 * 设置各个控制组件监听事件
	 */
	private void setListener() {
		// 地图title控件点击事件
		view_mapMode.getTitleMap().getImageButton_leftbtn().setOnClickListener(this);
		view_mapMode.getTitleMap().getImageButton_rightbtn().setOnClickListener(this);
		view_mapMode.getTitleMap().getLinearLayout_search().setOnClickListener(this);
		// 地图定位、画图搜索事件
		view_mapMode.getBtn_locate().setOnClickListener(this);
		view_mapMode.getBtn_paint().setOnClickListener(this);
		// 画图控件,需传入回调方法
		mapLayout.setDrawSearchCallback(drawSearchCallback);
		// 筛选栏列表点击事件
		view_mapMode.getLayout_Screening().getListView_total().setOnItemClickListener(this);
		view_mapMode.getLayout_Screening().getListView_source().setOnItemClickListener(this);
		view_mapMode.getLayout_Screening().getListView_type().setOnItemClickListener(this);
		view_mapMode.getLayout_Screening().getListView_room().setOnItemClickListener(this);
		view_mapMode.getLayout_Screening().getListView_feature().setOnItemClickListener(this);
		view_mapMode.getLayout_Screening().getListView_square().setOnItemClickListener(this);
		view_mapMode.getLayout_Screening().getListView_sort().setOnItemClickListener(this);
		view_mapMode.getLayout_Screening().getListView_city().setOnItemClickListener(this);
		view_mapMode.getLayout_Screening().getListView_partition().setOnItemClickListener(this);

		// 百度地图监听
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

			@Override
			public boolean onMarkerClick(Marker marker) {
				// Returning true marks the tap as handled by this listener.
				goToDetail(null, marker);
				return true;
			}
		});

		mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {

			@Override
			public void onTouch(MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// The paint button is disabled while a finger is down, so drawing cannot
						// start in the middle of a pan.
						view_mapMode.getBtn_paint().setEnabled(false);
						break;
					case MotionEvent.ACTION_UP:
						int screenWidth = mMapView.getWidth();
						int screenHeight = mMapView.getHeight();
						view_mapMode.getBtn_paint().setEnabled(true);

						Projection projection = mBaiduMap.getProjection();
						// Screen corners (0,0) and (width,height) are projected to get the visible
						// top-left and bottom-right coordinates.
						LatLng topLeft = projection.fromScreenLocation(new Point(0, 0));
						LatLng bottomRight = projection.fromScreenLocation(new Point(screenWidth, screenHeight));

						if (lastTopLeft == null || lastBottomRight == null) {
							lastTopLeft = topLeft;
							lastBottomRight = bottomRight;
							showForFilter();
							break;
						}
						// A refetch happens only when the new view extends past the last fetched
						// area plus its 0.02-degree margin; small pans inside that margin reuse
						// the markers already shown.
						if (!isInExtend(topLeft, bottomRight)) {
							lastTopLeft = topLeft;
							lastBottomRight = bottomRight;
							showForFilter();
							break;
						}
						break;

				}
			}
		});
		mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {

			@Override
			public void onMapLoaded() {
				Projection projection = mBaiduMap.getProjection();
				// Seeds the bounds from the first rendered view and makes the initial fetch.
				lastTopLeft = projection.fromScreenLocation(new Point(0, 0));
				lastBottomRight = projection.fromScreenLocation(new Point(mMapView.getWidth(), mMapView.getHeight()));
				showForFilter();
			}
		});

		mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

			@Override
			public void onMapStatusChangeStart(MapStatus mapStatus) {
			}

			@Override
			public void onMapStatusChangeFinish(MapStatus mapStatus) {
				// Only the animated move started by the locate button triggers a fetch here, since
				// that move involves no touch-up; the flag is reset so later status changes are
				// ignored.
				if (isForLocate) {
					Projection projection = mBaiduMap.getProjection();
					LatLng topLeft = projection.fromScreenLocation(new Point(0, 0));
					LatLng bottomRight = projection.fromScreenLocation(new Point(mMapView.getWidth(), mMapView.getHeight()));

					lastTopLeft = topLeft;
					lastBottomRight = bottomRight;
					showForFilter();
					isForLocate = false;
				}

			}

			@Override
			public void onMapStatusChange(MapStatus mapStatus) {
			}
		});

	}

	/**
	 * Returns true when the new view fits inside the last bounds grown by 0.02 degrees on every
	 * side. Example: with a last top-left latitude of 30.00, a new top latitude of 30.015 is still
	 * inside because 30.015 < 30.02. It throws when no last bounds are stored; callers check for
	 * null first.
	 */
	private boolean isInExtend(LatLng topLeft, LatLng bottomRight) throws IllegalArgumentException {
		if (lastTopLeft != null && lastBottomRight != null) {
			if (topLeft.latitude < lastTopLeft.latitude + 0.02d && topLeft.longitude > lastTopLeft.longitude - 0.02d
					&& bottomRight.latitude > lastBottomRight.latitude - 0.02d && bottomRight.longitude < lastBottomRight.longitude + 0.02d) {
				return true;
			} else {
				return false;
			}
		} else {
			throw new IllegalArgumentException();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ib_maptitle_leftBtn:
				// Both title buttons hand the current filter back with RESULT_OK, so the list takes
				// the map's filter while the map closes.
				Intent intent = new Intent();
				intent.putExtra("house_filter", m_RentHouseList);
				setResult(RESULT_OK, intent);
				finish();
				break;
			case R.id.ib_maptitle_rightBtn:
				intent = new Intent();
				intent.putExtra("house_filter", m_RentHouseList);
				setResult(RESULT_OK, intent);
				finish();
				break;
			case R.id.ll_maptitle_search: // 开始搜索
				intent = new Intent(context, Activity_MapSearch.class);
				startActivityForResult(intent, REQUEST_CODE_SEARCH);
				break;
			case R.id.btn_maplist_locate:
				// Without a fix there is nowhere to move to, so the click is ignored.
				if (locationLast == null) {
					break;
				}
				LatLng latLng = new LatLng(locationLast.getLatitude(), locationLast.getLongitude());
				MapUtil.moveToLocated(mMapView, latLng);
				// Moving to the user's position cancels an active drawing, or removes a drawn-area
				// result, and restores the idle button text.
				if (isDrawing) {
					mapLayout.endDraw(false);
					isDrawing = !isDrawing;
					view_mapMode.getBorder().setVisibility(View.GONE);
					view_mapMode.getBorder().startAnimation(outAnimation);
				} else if (btn_drawsearch.getText().toString().equals("清除")) {
					clear();
				}
				btn_drawsearch.setText("画图");
				// Lets onMapStatusChangeFinish fetch once the move to the located position has
				// finished.
				isForLocate = true;
				break;
			case R.id.btn_maplist_paint: // 画图
				// isDrawing is flipped first. If a drawn result was showing ("清除"), isDrawing was
				// false and becomes true, so the first branch clears, refetches and flips it back.
				// Otherwise a new drawing starts, or an active one is cancelled in the else
				// branch.
				isDrawing = !isDrawing;
				if (isDrawing) {
					if (btn_drawsearch.getText().toString().equals("清除")) {
						clear();
						showForFilter();
						isDrawing = !isDrawing;
						btn_drawsearch.setText("画图");
					} else {
						view_mapMode.getBorder().setVisibility(View.VISIBLE);
						view_mapMode.getBorder().startAnimation(inAnimation);
						clear();
						mapLayout.startDraw();
						btn_drawsearch.setText("取消");
					}
				} else {
					mapLayout.endDraw(false);
					view_mapMode.getBorder().setVisibility(View.GONE);
					view_mapMode.getBorder().startAnimation(outAnimation);
					btn_drawsearch.setText("画图");
					showForFilter();
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The keyword set here is sent with the next request and then cleared in onEnd.
		if (requestCode == REQUEST_CODE_SEARCH && resultCode == RESULT_OK) {
			String keyword = data.getStringExtra(KEY_WORD);
			m_RentHouseList.setKeyWord(keyword);
			showForFilter();
		} else if (requestCode == REQUEST_CODE_DETAIL && resultCode == RESULT_OK) {
			Intent intent = new Intent(context, Activity_MapSearch.class);
			startActivityForResult(intent, REQUEST_CODE_SEARCH);
		}
	}

	// 筛选栏列表点击事件
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The source and "more" sub-lists only change the filter; the map is refetched from their
		// confirm buttons. Zone, rent and custom-dialog choices refetch at once.
		switch (parent.getId()) {
			case R.id.city: // 区域first
				zoneAdapter.setSelection(position);
				// Remembers the chosen zone, because the partition handler needs it to look up the
				// partition and its business areas.
				zoneIndex = position;
				areaAdapter.setLabels(m_screening.getMapBusinessAreas().get(position));
				// Selection -1 leaves no business area highlighted after the list contents are
				// replaced.
				areaAdapter.setSelection(-1);
				zoneAdapter.notifyDataSetChanged();
				areaAdapter.notifyDataSetChanged();
				// Zone entry 0 means the whole city; other zones wait for a choice in the second
				// list.
				if (position == 0) {
					view_mapMode.getLayout_Screening().getTextView_zone().setText("区域");
					view_mapMode.getLayout_Screening().getTextView_zone().hidePopup();
					m_RentHouseList.setCityPartitionId(null);
					m_RentHouseList.setBusinessAreaId(null);

					showForFilter();
				}
				break;
			case R.id.partition: // 区域second
				areaAdapter.setSelection(position);
				areaAdapter.notifyDataSetChanged();
				if (position == 0) {
					// The zone list has a leading whole-city entry, so zoneIndex - 1 is the
					// partition index. Area entry 0 means the whole partition, so business areas
					// are offset by one. Example: zoneIndex 3 and position 2 select partition 2
					// and business area 1.
					m_RentHouseList.setCityPartitionId(m_screening.getCityPartitions().get(zoneIndex - 1).getTableId());
					m_RentHouseList.setBusinessAreaId(null);
					view_mapMode.getLayout_Screening().getTextView_zone().setText(m_screening.getMapZoneList().get(zoneIndex));
				} else {
					m_RentHouseList.setCityPartitionId(m_screening.getCityPartitions().get(zoneIndex - 1).getTableId());
					m_RentHouseList.setBusinessAreaId(m_screening.getCityPartitions().get(zoneIndex - 1).getBusinessAreaSet().get(position - 1).getTableId());
					view_mapMode.getLayout_Screening().getTextView_zone().setText(m_screening.getMapBusinessAreas().get(zoneIndex).get(position));
				}
				view_mapMode.getLayout_Screening().getTextView_zone().hidePopup();
				showForFilter();
				break;

			case R.id.type: // 更多
				// invisibleList hides all sub-lists and recomputes the markers of entries 0 to 2
				// from their adapters; the tapped entry is then marked and its own sub-list shown.
				invisibleList();
				m_screening.getMapRentMoreList().get(position).setSelector(true);
				switch (position) {
					case 0:
						view_mapMode.getLayout_Screening().getListView_room().setVisibility(View.VISIBLE);
						break;
					case 1:
						view_mapMode.getLayout_Screening().getListView_feature().setVisibility(View.VISIBLE);
						break;
					case 2:
						view_mapMode.getLayout_Screening().getListView_square().setVisibility(View.VISIBLE);
						break;
					case 3:
						view_mapMode.getLayout_Screening().getListView_sort().setVisibility(View.VISIBLE);
						break;
				}
				moreAdapter.notifyDataSetChanged();
				break;

			case R.id.room: // 户型
				if (position == 0) {
					m_RentHouseList.setRoom(null);
				}
				// The last room entry opens a room/hall dialog, and the filter is set only when
				// that dialog is saved. The other entries use the position as the room count
				// (position 2 means 2 rooms), with 0 meaning any room count.
				if (position == m_screening.getHouseType().size() - 1) {
					ScreenCustomUtil.showScreenCustom(context, new String[] { "自定义户型", "室", "厅" }, new Dialog_ScreenCustom.SaveListener() {

						@Override
						public void save(Integer editBefore, Integer editAfter) {
							if (editBefore == null && editAfter == null) {
								Toast.makeText(context, "没有输入您需要的户型", Toast.LENGTH_SHORT).show();
							} else {
								m_RentHouseList.setRoom(editBefore);
								m_RentHouseList.setHall(editAfter);
								view_mapMode.getLayout_Screening().getTextView_more().hidePopup();
								showForFilter();
							}
						}
					});
				} else {
					m_RentHouseList.setRoom(position == 0 ? null : position);
					m_RentHouseList.setHall(null);
				}
				roomAdapter.setSelection(position);
				roomAdapter.notifyDataSetChanged();
				break;

			case R.id.feature: // 特色
				if (position == 0) {
					m_RentHouseList.setFeature(null);
				} else {
					m_RentHouseList.setFeature(m_screening.getSaleFeature().get(position));
				}

				featureAdapter.setSelection(position);
				featureAdapter.notifyDataSetChanged();
				break;
			case R.id.square: // 面积

				if (position == 0) {
					m_RentHouseList.setTheType(null);
				} else {
					// The label at the chosen position is itself the filter value.
					m_RentHouseList.setTheType(m_screening.getRentType().get(position));
				}
				squareAdapter.setSelection(position);
				squareAdapter.notifyDataSetChanged();
				break;

			case R.id.sort: // 排序
				if (position == 0) {
					m_RentHouseList.setHouseType(null);
				} else {
					m_RentHouseList.setHouseType(m_screening.getKinds().get(position));
				}
				kindAdapter.setSelection(position);
				kindAdapter.notifyDataSetChanged();
				break;
			// 来源
			case R.id.source:
				// Entry 0 ("unlimited") clears all source flags. Entries 1 to 3 toggle
				// independently and turn unlimited off. Because every row is deselected first, the
				// toggle below always reselects entry 0.
				if (position == 0) {
					for (int i = 0; i < m_screening.getSourceList().size(); i++) {
						m_screening.getSourceList().get(i).setSelector(false);
					}
					m_RentHouseList.setIsHaveSourcePersonal(null);
					m_RentHouseList.setIsHaveSourceZhiwu(null);
					m_RentHouseList.setIsHaveSourceBroker(null);
					m_RentHouseList.setIsUnlimited(true);
				} else {
					m_screening.getSourceList().get(0).setSelector(false);
					m_RentHouseList.setIsUnlimited(false);
				}
				m_screening.getSourceList().get(position).setSelector(!m_screening.getSourceList().get(position).isSelector());
				sourceAdapter.notifyDataSetChanged();
				switch (position) {
					case 1: // 个人
						// Null and false both become true, and true becomes false.
						m_RentHouseList.setIsHaveSourcePersonal(m_RentHouseList.getIsHaveSourcePersonal() != null && m_RentHouseList.getIsHaveSourcePersonal() ? false : true);
						break;
					case 2:
						m_RentHouseList.setIsHaveSourceZhiwu(m_RentHouseList.getIsHaveSourceZhiwu() != null && m_RentHouseList.getIsHaveSourceZhiwu() ? false : true);
						break;
					case 3: // 经纪人
						m_RentHouseList.setIsHaveSourceBroker(m_RentHouseList.getIsHaveSourceBroker() != null && m_RentHouseList.getIsHaveSourceBroker() ? false : true);
						break;
				}

				break;

			// 租金
			case R.id.total:
				rentPriceAdapter.setSelection(position);
				rentPriceAdapter.notifyDataSetChanged();
				// Preset entries cover 500-wide bands: position p gives (p-1)*500 to p*500. For
				// example, position 3 gives 1000 to 1500. Position 0 removes both limits.
				if (position < m_screening.getTotalList().size() - 2) {
					if (position == 0) {
						m_RentHouseList.setLowerRent(null);
						m_RentHouseList.setUpperRent(null);
					} else {
						int lowerRent = (position - 1) * 500;
						int upperRent = (position) * 500;
						m_RentHouseList.setLowerRent(lowerRent);
						m_RentHouseList.setUpperRent(upperRent);
					}
				} else if (position == m_screening.getTotalList().size() - 2) {
					// The second-to-last entry is open-ended. For example, position 10 sets a
					// minimum of 4500 with no upper limit.
					m_RentHouseList.setLowerRent((position - 1) * 500);
					m_RentHouseList.setUpperRent(null);
				} else if (position == m_screening.getTotalList().size() - 1) {
					// The custom dialog sets the label, hides the popup and refetches itself when
					// saved, so the early break skips the shared label and refetch below.
					ScreenCustomUtil.showScreenCustom(context, new String[] { "自定义价格", "-", "元" }, new Dialog_ScreenCustom.SaveListener() {
						@Override
						public void save(Integer editBefore, Integer editAfter) {
							if (editBefore == null && editAfter == null) {
								Toast.makeText(context, "没有输入您的价格", Toast.LENGTH_SHORT).show();
							} else {
								if (editBefore == null) { // 以下
									view_mapMode.getLayout_Screening().getTextView_total().setText(editAfter + "元以下");
									m_RentHouseList.setLowerRent(null);
									m_RentHouseList.setUpperRent(editAfter);
								} else if (editAfter == null) { // 以上
									view_mapMode.getLayout_Screening().getTextView_total().setText(editBefore + "元以上");
									m_RentHouseList.setLowerRent(editBefore);
									m_RentHouseList.setUpperRent(null);
								} else { // 区间
									view_mapMode.getLayout_Screening().getTextView_total().setText(editBefore + "-" + editAfter + "元");
									m_RentHouseList.setLowerRent(editBefore);
									m_RentHouseList.setUpperRent(editAfter);
								}
								view_mapMode.getLayout_Screening().getTextView_total().hidePopup();
								showForFilter();
							}

						}
					});
					break;
				}
				view_mapMode.getLayout_Screening().getTextView_total().setText(m_screening.getRentList().get(position));
				view_mapMode.getLayout_Screening().getTextView_total().hidePopup();
				showForFilter();
				break;

		}
	}

	/**
	 * Zone chosen in the first region list. It starts at 1, matching zoneAdapter's initial
	 * selection.
	 */
	private Integer zoneIndex = 1;

	// 隐藏二级列表,并按选中项更新更多列表的选中状态
	private void invisibleList() {
		view_mapMode.getLayout_Screening().getListView_room().setVisibility(View.INVISIBLE);
		view_mapMode.getLayout_Screening().getListView_feature().setVisibility(View.INVISIBLE);
		view_mapMode.getLayout_Screening().getListView_square().setVisibility(View.INVISIBLE);
		view_mapMode.getLayout_Screening().getListView_sort().setVisibility(View.INVISIBLE);
		// A selection below 1 (the default entry or none) clears that category's marker in the
		// "more" list.
		if (roomAdapter.getSelection() < 1) {
			m_screening.getMapRentMoreList().get(0).setSelector(false);
		} else {
			m_screening.getMapRentMoreList().get(0).setSelector(true);
		}
		if (featureAdapter.getSelection() < 1) {
			m_screening.getMapRentMoreList().get(1).setSelector(false);
		} else {
			m_screening.getMapRentMoreList().get(1).setSelector(true);
		}
		if (squareAdapter.getSelection() < 1) {
			m_screening.getMapRentMoreList().get(2).setSelector(false);
		} else {
			m_screening.getMapRentMoreList().get(2).setSelector(true);
		}
	}

	/**
	 * 清除所有Overlay
	 * 
	 * @param view
	 */
	public void clearOverlay(View view) {
		mBaiduMap.clear();
	}

	/**
	 * 重新添加Overlay
	 * 
	 * @param view
	 */
	public void resetOverlay(View view) {
		// Only clears the overlays; nothing is added back here.
		clearOverlay(null);
	}

	@Override
	protected void onPause() {
		// Forwards the activity's pause and resume to the MapView, as the Baidu map SDK requires.
		mMapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mMapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Location updates stop first. mMapView is set to null before the overlays are freed, so a
		// fix that arrives late returns early in onReceiveLocation instead of touching the
		// destroyed map.
		mLocClient.stop();
		// 关闭定位图层
		mBaiduMap.setMyLocationEnabled(false);
		mMapView.onDestroy();
		mMapView = null;
		clearForDestroy(); // 清除地图覆盖物
		super.onDestroy();
	}

	/**
	 * 定位SDK监听函数
	 */
	public class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {

			// The mMapView null check is what makes a fix delivered after onDestroy a no-op.
			if (location == null || mMapView == null)
				return;
			MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
					// 此处设置开发者获取到的方向信息，顺时针0-360
					.direction(100).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
			mBaiduMap.setMyLocationData(locData);

			// Saved for the locate button, which centres the map on the last fix.
			locationLast = location;
		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

	/**
	 * Called when the user finishes drawing, with the rectangle's edges. It maps up/left to
	 * top-left latitude/longitude and down/right to bottom-right, requests communities without
	 * clearing the map, then returns the controls to the "清除" state.
	 */
	private MapDrawSearchLayout.DrawSearchCallback drawSearchCallback = new MapDrawSearchLayout.DrawSearchCallback() {
		@Override
		public void onDrawEnd(double left, double up, double right, double down) {

			addCommunityOnMap(up, left, down, right, true, false);

			isDrawing = false;
			view_mapMode.getBorder().setVisibility(View.GONE);
			view_mapMode.getBorder().startAnimation(outAnimation);
			btn_drawsearch.setText("清除");
		}
	};

	/**
	 * Central refetch entry point. It uses the saved bounds, or the current view when none are
	 * saved, grows them by 0.02 degrees on every side, and requests communities for that area.
	 * Example: a saved top-left at (30.00, 120.00) is sent as (30.02, 119.98).
	 */
	private void showForFilter() {
		if (mBaiduMap.getMapStatus().zoom < 14.5F) {
			clear();
			lastTopLeft = null;
			lastBottomRight = null;
		} else {
			if (lastTopLeft == null || lastBottomRight == null) {
				Projection projection = mBaiduMap.getProjection();
				LatLng topLeft = projection.fromScreenLocation(new Point(0, 0));
				LatLng bottomRight = projection.fromScreenLocation(new Point(mMapView.getWidth(), mMapView.getHeight()));

				lastTopLeft = topLeft;
				lastBottomRight = bottomRight;
			}
			addCommunityOnMap(lastTopLeft.latitude + 0.02d, lastTopLeft.longitude - 0.02d, lastBottomRight.latitude - 0.02d, lastBottomRight.longitude + 0.02d, false, false);
		}
	}

}
