/*
 * Lists the user's collected sale-office entries and opens a detail screen for a tapped entry. The
 * host activity becomes the Context in onAttach, where the view holder is also built. onCreateView
 * runs init, which creates the list shared by the adapter and the task, attaches the adapter and
 * starts the task with this fragment as listener. The adapter may start the task again from the
 * last row, and onCompleted ends the list's refresh state. Unlike the item passed in the other
 * collection screens, the detail screen here gets only the tapped entry's table id.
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

import com.alnonor.shht.activity.Activity_SaleOfficeDetail;
import com.alnonor.shht.customv_view.Item_SaleOffice;
import com.alnonor.shht.util.task.ITaskListener;
import com.alnonor.shht.util.task.Task_MyCollectedSaleOfficeList;
import com.alnonor.shht.view.View_MyCollectionForSaleOffice;
import com.alnonor.shht.webinterface.model.W_SaleOffice;

import java.util.ArrayList;
import java.util.List;

public class Fragment_MyCollectionForSaleOffice extends Fragment implements
		ITaskListener, AdapterView.OnItemClickListener {

	private Context context;

	private View_MyCollectionForSaleOffice view_MyCollectionForSaleOffice;

	private Task_MyCollectedSaleOfficeList task_MyCollectedSaleOfficeList;

	private List<W_SaleOffice> saleOfficeList;

	private SaleOfficeCollectedAdapter adapter;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Serves as Context for the view holder, each row, the task and the detail Intent.
		context = activity;
		view_MyCollectionForSaleOffice = new View_MyCollectionForSaleOffice(
				context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Since init runs on each view creation, every new view starts empty and triggers a new
		// load.
		init();
		return view_MyCollectionForSaleOffice.getView();
	}

	private void init() {
		// Must exist before setAdapter, because the adapter reads this list for its count and
		// rows.
		saleOfficeList = new ArrayList<W_SaleOffice>();
		adapter = new SaleOfficeCollectedAdapter();
		view_MyCollectionForSaleOffice.getListView_saleOffice().setAdapter(
				adapter);
		// The task shares this list and adapter with the ListView and calls back onCompleted on
		// this fragment.
		task_MyCollectedSaleOfficeList = new Task_MyCollectedSaleOfficeList(
				context, saleOfficeList, adapter, this);
		task_MyCollectedSaleOfficeList.excute();
		view_MyCollectionForSaleOffice.getListView_saleOffice()
				.setOnItemClickListener(this);
	}

	class SaleOfficeCollectedAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return saleOfficeList.size();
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
			Item_SaleOffice item;
			if (convertView == null) {
				item = new Item_SaleOffice(context);
			} else {
				// Recycled views are always Item_SaleOffice, the only type this adapter returns.
				item = (Item_SaleOffice) convertView;
			}
			item.setData(context, saleOfficeList.get(position));

			// load the next page once the last item is shown
			if (position == saleOfficeList.size() - 1
					&& task_MyCollectedSaleOfficeList.needFresh()) {
				task_MyCollectedSaleOfficeList.excute();
			}
			return item;
		}

	}

	@Override
	public void onCompleted() {
		// ITaskListener callback from the task built in init; reports the list's refresh as
		// complete.
		view_MyCollectionForSaleOffice.getListView_saleOffice()
				.onRefreshComplete();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Subtracts header rows; with one header, position 1 maps to index 0.
		position -= view_MyCollectionForSaleOffice.getListView_saleOffice()
				.getHeaderViewsCount();
		// Taps on header rows give a negative index and open nothing.
		if (position < 0) {
			return;
		}
		// Activity_SaleOfficeDetail loads the office by the id it reads under "id".
		startActivity(new Intent(context, Activity_SaleOfficeDetail.class)
				.putExtra("id", saleOfficeList.get(position).getTableId()));
	}

}
