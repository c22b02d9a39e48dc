/*
 * Shows the user's collected rent-shop entries in a list and starts a detail screen on tap.
 * onAttach keeps the host activity and builds the view holder. onCreateView calls init, which sets
 * up the list shared by the adapter and the task, attaches the adapter and starts the task with
 * this fragment as listener. The adapter calls the task again at the last row, and onCompleted
 * resets the list's refresh state.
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

import com.alnonor.shht.activity.Activity_RentShopDetail;
import com.alnonor.shht.customv_view.Item_RentShop;
import com.alnonor.shht.util.task.ITaskListener;
import com.alnonor.shht.util.task.Task_MyCollectedRentShopList;
import com.alnonor.shht.view.View_MyCollectionForRentShop;
import com.alnonor.shht.webinterface.model.W_RentShop;

import java.util.ArrayList;
import java.util.List;

public class Fragment_MyCollectionForRentShop extends Fragment implements
		ITaskListener, AdapterView.OnItemClickListener {

	private Context context;

	private View_MyCollectionForRentShop view_MyCollectionForRentShop;

	private Task_MyCollectedRentShopList task_MyCollectedRentShopList;

	private List<W_RentShop> rentShopList;

	private rentShopCollectedAdapter adapter;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The activity doubles as Context for every view, the task and the detail Intent.
		context = activity;
		view_MyCollectionForRentShop = new View_MyCollectionForRentShop(
				context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Runs on each view creation, replacing list, adapter and task and loading again from
		// empty.
		init();
		return view_MyCollectionForRentShop.getView();
	}

	private void init() {
		// Needed before setAdapter, as the adapter reads rentShopList for its count and rows.
		rentShopList = new ArrayList<W_RentShop>();
		adapter = new rentShopCollectedAdapter();
		view_MyCollectionForRentShop.getListView_rentShop().setAdapter(
				adapter);
		// The task works on the very list and adapter the ListView uses, and reports back to this
		// fragment through onCompleted.
		task_MyCollectedRentShopList = new Task_MyCollectedRentShopList(
				context, rentShopList, adapter, this);
		task_MyCollectedRentShopList.excute();
		view_MyCollectionForRentShop.getListView_rentShop()
				.setOnItemClickListener(this);
	}

	class rentShopCollectedAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return rentShopList.size();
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
			Item_RentShop item;
			if (convertView == null) {
				item = new Item_RentShop(context);
			} else {
				// Safe to cast because this adapter hands the ListView only Item_RentShop rows to
				// recycle.
				item = (Item_RentShop) convertView;
			}
			item.setData(context, rentShopList.get(position));

			// load the next page once the last item is shown
			if (position == rentShopList.size() - 1
					&& task_MyCollectedRentShopList.needFresh()) {
				task_MyCollectedRentShopList.excute();
			}
			return item;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Converts a ListView position to a list index; with one header, position 3 becomes index
		// 2.
		position -= view_MyCollectionForRentShop.getListView_rentShop()
				.getHeaderViewsCount();
		// Header taps give a negative index and do nothing.
		if (position < 0) {
			return;
		}
		// Sends the W_RentShop itself under "RentShopDetail", so the type must be Serializable or
		// Parcelable.
		startActivity(new Intent(context, Activity_RentShopDetail.class)
				.putExtra("RentShopDetail", rentShopList.get(position)));
	}

	@Override
	public void onCompleted() {
		// ITaskListener callback from the task started in init; marks the list's refresh as
		// complete.
		view_MyCollectionForRentShop.getListView_rentShop()
				.onRefreshComplete();
	}
}
