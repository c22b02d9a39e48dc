/*
 * Shows one community on a Baidu map above a paged, pull-to-refresh list of its sale listings.
 * onCreate reads the community's name, coordinates, id, house count and an optional
 * M_SaleHouseList filter from the intent, then centres the map with one titled marker. It builds
 * houseListCommunityAdapter and Task_SaleHouseListOfCommunity around one shared list. onCompleted
 * is the task's callback that stops the refresh animation and the progress dialog. The adapter
 * requests more rows when the last row is drawn, a tapped row opens Activity_SaleHouseDetail, and
 * the right title button opens Activity_SaleHouseList.
 */
package com.alnonor.shht.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;
import com.alnonor.shht.customv_view.Item_SaleHouse;
import com.alnonor.shht.map.MapUtil;
import com.alnonor.shht.model.M_SaleHouseList;
import com.alnonor.shht.util.task.ITaskListener;
import com.alnonor.shht.util.task.Task_Base;
import com.alnonor.shht.util.task.Task_SaleHouseListOfCommunity;
import com.alnonor.shht.view.View_MapCommunity;
import com.alnonor.shht.webinterface.model.W_SaleHouse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Activity_MapSecondhandCommunity extends Activity_Base implements
		View.OnClickListener, ITaskListener {

	private View_MapCommunity view_MapCommunity;
	private M_SaleHouseList filter;

	private List<W_SaleHouse> list;
	private Task_SaleHouseListOfCommunity task_saleHouseList;

	// 地图相关
	private LatLng latlng;
	private List<BitmapDescriptor> descs;
	private BaiduMap mBaiduMap;
	private MapView mMapView;
	// 地图相关
	private String name;

	private int communityId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_MapCommunity = new View_MapCommunity(this.context);
		setContentView(view_MapCommunity.getView());
		Intent in = getIntent();
		name = in.getStringExtra("community_name");
		view_MapCommunity.getTextView_community().setText(name);
		// Absent extras fall back to coordinates 0,0 and community id 0, and both are used as
		// given.
		latlng = new LatLng(in.getDoubleExtra("community_latitude", 0),
				in.getDoubleExtra("community_longitude", 0));
		communityId = in.getIntExtra("community_id", 0);
		filter = (M_SaleHouseList) in.getSerializableExtra("house_filter");
		// When no house_filter is passed, an empty M_SaleHouseList stands in, so the task always
		// receives a filter object.
		if (filter == null) {
			filter = new M_SaleHouseList();
		}
		mMapView = view_MapCommunity.getmMapView();
		mMapView.showZoomControls(false);
		mBaiduMap = mMapView.getMap();
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14f);
		mBaiduMap.setMapStatus(msu);
		MapStatusUpdate u

		= MapStatusUpdateFactory.newLatLng(latlng);
		
		mBaiduMap.setMapStatus(u);
		// MapUtil.AddMarker receives descs, and onDestroy recycles whatever it holds. The title
		// combines the community name with community_houses, which is 0 when absent.
		descs = new ArrayList<BitmapDescriptor>();
		MapUtil.AddMarker(context, mBaiduMap, descs,
				MapUtil.formTitle(name, in.getIntExtra("community_houses", 0)),
				latlng, 0);

		// This list is created before initCommunityHouseList runs, because the adapter and the
		// task share this one instance.
		list = new ArrayList<W_SaleHouse>();

		initCommunityHouseList();

		setListener();
	}

	private void setListener() {
		view_MapCommunity.getTitleMap().getImageButton_leftbtn()
				.setOnClickListener(this);
		view_MapCommunity.getTitleMap().getImageButton_rightbtn()
				.setOnClickListener(this);
		view_MapCommunity.getTitleMap().getLinearLayout_search()
				.setOnClickListener(this);
		view_MapCommunity.getListView_houseList().setOnItemClickListener(onItemClickListener);
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_maptitle_search:
			setResult(RESULT_OK);
			finish();
			break;
		case R.id.ib_maptitle_leftBtn:
			finish();
			break;
		case R.id.ib_maptitle_rightBtn:
			this.startActivity(new Intent(context, Activity_SaleHouseList.class));
			break;
		}
	}

	private void initCommunityHouseList() {
		houseListCommunityAdapter adapter = new houseListCommunityAdapter(this,
				list);
		view_MapCommunity.getListView_houseList().setAdapter(adapter);

		view_MapCommunity.getListView_houseList().setonRefreshListener(
				new PullToRefreshView.OnRefreshListener() {

					@Override
					public void onRefresh() {
						// The pull listener is set before task_saleHouseList is assigned a few
						// lines down, but both happen inside onCreate, so the field is filled
						// before any pull.
						task_saleHouseList.excuteReset();
					}
				});
		task_saleHouseList = new Task_SaleHouseListOfCommunity(context, list, adapter,
				this);
		task_saleHouseList.setFilter(filter);
		task_saleHouseList.setCommunityId(communityId);
		// The adapter gets the task after both objects exist, since the task's constructor takes
		// the adapter and the adapter calls the task in getView.
		adapter.setTask(task_saleHouseList);
		// onCompleted dismisses this dialog once the task reports back.
		progressDialog.show("请稍候……");
		task_saleHouseList.excuteReset();
	}

	public void clearOverlay(View view) {
		mBaiduMap.clear();
	}

	public void resetOverlay(View view) {
		clearOverlay(null);
	}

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

	@Override
	protected void onDestroy() {

		mMapView.onDestroy();
		// The map view is destroyed first, then the field is cleared, then descriptors are
		// recycled; the loop below does not touch mMapView.
		mMapView = null;
		super.onDestroy();

		for (BitmapDescriptor d : descs) {
			d.recycle();
		}
		descs.clear();

	}

	@Override
	public void onCompleted() {
		view_MapCommunity.getListView_houseList().onRefreshComplete();
		progressDialog.dismiss();
	}
	
	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Positions from the list include header rows: with one header, position 1 is list
			// index 0. Taps that land on a header (i < 0) do nothing.
			int i = position
					- view_MapCommunity.getListView_houseList()
							.getHeaderViewsCount();
			if (i < 0) {
				return;
			}
			// The cast to Serializable selects the putExtra overload, so the tapped W_SaleHouse
			// reaches the detail screen under "SaleHouseDetail".
			Activity_MapSecondhandCommunity.this
					.startActivity(new Intent(
							Activity_MapSecondhandCommunity.this.context,
							Activity_SaleHouseDetail.class).putExtra(
							"SaleHouseDetail",
							(Serializable) Activity_MapSecondhandCommunity.this.list
									.get(i)));
		}
	};

	public class houseListCommunityAdapter extends BaseAdapter {
		private List<W_SaleHouse> list;
		private Context context;
		private Task_Base task;

		public houseListCommunityAdapter(Context context,
				List<W_SaleHouse> list) {
			this.list = list;
			this.context = context;
		}

		public Task_Base getTask() {
			return task;
		}

		public void setTask(Task_Base task) {
			this.task = task;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Item_SaleHouse item;
			// A recycled Item_SaleHouse is reused, and setData below overwrites its contents for
			// the new position.
			if (convertView == null) {
				item = new Item_SaleHouse(context);
			} else {
				item = (Item_SaleHouse) convertView;
			}
			item.setData(context, list.get(position));
			// Reaching the last row (for a list of 20, position 19) loads further rows if
			// task.needFresh() returns true. This relies on setTask having been called, and an
			// empty list never reaches it.
			if (position == list.size() - 1) {
				if (task.needFresh()) {
					task.excute();
				}
			}
			return item;
		}
	}
}
