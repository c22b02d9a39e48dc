/*
 * Lists the user's collected rent-office entries and opens a detail screen for a tapped entry. The
 * view holder is created in onAttach from the host activity. Each onCreateView runs init, which
 * builds a fresh list, an inner adapter over that list and a task. The task receives the list, the
 * adapter and this fragment, and is started at once. When the last row is drawn the adapter may
 * start the task again, and the task's onCompleted callback ends the list's refresh state.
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

import com.alnonor.shht.activity.Activity_RentOfficeDetail;
import com.alnonor.shht.customv_view.Item_RentOffice;
import com.alnonor.shht.util.task.ITaskListener;
import com.alnonor.shht.util.task.Task_MyCollectedRentOfficeList;
import com.alnonor.shht.view.View_MyCollectionForRentOffice;
import com.alnonor.shht.webinterface.model.W_RentOffice;

import java.util.ArrayList;
import java.util.List;

public class Fragment_MyCollectionForRentOffice extends Fragment implements
		ITaskListener, AdapterView.OnItemClickListener {

	private Context context;

	private View_MyCollectionForRentOffice view_MyCollectionForRentOffice;

	private Task_MyCollectedRentOfficeList task_MyCollectedRentOfficeList;

	private List<W_RentOffice> rentOfficeList;

	private RentOfficeCollectedAdapter adapter;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept as Context for building the view holder, the row views, the task and the Intent.
		context = activity;
		view_MyCollectionForRentOffice = new View_MyCollectionForRentOffice(
				context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Because init runs on every view creation, each new view starts from an empty list and
		// issues a new load.
		init();
		return view_MyCollectionForRentOffice.getView();
	}

	private void init() {
		// Created before the adapter, whose getCount and getView read this field.
		rentOfficeList = new ArrayList<W_RentOffice>();
		adapter = new RentOfficeCollectedAdapter();
		view_MyCollectionForRentOffice.getListView_rentOffice().setAdapter(
				adapter);
		// Sharing one list and adapter with the ListView lets the task's work show up in the same
		// rows; passing this makes onCompleted the task's callback.
		task_MyCollectedRentOfficeList = new Task_MyCollectedRentOfficeList(
				context, rentOfficeList, adapter, this);
		task_MyCollectedRentOfficeList.excute();
		view_MyCollectionForRentOffice.getListView_rentOffice()
				.setOnItemClickListener(this);
	}

	class RentOfficeCollectedAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return rentOfficeList.size();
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
			Item_RentOffice item;
			if (convertView == null) {
				item = new Item_RentOffice(context);
			} else {
				// Recycled rows are always Item_RentOffice, since no other view type is returned
				// here.
				item = (Item_RentOffice) convertView;
			}
			item.setData(context, rentOfficeList.get(position));

			// load the next page once the last item is shown
			if (position == rentOfficeList.size() - 1
					&& task_MyCollectedRentOfficeList.needFresh()) {
				task_MyCollectedRentOfficeList.excute();
			}
			return item;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Header rows occupy the first ListView positions; with two headers, position 2 becomes
		// list index 0.
		position -= view_MyCollectionForRentOffice.getListView_rentOffice()
				.getHeaderViewsCount();
		// A tap on a header row yields a negative index and is ignored.
		if (position < 0) {
			return;
		}
		// Passes the whole W_RentOffice under "RentOfficeDetail", which requires it to be
		// Serializable or Parcelable.
		startActivity(new Intent(context, Activity_RentOfficeDetail.class)
				.putExtra("RentOfficeDetail", rentOfficeList.get(position)));
	}

	@Override
	public void onCompleted() {
		// Called back through ITaskListener; tells the list view its refresh has finished.
		view_MyCollectionForRentOffice.getListView_rentOffice()
				.onRefreshComplete();
	}

}
