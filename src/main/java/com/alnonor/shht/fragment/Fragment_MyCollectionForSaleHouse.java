/*
 * Displays the user's collected sale-house entries and opens a detail screen when one is tapped.
 * onAttach builds the view holder with the host activity as Context. onCreateView calls init,
 * which creates the list, an adapter over it and a task. The task gets the list, the adapter and
 * this fragment as listener, and starts at once. Drawing the last row may start the task again,
 * and the task's onCompleted callback ends the list's refresh state.
 */
package com.alnonor.shht.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alnonor.shht.activity.Activity_SaleHouseDetail;
import com.alnonor.shht.customv_view.Item_SaleHouse;
import com.alnonor.shht.util.task.ITaskListener;
import com.alnonor.shht.util.task.Task_MyCollectedSaleHouseList;
import com.alnonor.shht.view.View_MyCollectionForSaleHouse;
import com.alnonor.shht.webinterface.model.W_SaleHouse;

import java.util.ArrayList;
import java.util.List;

public class Fragment_MyCollectionForSaleHouse extends Fragment implements
		ITaskListener, AdapterView.OnItemClickListener {

	private Context context;

	private View_MyCollectionForSaleHouse view_MyCollectionForSaleHouse;

	private Task_MyCollectedSaleHouseList task_MyCollectedSaleHouseList;

	private List<W_SaleHouse> salehouseList;

	private SaleHouseCollectedAdapter adapter;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Used as Context for the view holder, each Item_SaleHouse, the task and the Intent.
		context = activity;
		view_MyCollectionForSaleHouse = new View_MyCollectionForSaleHouse(
				context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Every view creation reruns init, so the list restarts empty and a new load begins.
		init();
		return view_MyCollectionForSaleHouse.getView();
	}

	private void init() {
		// Must be set before the adapter is attached, because getCount reads salehouseList.
		salehouseList = new ArrayList<W_SaleHouse>();
		adapter = new SaleHouseCollectedAdapter();
		view_MyCollectionForSaleHouse.getListView_saleHouse()
				.setAdapter(adapter);
		// Same list and adapter as the ListView, so rows reflect the task's work; this fragment
		// receives onCompleted.
		task_MyCollectedSaleHouseList = new Task_MyCollectedSaleHouseList(
				context, salehouseList, adapter, this);
		task_MyCollectedSaleHouseList.excute();
		view_MyCollectionForSaleHouse.getListView_saleHouse()
				.setOnItemClickListener(this);
	}

	class SaleHouseCollectedAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return salehouseList.size();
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
			if (convertView == null) {
				item = new Item_SaleHouse(context);
			} else {
				// The cast relies on this adapter only ever producing Item_SaleHouse rows.
				item = (Item_SaleHouse) convertView;
			}
			item.setData(context, salehouseList.get(position));

			// load the next page once the last item is shown
			if (position == salehouseList.size() - 1
					&& task_MyCollectedSaleHouseList.needFresh()) {
				task_MyCollectedSaleHouseList.excute();
			}
			return item;
		}

	}

	@Override
	public void onCompleted() {
		// Callback from the task given this fragment in init; ends the list's refresh state.
		view_MyCollectionForSaleHouse.getListView_saleHouse()
				.onRefreshComplete();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Removes header rows from the position; with one header, a tap at position 1 is list
		// index 0.
		position -= view_MyCollectionForSaleHouse.getListView_saleHouse()
				.getHeaderViewsCount();
		// Header taps produce a negative index and are ignored.
		if (position < 0) {
			return;
		}
		// The W_SaleHouse itself is put under "SaleHouseDetail", so it must be Serializable or
		// Parcelable.
		startActivity(new Intent(context, Activity_SaleHouseDetail.class)
				.putExtra("SaleHouseDetail", salehouseList.get(position)));
	}

}
