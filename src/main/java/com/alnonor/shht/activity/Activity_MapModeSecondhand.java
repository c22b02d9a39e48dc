/*
 * Shows second-hand housing communities as markers on a Baidu map and lets the user narrow them
 * with filter lists, a keyword search and a drawn region. One M_SaleHouseList holds every filter
 * choice. The list handlers change it, and showForFilter turns the current viewport, padded by
 * 0.02 degrees, into a community request through addCommunityOnMap, whose callback passes the
 * results to onGetDatas to place markers. Touch-up, map-loaded and post-locate status events
 * decide when the viewport is refetched, with lastTopLeft and lastBottomRight holding the extent
 * of the last fetch. Tapping a marker opens the community screen with the same filter, and the
 * title buttons return the filter to the caller.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapLoadedCallback;
import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.BaiduMap.OnMapTouchListener;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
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
import com.alnonor.shht.customv_view.Dialog_ScreenCustom.SaveListener;
import com.alnonor.shht.map.MapDrawSearchLayout;
import com.alnonor.shht.map.MapDrawSearchLayout.DrawSearchCallback;
import com.alnonor.shht.map.MapUtil;
import com.alnonor.shht.model.M_SaleHouseList;
import com.alnonor.shht.model.screening.M_HouseScreening;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.util.ScreenCustomUtil;
import com.alnonor.shht.view.View_MapMode;
import com.alnonor.shht.webinterface.TSaleHouseListForCommunity;
import com.alnonor.shht.webinterface.TSaleHouseListForCommunity.InputParam;
import com.alnonor.shht.webinterface.model.W_CommunityForMap;
import com.alnonor.shht.webinterface.model.W_TSaleHouseListForCommunity;
import com.alnonor.shht.webinterface.model.W_Zone;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles button clicks and list item clicks itself. The map, drawing and marker callbacks are
 * anonymous classes set up in setListener, and the location listener is an inner class registered
 * in onCreate.
 */
public class Activity_MapModeSecondhand extends Activity_Base implements
		OnClickListener, OnItemClickListener {
	// 定位相关
	private BDLocation locationLast;
	/**
	 * Started in onCreate and stopped in onDestroy; each fix it delivers goes to myListener.
	 */
	private LocationClient mLocClient;
	private MyLocationListenner myListener = new MyLocationListenner();
	private boolean isFirstLoc = true; // 是否首次定位

	// 界面元素
	private View_MapMode view_mapMode;
	/**
	 * Its text doubles as drawing state: "画图" when idle, "取消" while drawing, "清除" once drawn
	 * results are shown; onClick compares against that text.
	 */
	private Button btn_drawsearch;
	private MapView mMapView;
	private BaiduMap mBaiduMap;
	private MapDrawSearchLayout mapLayout;

	// 数据相关
	public static final String EXTRA_AREA = "com.alnonor.shht.map.area";
	public static final String KEY_WORD = "key_word";
	public static final int REQUEST_CODE_SEARCH = 1;
	public static final int REQUEST_CODE_DETAIL = 2;
	/**
	 * Option lists behind all the filter adapters, built in initPopupWindow.
	 */
	private M_HouseScreening m_screening;
	/**
	 * The single filter for this screen: taken from the caller's "house_filter" extra, sent with
	 * each request, passed to the community screen and handed back on exit.
	 */
	private M_SaleHouseList m_SaleHouseList;
	/**
	 * Markers currently on the map; emptied by clear together with the overlays.
	 */
	List<Marker> listMarker = new ArrayList<Marker>();
	/**
	 * Bitmaps used for the markers; this activity recycles them in clear and clearForDestroy.
	 */
	List<BitmapDescriptor> listDescriptors = new ArrayList<BitmapDescriptor>();
	/**
	 * True from the press that starts a drawing until that drawing ends by the draw callback, a
	 * cancel press or the locate button.
	 */
	private boolean isDrawing = false;
	private Animation inAnimation;
	private Animation outAnimation;
	/**
	 * Corners of the viewport the last fetch was based on. Null means there is no valid extent, so
	 * the next showForFilter rereads the viewport and the next touch-up always refetches. Both are
	 * reset below zoom 14.5 and after a failed request.
	 */
	private LatLng lastTopLeft = null;
	private LatLng lastBottomRight = null;
	/**
	 * Set by the locate button so that the next onMapStatusChangeFinish, after the move, reloads
	 * for the new viewport; cleared there.
	 */
	private boolean isForLocate = false;

	// 筛选适配器
	private ScreenAloneAdapter totalAdapter;
	private ScreenMoreAdapter sourceAdapter;
	private ScreenMoreAdapter moreAdapter;
	private ScreenAloneAdapter roomAdapter;
	private ScreenAloneAdapter featureAdapter;
	private ScreenAloneAdapter squareAdapter;
	private ScreenAloneAdapter sortAdapter;
	private ScreenAloneAdapter zoneAdapter;
	private ScreenAloneAdapter areaAdapter;

	/**
	 * Setup order matters: the location client must exist before MapUtil.initMap receives it, and
	 * initPopupWindow creates the adapters that the handlers attached in setListener later read
	 * and update.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		view_mapMode = new View_MapMode(context);
		setContentView(view_mapMode.getView());

		btn_drawsearch = view_mapMode.getBtn_paint();
		mapLayout = view_mapMode.getMapDrawSearchLayout();
		mMapView = mapLayout.getMapView();
		mBaiduMap = mapLayout.getBaiduMap();

		mLocClient = new LocationClient(this);
		mLocClient.registerLocationListener(myListener);
		MapUtil.initMap(mMapView, mLocClient);
		// 开启定位
		mLocClient.start();

		// 初始化动画
		inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_left_in);
		outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_right_out);

		// A missing "house_filter" extra starts an empty filter, so every later use of
		// m_SaleHouseList can skip a null check.
		m_SaleHouseList = (M_SaleHouseList) getIntent().getSerializableExtra("house_filter");
		if (m_SaleHouseList == null) {
			m_SaleHouseList = new M_SaleHouseList();
		}

		initPopupWindow();
		setListener();
	}


	/**
	 * Requests the communities inside the given box and shows them. Below zoom 14.5 no request is
	 * made: the map is cleared and the stored extent dropped, so zooming back in triggers a fresh
	 * fetch. With isForDrawing the current overlays, including the drawn shape, are kept instead
	 * of cleared first.
	 */
	private void addCommunityOnMap(double tl_lat, double tl_long, double br_lat, double br_long, boolean isForDrawing, boolean isToDetial) {
		// 判断比例尺是否符合要求
		if (mBaiduMap.getMapStatus().zoom < 14.5f) {
			clear();
			lastTopLeft = null;
			lastBottomRight = null;
		} else {
			if (!isForDrawing) {
				clear();
			}

			// 请求数据
			InputParam.Builder builder = new InputParam.Builder();
			builder.setCityId(CityUtil.getCurCityId());
			builder.setTopLeftLongitude(tl_long);
			builder.setTopLeftLatitude(tl_lat);
			builder.setLowerRightLongitude(br_long);
			builder.setLowerRightLatitude(br_lat);
			// The whole filter goes with the request, including any keyword set from the search
			// screen.
			builder.setFilter(m_SaleHouseList);
			InputParam param = builder.create();

			// isSuccess becomes true only after resultSuccess has placed the markers, so onEnd can
			// tell success from failure.
			SHHTAjaxCallBack CallBackGetList = new SHHTAjaxCallBack(context) {
				boolean isSuccess = false;

				public void resultSuccess(String jsonStr) {
					W_TSaleHouseListForCommunity wTSaleHouseListForCommunity = TSaleHouseListForCommunity
							.getSuccessResult(jsonStr);
					List<W_CommunityForMap> list = wTSaleHouseListForCommunity
							.getCommunityList();
					onGetDatas(list, isForDrawing, isToDetial);
					isSuccess = true;
				}

				@Override
				public void onEnd() {
					progressDialog.dismiss();
					// The keyword is cleared when the request ends, so a keyword from the search
					// screen applies only to the request in flight.
					m_SaleHouseList.setKeyWord(null);
					if (!isSuccess) {
						Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT)
								.show();
						// Dropping the extent makes the next touch-up refetch even if the map
						// barely moved.
						lastTopLeft = null;
						lastBottomRight = null;
					}
				}
			};
			TSaleHouseListForCommunity tSaleHouseListForCommunity = new TSaleHouseListForCommunity(
					CallBackGetList, param);
			// The dialog shown here is dismissed in onEnd.
			progressDialog.show("请稍候");
			tSaleHouseListForCommunity.post();
		}
	}

	/**
	 * 筛选条件初始化
	 */
	public void initPopupWindow() {
		// M_HouseScreening gets an empty area list here and supplies the options for all nine
		// adapters.
		List<W_Zone> areas = new ArrayList<W_Zone>();
		m_screening = new M_HouseScreening(context, areas);
		sourceAdapter = new ScreenMoreAdapter(context, m_screening.getSourceList(), true);
		totalAdapter = new ScreenAloneAdapter(context, m_screening.getTotalList());
		moreAdapter = new ScreenMoreAdapter(context, m_screening.getMapSaleMoreList(), false);
		roomAdapter = new ScreenAloneAdapter(context, m_screening.getHouseType());
		roomAdapter.setSelection(0);
		featureAdapter = new ScreenAloneAdapter(context, m_screening.getSaleFeature());
		featureAdapter.setSelection(0);
		squareAdapter = new ScreenAloneAdapter(context, m_screening.getAcreage());
		squareAdapter.setSelection(0);
		sortAdapter = new ScreenAloneAdapter(context, m_screening.getKinds());
		sortAdapter.setSelection(0);

		zoneAdapter = new ScreenAloneAdapter(context, m_screening.getMapZoneList());
		// Zone entry 1 starts selected, matching zoneIndex = 1. Entry 0 is the no-limit choice,
		// which is why partition lookups use zoneIndex - 1.
		zoneAdapter.setSelection(1);
		// Business areas for zone 1 are shown first; if that lookup throws, the list at index 0 is
		// used instead.
		try{
			areaAdapter = new ScreenAloneAdapter(context, m_screening.getMapBusinessAreas().get(1));
		}catch(Exception e){
			areaAdapter = new ScreenAloneAdapter(context, m_screening.getMapBusinessAreas().get(0));
		}
		areaAdapter.setSelection(0);

		// 监听
		view_mapMode.getLayout_Screening().getButton_sourceReset()
				.setOnClickListener(new OnClickListener() {
					// Reset returns the source list to its no-limit entry alone and clears the
					// three source flags before refetching.
					public void onClick(View v) {
						view_mapMode.getLayout_Screening().getTextView_source()
								.hidePopup();

						m_screening.getSourceList().get(0).setSelector(true);
						for (int i = 1; i < m_screening.getSourceList().size(); i++) {
							m_screening.getSourceList().get(i).setSelector(false);
						}
						m_screening.getSourceList().get(0).setSelector(true);
						sourceAdapter.notifyDataSetChanged();
						m_SaleHouseList.setIsHaveSourceBroker(null);
						m_SaleHouseList.setIsHaveSourcePersonal(null);
						m_SaleHouseList.setIsHaveSourceZhiwu(null);
						m_SaleHouseList.setIsUnlimited(true);
						showForFilter();
					}
				});
		view_mapMode.getLayout_Screening().getButton_sourceSure()
				.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						view_mapMode.getLayout_Screening().getTextView_source()
								.hidePopup();
						showForFilter();
					}
				});
		view_mapMode.getLayout_Screening().getButton_typeReset()
				.setOnClickListener(new OnClickListener() {
					// Returns the room, feature, square and sort lists to entry 0 and their filter
					// fields to defaults; date order "down" matches sort entry 0 in onItemClick.
					public void onClick(View v) {
						roomAdapter.setSelection(0);
						roomAdapter.notifyDataSetChanged();
						featureAdapter.setSelection(0);
						featureAdapter.notifyDataSetChanged();
						squareAdapter.setSelection(0);
						squareAdapter.notifyDataSetChanged();
						sortAdapter.setSelection(0);
						sortAdapter.notifyDataSetChanged();

						m_SaleHouseList.setRoom(null);
						m_SaleHouseList.setHall(null);
						m_SaleHouseList.setFeature(null);
						m_SaleHouseList.setLowerSquare(null);
						m_SaleHouseList.setUpperSquare(null);
						m_SaleHouseList.setSquareOrder(null);
						m_SaleHouseList.setPriceOrder(null);
						m_SaleHouseList.setDateOrder("down");
						m_SaleHouseList.setHouseType(null);
						view_mapMode.getLayout_Screening().getTextView_more()
								.hidePopup();
						showForFilter();
					}
				});
		view_mapMode.getLayout_Screening().getButton_typeSure()
				.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						view_mapMode.getLayout_Screening().getTextView_more()
								.hidePopup();
						showForFilter();
					}
				});

		
		// 设置适配器
		view_mapMode.getLayout_Screening().getListView_source().setAdapter(sourceAdapter);
		view_mapMode.getLayout_Screening().getListView_total().setAdapter(totalAdapter);
		view_mapMode.getLayout_Screening().getListView_type().setAdapter(moreAdapter);
		view_mapMode.getLayout_Screening().getListView_room().setAdapter(roomAdapter);
		view_mapMode.getLayout_Screening().getListView_feature().setAdapter(featureAdapter);
		view_mapMode.getLayout_Screening().getListView_square().setAdapter(squareAdapter);
		view_mapMode.getLayout_Screening().getListView_sort().setAdapter(sortAdapter);
		view_mapMode.getLayout_Screening().getListView_city().setAdapter(zoneAdapter);
		view_mapMode.getLayout_Screening().getListView_partition().setAdapter(areaAdapter);
	}

	/**
	 * 根据小区列表更新listMarker
	 * 
	 * @param communities
	 */
	private void onGetDatas(List<W_CommunityForMap> communities,
			boolean isScreening, boolean isToDetail) {
		// Null or empty results leave the map as it is; addCommunityOnMap has already cleared it
		// unless a drawing is active.
		if (communities == null || communities.size() == 0) {
			return;
		}

		// 在mapDrawSearchLayout中筛选出做算
		if (isScreening) {
			// In drawing mode the list goes to the drawing layer through screeningPoints and the
			// overlays stay. Otherwise the map is cleared before the new markers go on.
			mapLayout.screeningPoints(communities);
		} else {
			clear();
		}

		for (int i = 0; i < communities.size(); i++) {
			LatLng latlng = new LatLng(communities.get(i).getLatitude(),
					communities.get(i).getLongitude());
			String title = MapUtil.formTitle(communities.get(i).getTheName(),
					communities.get(i).getCount());
			// The loop index i is handed to AddMarker together with listDescriptors, the list that
			// clear later recycles.
			Marker marker = MapUtil.AddMarker(context, mBaiduMap,
					listDescriptors, title, latlng, i);
			// goToDetail reads these same bundle keys back when the marker is tapped.
			Bundle bundle = new Bundle();
			bundle.putString("community_name", communities.get(i).getTheName());
			bundle.putInt("community_houses", communities.get(i).getCount());
			bundle.putInt("community_id", communities.get(i).getTableId());
			marker.setExtraInfo(bundle);
			listMarker.add(marker);
		}
		// With isToDetail, the first community in the list is opened right after the markers are
		// placed.
		if (isToDetail) {
			goToDetail(communities.get(0), null);
		}
	}

	/**
	 * 跳转到小区内搜索
	 * 
	 * @param item
	 */
	private void goToDetail(W_CommunityForMap item, Marker marker) {
		// Prefers the tapped marker's bundle and position, falls back to the community item, and
		// opens nothing when both are null. The current filter travels with the intent, and a
		// RESULT_OK return is handled in onActivityResult by opening search.
		String name;
		int count;
		double lat;
		double lng;
		int cId;
		if (marker != null) {
			name = marker.getExtraInfo().getString("community_name");
			count = marker.getExtraInfo().getInt("community_houses");
			lat = marker.getPosition().latitude;
			lng = marker.getPosition().longitude;
			cId = marker.getExtraInfo().getInt("community_id");
		} else if (item != null) {
			name = item.getTheName();
			count = item.getCount();
			lat = item.getLatitude();
			lng = item.getLongitude();
			cId = item.getTableId();
		} else {
			return;
		}
		Intent intent = new Intent(context, Activity_MapSecondhandCommunity.class);
		intent.putExtra("community_name", name);
		intent.putExtra("community_houses", count);
		intent.putExtra("community_latitude", lat);
		intent.putExtra("community_longitude", lng);
		intent.putExtra("community_id", cId);
		intent.putExtra("house_filter", m_SaleHouseList);
		startActivityForResult(intent, REQUEST_CODE_DETAIL);

	}

	/**
	 * Removes every map overlay, the marker list and the drawing layer's content. Only then are
	 * the marker bitmaps recycled, after the map that drew them has been cleared.
	 */
	public void clear() {
		mBaiduMap.clear();
		listMarker.clear();
		mapLayout.clear();
		for (BitmapDescriptor d : listDescriptors) {
			d.recycle();
		}
		listDescriptors.clear();
	}

	/**
	 * Runs from onDestroy after the map view is destroyed, so it leaves mBaiduMap alone and only
	 * frees bitmaps and the drawing layer.
	 */
	public void clearForDestroy() {
		for (BitmapDescriptor d : listDescriptors) {
			d.recycle();
		}
		listDescriptors.clear();
		mapLayout.clearForDestroy();
	}

	/**
	 * Wires the title bar, locate and paint buttons to onClick, every filter list to onItemClick,
	 * and the map callbacks that decide when to reload.
	 */
	private void setListener() {
		// 地图模式标题栏
		view_mapMode.getTitleMap().getImageButton_leftbtn()
				.setOnClickListener(this);
		view_mapMode.getTitleMap().getImageButton_rightbtn()
				.setOnClickListener(this);
		view_mapMode.getTitleMap().getLinearLayout_search()
				.setOnClickListener(this);

		// 定制按钮
		view_mapMode.getBtn_locate().setOnClickListener(this);
		view_mapMode.getBtn_paint().setOnClickListener(this);

		// 画圈时的回调
		mapLayout.setDrawSearchCallback(new DrawSearchCallback() {
			// The callback supplies longitudes and latitudes in a different order than
			// addCommunityOnMap takes them, so the arguments are rearranged. The drawn box is used
			// without the 0.02 padding.
			public void onDrawEnd(double lngLeft, double latTop, double lngRigth,
					double latBottom) {
				addCommunityOnMap(latTop, lngLeft, latBottom, lngRigth, true, false);
				// Drawing ends here and the paint button now offers clearing; its next press
				// clears the drawn results and reloads the viewport.
				isDrawing = false;
				view_mapMode.getBorder().setVisibility(View.GONE);
				view_mapMode.getBorder().startAnimation(outAnimation);
				btn_drawsearch.setText("清除");
			}
		});

		// 条件筛选条
		view_mapMode.getLayout_Screening().getListView_total()
				.setOnItemClickListener(this);
		view_mapMode.getLayout_Screening().getListView_source()
				.setOnItemClickListener(this);
		view_mapMode.getLayout_Screening().getListView_type()
				.setOnItemClickListener(this);
		view_mapMode.getLayout_Screening().getListView_room()
				.setOnItemClickListener(this);
		view_mapMode.getLayout_Screening().getListView_feature()
				.setOnItemClickListener(this);
		view_mapMode.getLayout_Screening().getListView_square()
				.setOnItemClickListener(this);
		view_mapMode.getLayout_Screening().getListView_sort()
				.setOnItemClickListener(this);
		view_mapMode.getLayout_Screening().getListView_city()
				.setOnItemClickListener(this);
		view_mapMode.getLayout_Screening().getListView_partition()
				.setOnItemClickListener(this);
		// 地图上的标注被点击-->跳转到小区详情
		mBaiduMap.setOnMarkerClickListener(new OnMarkerClickListener() {
			// Any marker tap opens that community's screen.
			public boolean onMarkerClick(Marker marker) {
				goToDetail(null, marker);
				return true;
			}
		});

		// 移动或缩放地图时更新地图内容
		mBaiduMap.setOnMapTouchListener(new OnMapTouchListener() {

			public void onTouch(MotionEvent event) {
				switch (event.getAction()) {
				// The paint button is disabled while a finger is on the map and re-enabled on
				// release.
				case MotionEvent.ACTION_DOWN:
					btn_drawsearch.setEnabled(false);
					break;
				// On release the visible corners are turned into coordinates. With a stored
				// top-left of (30.10, 120.00), a new top-left of (30.11, 120.01) is inside the
				// padded extent, so nothing is fetched if the other corner is inside too; a
				// top-left of (30.13, 120.01) is outside and reloads.
				case MotionEvent.ACTION_UP:
					int width = mMapView.getWidth();
					int height = mMapView.getHeight();
					btn_drawsearch.setEnabled(true);

					Projection projection = mBaiduMap.getProjection();
					final LatLng topLeft = projection.fromScreenLocation(new Point(0,
							0));
					final LatLng bottomRight = projection
							.fromScreenLocation(new Point(width, height));
					
					// With no stored extent isInExtend would throw, so this case refetches without
					// calling it.
					if (lastTopLeft == null || lastBottomRight == null) {
						lastTopLeft = topLeft;
						lastBottomRight = bottomRight;
						showForFilter();
					} else if (!isInExtend(topLeft, bottomRight)) {
						lastTopLeft = topLeft;
						lastBottomRight = bottomRight;
						showForFilter();
					}

					break;
				}

			}
		});

		// 地图加载完毕
		mBaiduMap.setOnMapLoadedCallback(new OnMapLoadedCallback() {
			// First full load of the map: records the initial viewport and makes the first fetch.
			public void onMapLoaded() {
				Projection projection = mBaiduMap.getProjection();
				final LatLng topLeft = projection.fromScreenLocation(new Point(0, 0));
				final LatLng bottomRight = projection
						.fromScreenLocation(new Point(mMapView.getWidth(), mMapView.getHeight()));

				lastTopLeft = topLeft;
				lastBottomRight = bottomRight;

				showForFilter();
			}
		});

		// 对地图状态的监听
		mBaiduMap.setOnMapStatusChangeListener(new OnMapStatusChangeListener() {
			public void onMapStatusChangeStart(MapStatus arg0) {
			}

			// Only the move started by the locate button reloads here; ordinary pans are handled
			// on touch-up.
			public void onMapStatusChangeFinish(MapStatus arg0) {
				// 定位之后加载数据
				if (isForLocate) {
					Projection projection = mBaiduMap.getProjection();
					final LatLng topLeft = projection.fromScreenLocation(new Point(0,									0));
					final LatLng bottomRight = projection.fromScreenLocation(new Point(												mMapView.getWidth(), mMapView.getHeight()));
					lastTopLeft = topLeft;
					lastBottomRight = bottomRight;
					showForFilter();
					isForLocate = false;
				}
			}

			public void onMapStatusChange(MapStatus arg0) {
			}
		});
	}

	/**
	 * True when the new viewport lies within the last one widened by 0.02 degrees on every side.
	 * showForFilter adds that same margin to its request, so panning inside ground already fetched
	 * skips a reload. Throws when no extent is stored, so callers check for null first.
	 */
	private boolean isInExtend(LatLng topLeft, LatLng bottomRight) throws IllegalArgumentException {
		if (lastTopLeft == null || lastBottomRight == null) {
			throw new IllegalArgumentException();
		} else if (topLeft.latitude < (lastTopLeft.latitude + 0.02)
				&& topLeft.longitude > (lastTopLeft.longitude - 0.02)
				&& bottomRight.latitude > (lastBottomRight.latitude - 0.02)
				&& bottomRight.longitude < (lastBottomRight.longitude + 0.02)) {
			return true;
		} else {
			return false;
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		// 地图模式标题栏
		case R.id.ib_maptitle_leftBtn:
			Intent returnIntent = new Intent();
			// Both title buttons hand the current filter back to the list, which takes it on RESULT_OK.
			returnIntent.putExtra("house_filter", m_SaleHouseList);
			setResult(RESULT_OK, returnIntent);
			finish();
			break;
		case R.id.ib_maptitle_rightBtn:
			Intent returnIntent2 = new Intent();
			returnIntent2.putExtra("house_filter", m_SaleHouseList);
			setResult(RESULT_OK, returnIntent2);
			finish();
			break;
		case R.id.ll_maptitle_search:
			// The search screen's result comes back in onActivityResult under REQUEST_CODE_SEARCH.
			Intent searchIntent = new Intent(context, Activity_MapSearch.class);
			// 切换到搜索框
			startActivityForResult(searchIntent, REQUEST_CODE_SEARCH);
			break;
		// 其他
		case R.id.btn_maplist_locate:
			// 尚未获取到定位结果
			if (locationLast == null) {
				// Until MyLocationListenner has received a first fix, the button does nothing.
				break;
			}
			LatLng point = new LatLng(locationLast.getLatitude(),
					locationLast.getLongitude());
			MapUtil.moveToLocated(mMapView, point);
			// Ends a drawing in progress, or clears drawn results, before the paint button is
			// reset to idle.
			if (isDrawing) {
				mapLayout.endDraw(false);
				// isDrawing is true in this branch, so this expression sets it to false.
				isDrawing = !isDrawing ? true : false;
				view_mapMode.getBorder().setVisibility(View.GONE);
				view_mapMode.getBorder().startAnimation(outAnimation);
			} else if (btn_drawsearch.getText().toString().equals("清除")) {
				clear();
			}
			btn_drawsearch.setText("画图");
			// The reload waits for onMapStatusChangeFinish, once the move has settled.
			isForLocate = true;

			break;
		case R.id.btn_maplist_paint:
			// A three-state button keyed on isDrawing and its text. From idle, a press starts
			// drawing ("取消"); while drawing, a press cancels and reloads. After a drawing has
			// ended ("清除", isDrawing false), a press flips isDrawing to true, takes the first
			// branch below, clears and reloads, then sets isDrawing back to false.
			isDrawing = !isDrawing;
			if (isDrawing) {
				if (btn_drawsearch.getText().toString().equals("清除")) {
					clear();
					showForFilter();
					// isDrawing is true here, so this expression makes it false again.
					isDrawing = !isDrawing ? true : false;
					btn_drawsearch.setText("画图");
				} else {
					// Existing markers are cleared before the drawing layer starts, so only
					// results for the drawn shape will show.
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
		// A search result stores its keyword on the filter and reloads; onEnd in addCommunityOnMap
		// clears the keyword again. An OK return from the community screen opens the search
		// screen.
		if (requestCode == REQUEST_CODE_SEARCH && resultCode == RESULT_OK) {
			String keyword = data.getStringExtra(KEY_WORD);
			m_SaleHouseList.setKeyWord(keyword);
			showForFilter();
		} else if (requestCode == REQUEST_CODE_DETAIL && resultCode == RESULT_OK) {
			Intent searchIntent = new Intent(context, Activity_MapSearch.class);
			// 切换到搜索框
			startActivityForResult(searchIntent, REQUEST_CODE_SEARCH);
		}
	}

	/**
	 * Each filter list updates m_SaleHouseList. Zone, partition, non-custom price and the no-limit
	 * zone entry refetch at once. Source, room, feature, square and sort wait for their sure
	 * button, except custom room and square values, which refetch on save.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 更多条件
		switch (parent.getId()) {
		case R.id.type:
			// invisibleList hides the room, feature and square sublists and refreshes which "more"
			// entries show as set. Only then is the tapped entry marked and its sublist shown.
			invisibleList();

			m_screening.getMapSaleMoreList().get(position).setSelector(true);
			switch (position) {
			case 0:
				view_mapMode.getLayout_Screening().getListView_room()
						.setVisibility(View.VISIBLE);
				break;
			case 1:
				view_mapMode.getLayout_Screening().getListView_feature()
						.setVisibility(View.VISIBLE);
				break;
			case 2:
				view_mapMode.getLayout_Screening().getListView_square()
						.setVisibility(View.VISIBLE);
				break;
			case 3:
				view_mapMode.getLayout_Screening().getListView_sort()
						.setVisibility(View.VISIBLE);
				break;
			}
			moreAdapter.notifyDataSetChanged();
			break;

		case R.id.square:
			if (position == 0) {
				m_SaleHouseList.setLowerSquare(null);
				m_SaleHouseList.setUpperSquare(null);
				squareAdapter.setSelection(position);
				squareAdapter.notifyDataSetChanged();
			} else {
				// The last square entry opens a dialog for a custom range; a side left empty is
				// stored as null.
				if (position == m_screening.getAcreage().size() - 1) {
					ScreenCustomUtil.showScreenCustom(context, new String[] {
							"自定义面积", "-", "m²" }, new SaveListener() {
						public void save(Integer editBefore, Integer editAfter) {

							if (editBefore == null && editAfter == null) {
								Toast.makeText(context, "没有输入您需要的面积区间",
										Toast.LENGTH_SHORT).show();
							} else {
								m_SaleHouseList.setLowerSquare(editBefore);
								m_SaleHouseList.setUpperSquare(editAfter);
								view_mapMode.getLayout_Screening()
										.getTextView_more().hidePopup();
								showForFilter();
							}

						}
					});
				} else {
					position += 0;
					// Fixed entries are 50 m² bands: position 2 gives 100 to 150.
					int square1 = position * 50;
					int square2 = (position + 1) * 50;
					m_SaleHouseList.setLowerSquare(square1);
					m_SaleHouseList.setUpperSquare(square2);
					squareAdapter.setSelection(position);
					squareAdapter.notifyDataSetChanged();
				}
			}
			break;

		case R.id.feature:
			// 房源特色
			if (position == 0) {
				// Feature is sent as the label text of the chosen entry; entry 0 means no feature.
				m_SaleHouseList.setFeature(null);
			} else {
				m_SaleHouseList.setFeature(m_screening.getSaleFeature().get(position));
			}
			featureAdapter.setSelection(position);
			featureAdapter.notifyDataSetChanged();
			break;

		// Entry 0 clears rooms and hall, the last entry opens a custom room/hall dialog, and any
		// other position is used directly as the room count with hall left unset. For example,
		// position 3 sends 3 rooms.
		case R.id.room:
			// 户型

			if (position == 0) {
				m_SaleHouseList.setRoom(null);
				m_SaleHouseList.setHall(null);
			} else if (position == m_screening.getHouseType().size() - 1) {
				ScreenCustomUtil.showScreenCustom(context, new String[] {"自定义户型", "室", "厅" }, new SaveListener() {
					public void save(Integer editBefore, Integer editAfter) {

						if (editBefore == null && editAfter == null) {
							Toast.makeText(context, "没有输入您需要的户型",Toast.LENGTH_SHORT).show();
						} else {
							m_SaleHouseList.setRoom(editBefore);
							m_SaleHouseList.setHall(editAfter);
							view_mapMode.getLayout_Screening().getTextView_more().hidePopup();
							showForFilter();
						}

					}
				});
			} else {
				m_SaleHouseList.setRoom(position);
				m_SaleHouseList.setHall(null);
			}
			roomAdapter.setSelection(position);
			roomAdapter.notifyDataSetChanged();

			break;
		case R.id.city:
			zoneAdapter.setSelection(position);
			// zoneIndex remembers the zone for the partition list, whose labels are replaced with
			// that zone's business areas and left with nothing selected.
			zoneIndex = position;
			areaAdapter.setLabels(m_screening.getMapBusinessAreas().get(position));
			areaAdapter.setSelection(-1);
			zoneAdapter.notifyDataSetChanged();
			areaAdapter.notifyDataSetChanged(); // 城区改变时商圈改变
			// 改变城区
			if (position == 0) {// 城区不限时商圈也不限，更新文本
				// Only the no-limit zone applies at once; other zones wait for a partition choice.
				view_mapMode.getLayout_Screening().getTextView_zone().setText("区域");
				view_mapMode.getLayout_Screening().getTextView_zone().hidePopup();
				m_SaleHouseList.setCityPartitionId(null);
				m_SaleHouseList.setBusinessAreaId(null);
				showForFilter();
			}

			break;
		case R.id.partition:

			// Zone positions count the no-limit entry, so partition data sits at zoneIndex - 1.
			// Area position 0 is the whole partition and business areas start at position 1. For
			// example, zoneIndex 3 with position 2 picks partition 2 and its business area 1.
			if (position == 0) { // 城区级
				m_SaleHouseList.setCityPartitionId(m_screening.getCityPartitions().get(zoneIndex - 1).getTableId());
				m_SaleHouseList.setBusinessAreaId(null);
				view_mapMode.getLayout_Screening().getTextView_zone().setText(m_screening.getMapZoneList().get(zoneIndex));
			} else {// 商圈级
				// 改变商圈ID
				m_SaleHouseList.setCityPartitionId(m_screening.getCityPartitions().get(zoneIndex - 1).getTableId());
				m_SaleHouseList.setBusinessAreaId(m_screening.getCityPartitions().get(zoneIndex - 1).getBusinessAreaSet().get(position - 1).getTableId());
				view_mapMode.getLayout_Screening().getTextView_zone()
						.setText(m_screening.getMapBusinessAreas()
								.get(zoneIndex).get(position));
			}
			view_mapMode.getLayout_Screening().getTextView_zone().hidePopup();
			showForFilter();

			break;

		case R.id.sort:

			// Sort positions map as follows: 0 and 2 date down, 1 date up, 3 price up, 4 price
			// down, 5 square up, 6 square down. Each choice clears the other two orders.
			if (position == 0) {
				m_SaleHouseList.setDateOrder("down");
				m_SaleHouseList.setPriceOrder(null);
				m_SaleHouseList.setSquareOrder(null);
			}
			if (position <= 2 && position > 0) {
				m_SaleHouseList.setDateOrder(position == 1 ? "up" : "down");
				m_SaleHouseList.setPriceOrder(null);
				m_SaleHouseList.setSquareOrder(null);
			}
			if (position <= 4 && position > 2) {
				m_SaleHouseList.setPriceOrder(position == 3 ? "up" : "down");
				m_SaleHouseList.setDateOrder(null);
				m_SaleHouseList.setSquareOrder(null);
			}
			if (position > 4 && position <= 6) {
				m_SaleHouseList.setSquareOrder(position == 5 ? "up" : "down");
				m_SaleHouseList.setDateOrder(null);
				m_SaleHouseList.setPriceOrder(null);
			}

			sortAdapter.setSelection(position);
			sortAdapter.notifyDataSetChanged();

			break;
		case R.id.source:
			// Entry 0 clears every source flag and marks unlimited, and any other entry drops the
			// no-limit mark. The flip below then toggles the tapped entry, so after a reset entry
			// 0 ends up selected.
			if (position == 0) {
				for (int i = 0; i < m_screening.getSourceList().size(); i++) {
					m_screening.getSourceList().get(i).setSelector(false);
				}
				m_SaleHouseList.setIsHaveSourcePersonal(null);
				m_SaleHouseList.setIsHaveSourceZhiwu(null);
				m_SaleHouseList.setIsHaveSourceBroker(null);
				m_SaleHouseList.setIsUnlimited(true);
			} else {
				m_screening.getSourceList().get(0).setSelector(false);
				m_SaleHouseList.setIsUnlimited(false);
			}
			m_screening.getSourceList().get(position).setSelector(!m_screening.getSourceList().get(position).isSelector());
			sourceAdapter.notifyDataSetChanged();

			// A flag that was never set becomes true, and each later tap flips it.
			switch (position) {
			case 1:
				m_SaleHouseList.setIsHaveSourcePersonal(m_SaleHouseList
						.getIsHaveSourcePersonal() == null ? true : !m_SaleHouseList
						.getIsHaveSourcePersonal());
				break;
			case 2:
				m_SaleHouseList.setIsHaveSourceZhiwu(m_SaleHouseList
						.getIsHaveSourceZhiwu() == null ? true : !m_SaleHouseList
						.getIsHaveSourceZhiwu());
				break;
			case 3:
				m_SaleHouseList.setIsHaveSourceBroker(m_SaleHouseList
						.getIsHaveSourceBroker() == null ? true : !m_SaleHouseList
						.getIsHaveSourceBroker());
				break;
			}
			break;

		case R.id.total:
			totalAdapter.setSelection(position);
			totalAdapter.notifyDataSetChanged();

			// With n price entries, positions 0 to n-3 are 50-unit bands: 0 is no limit and
			// position 3 gives 100 to 150. Position n-2 is open-ended and n-1 is custom.
			if (position < m_screening.getTotalList().size() - 2) {
				if (position == 0) {
					m_SaleHouseList.setLowerPrice(null);
					m_SaleHouseList.setUpperPrice(null);
				} else {
					double price1 = (position - 1) * 50;
					double price2 = position * 50;
					m_SaleHouseList.setLowerPrice(price1);
					m_SaleHouseList.setUpperPrice(price2);
				}

			} else {
				if (position == m_screening.getTotalList().size() - 2) {
					// The second-to-last entry has no upper bound. With 10 entries, position 8
					// gives 350 and above.
					m_SaleHouseList.setLowerPrice((50.0 * (position - 1.0)));
					m_SaleHouseList.setUpperPrice(null);
				}
				// 自定义
				else if (position == m_screening.getTotalList().size() - 1) { // 自定义

					// In the custom price dialog, a side left empty leaves that bound open, and
					// the label text is built to match whichever bounds were given.
					ScreenCustomUtil.showScreenCustom(context, new String[] {
							"自定义价格", "-", "万" }, new SaveListener() {
						public void save(Integer editBefore, Integer editAfter) {

							if (editBefore == null && editAfter == null) {
								Toast.makeText(context, "没有输入您的价格",
										Toast.LENGTH_SHORT).show();
							} else {
								if (editBefore == null) {
									view_mapMode.getLayout_Screening()
											.getTextView_total()
											.setText(editAfter + "万以下");
									m_SaleHouseList.setLowerPrice(null);
									m_SaleHouseList.setUpperPrice(editAfter.doubleValue());

								} else if (editAfter == null) {
									view_mapMode.getLayout_Screening()
											.getTextView_total()
											.setText(editBefore + "万以上");
									m_SaleHouseList.setLowerPrice(editBefore.doubleValue());
									m_SaleHouseList.setUpperPrice(null);
								} else {
									view_mapMode
											.getLayout_Screening()
											.getTextView_total()
											.setText(
													editBefore + "-"
															+ editAfter + "万");
									m_SaleHouseList.setLowerPrice(editBefore.doubleValue());
									m_SaleHouseList.setUpperPrice(editAfter.doubleValue());
								}

								view_mapMode.getLayout_Screening()
										.getTextView_total().hidePopup();
								showForFilter();
							}

						}
					});
					// Returns so the label set by the dialog is not overwritten by the list entry
					// text, and nothing is fetched before the dialog saves.
					return;
				}
			}
			view_mapMode.getLayout_Screening().getTextView_total().setText(m_screening.getTotalList().get(position));
			view_mapMode.getLayout_Screening().getTextView_total().hidePopup();
			showForFilter();
			break;
		}

	}

	/**
	 * A selection below 1 means entry 0 (no limit) or nothing, so that "more" entry is shown as
	 * unset.
	 */
	private void invisibleList() {
		view_mapMode.getLayout_Screening().getListView_room()
				.setVisibility(View.INVISIBLE);
		view_mapMode.getLayout_Screening().getListView_feature()
				.setVisibility(View.INVISIBLE);
		view_mapMode.getLayout_Screening().getListView_square()
				.setVisibility(View.INVISIBLE);

		if (roomAdapter.getSelection() < 1) {
			m_screening.getMapSaleMoreList().get(0).setSelector(false);
		} else {
			m_screening.getMapSaleMoreList().get(0).setSelector(true);
		}

		if (featureAdapter.getSelection() < 1) {
			m_screening.getMapSaleMoreList().get(1).setSelector(false);
		} else {
			m_screening.getMapSaleMoreList().get(1).setSelector(true);
		}

		if (squareAdapter.getSelection() < 1) {
			m_screening.getMapSaleMoreList().get(2).setSelector(false);
		} else {
			m_screening.getMapSaleMoreList().get(2).setSelector(true);
		}

	}

	/**
	 * 清除所有图层
	 */
	public void clearOverlay(View view) {
		// Removes all overlays without touching listMarker, listDescriptors or the drawing layer.
		mBaiduMap.clear();
	}

	/**
	 * 重新添加图层
	 */
	public void resetOverlay(View view) {
		// Does only what clearOverlay does; no overlays are added back.
		clearOverlay(null);
	}

	/**
	 * 定位监听器
	 */
	public class MyLocationListenner implements BDLocationListener {
		/**
		 * mMapView is set to null in onDestroy, so fixes arriving after that are dropped.
		 */
		@Override
		public void onReceiveLocation(BDLocation location) {
			// map view 销毁后不在处理新接收的位置
			if (location == null || mMapView == null)
				return;

			MyLocationData locData;
			// The heading is fixed at 100 rather than taken from the fix; accuracy and position
			// come from the fix.
			locData = new MyLocationData.Builder().accuracy(location.getRadius())
					// 此处设置开发者获取到的方向信息，顺时针0-360
					.direction(100).latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			mBaiduMap.setMyLocationData(locData);

			// Kept for the locate button, which does nothing until this is set.
			locationLast = location;

		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

	/**
	 * The map view is paused and resumed together with the activity.
	 */
	@Override
	protected void onPause() {
		mMapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mMapView.onResume();
		super.onResume();
	}

	/**
	 * Location updates stop before the map view is destroyed and nulled. clearForDestroy runs
	 * after that, so it avoids mBaiduMap.
	 */
	@Override
	protected void onDestroy() {
		// 退出时销毁定位
		mLocClient.stop();
		// 关闭定位图层
		mBaiduMap.setMyLocationEnabled(false);
		mMapView.onDestroy();
		mMapView = null;
		clearForDestroy();
		super.onDestroy();
	}

	/**
	 * Index of the selected zone, counting the no-limit entry at 0; starts at 1 to match
	 * zoneAdapter's initial selection.
	 */
	private Integer zoneIndex = 1;

	/**
	 * Fetches for the current filter. Below zoom 14.5 it clears instead. Otherwise it uses the
	 * stored extent, reading the viewport only when none is stored, and requests that box widened
	 * by 0.02 degrees on each side.
	 */
	private void showForFilter() {
		if (mBaiduMap.getMapStatus().zoom < 14.5f) {
			clear();
			lastTopLeft = null;
			lastBottomRight = null;
		} else {
			// 首次加载地图时赋算
			if (lastTopLeft == null || lastBottomRight == null) {
				Projection projection = mBaiduMap.getProjection();
				LatLng topLeft = projection.fromScreenLocation(new Point(0,	0));
				LatLng bottomRight = projection.fromScreenLocation(new Point(mMapView.getWidth(), mMapView.getHeight()));

				lastTopLeft = topLeft;
				lastBottomRight = bottomRight;

			}
			// Example: a stored top-left of (30.10, 120.00) and bottom-right of (30.00, 120.10)
			// give a request box from (30.12, 119.98) to (29.98, 120.12).
			addCommunityOnMap(lastTopLeft.latitude + 0.02, lastTopLeft.longitude - 0.02, lastBottomRight.latitude - 0.02, lastBottomRight.longitude + 0.02, false, false);
		}
	}

}
