/*
 * Shows the user's collected rent-house listings and opens a detail screen when one is tapped.
 * onAttach builds the view holder from the host activity. onCreateView then calls init, which
 * creates the shared list, the inner adapter that reads it, and the task, and starts that task.
 * The task gets the list, the adapter and this fragment as its listener. The adapter calls the
 * task again when the last row is drawn, and onCompleted ends the list's refresh state.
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

import com.alnonor.shht.activity.Activity_RentHouseDetail;
import com.alnonor.shht.customv_view.Item_RentHouse;
import com.alnonor.shht.util.task.ITaskListener;
import com.alnonor.shht.util.task.Task_MyCollectedRentHouseList;
import com.alnonor.shht.view.View_MyCollectionForRentHouse;
import com.alnonor.shht.webinterface.model.W_RentHouse;

import java.util.ArrayList;
import java.util.List;

public class Fragment_MyCollectionForRentHouse extends Fragment implements
		ITaskListener, AdapterView.OnItemClickListener {

	private Context context;

	private View_MyCollectionForRentHouse view_MyCollectionForRentHouse;

	private Task_MyCollectedRentHouseList task_MyCollectedRentHouseList;

	private List<W_RentHouse> rentHouseList;

	private RentHouseCollectedAdapter adapter;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity is the Context for the view holder, every row view, the task and the
		// detail Intent.
		context = activity;
		view_MyCollectionForRentHouse = new View_MyCollectionForRentHouse(
				context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// init runs on every onCreateView, so a recreated view gets a new empty list, adapter and
		// task, and loading starts again.
		init();
		return view_MyCollectionForRentHouse.getView();
	}

	private void init() {
		// Must exist before the adapter is attached, because getCount and getView read this field
		// directly.
		rentHouseList = new ArrayList<W_RentHouse>();
		adapter = new RentHouseCollectedAdapter();
		view_MyCollectionForRentHouse.getListView_rentHouse().setAdapter(
				adapter);
		// The task gets the same list and adapter the ListView shows, plus this fragment so
		// onCompleted can be called back.
		task_MyCollectedRentHouseList = new Task_MyCollectedRentHouseList(
				context, rentHouseList, adapter, this);
		task_MyCollectedRentHouseList.excute();
		view_MyCollectionForRentHouse.getListView_rentHouse()
				.setOnItemClickListener(this);
	}

	class RentHouseCollectedAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return rentHouseList.size();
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
			Item_RentHouse item;
			if (convertView == null) {
				item = new Item_RentHouse(context);
			} else {
				// The cast holds because this adapter only ever returns Item_RentHouse rows for
				// the ListView to recycle.
				item = (Item_RentHouse) convertView;
			}
			item.setData(context, rentHouseList.get(position));

			// load the next page once the last item is shown
			if (position == rentHouseList.size() - 1
					&& task_MyCollectedRentHouseList.needFresh()) {
				task_MyCollectedRentHouseList.excute();
			}
			return item;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// ListView positions count header rows first; with one header, a tap at position 1 maps to
		// list index 0.
		position -= view_MyCollectionForRentHouse.getListView_rentHouse()
				.getHeaderViewsCount();
		if (position < 0) {
			return;
		}
		// The whole item goes into the Intent under "RentHouseDetail", so W_RentHouse must be
		// Serializable or Parcelable for this putExtra to compile.
		startActivity(new Intent(context, Activity_RentHouseDetail.class)
				.putExtra("RentHouseDetail", rentHouseList.get(position)));
	}

	@Override
	public void onCompleted() {
		// Callback from the task this fragment was handed to in init; tells the list its refresh
		// is complete.
		view_MyCollectionForRentHouse.getListView_rentHouse()
				.onRefreshComplete();
	}

}
