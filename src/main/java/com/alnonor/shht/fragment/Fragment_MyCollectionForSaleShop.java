/*
 * Shows the user's collected sale-shop entries and starts a detail screen on tap. onAttach keeps
 * the host activity and creates the view holder. onCreateView calls init, which builds the list
 * the adapter and the task share, attaches the adapter and starts the task with this fragment as
 * listener. The adapter can call the task again when the last row is drawn, and onCompleted tells
 * the list its refresh is done.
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

import com.alnonor.shht.activity.Activity_SaleShopDetail;
import com.alnonor.shht.customv_view.Item_SaleShop;
import com.alnonor.shht.util.task.ITaskListener;
import com.alnonor.shht.util.task.Task_MyCollectedSaleShopList;
import com.alnonor.shht.view.View_MyCollectionForSaleShop;
import com.alnonor.shht.webinterface.model.W_SaleShop;

import java.util.ArrayList;
import java.util.List;

public class Fragment_MyCollectionForSaleShop extends Fragment implements
		ITaskListener, AdapterView.OnItemClickListener {

	private Context context;

	private View_MyCollectionForSaleShop view_MyCollectionForSaleShop;

	private Task_MyCollectedSaleShopList task_MyCollectedSaleShopList;

	private List<W_SaleShop> saleShopList;

	private SaleShopCollectedAdapter adapter;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The activity is the Context for the view holder, rows, task and Intent.
		context = activity;
		view_MyCollectionForSaleShop = new View_MyCollectionForSaleShop(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// init reruns on every view creation, replacing the list, adapter and task and loading
		// from empty.
		init();
		return view_MyCollectionForSaleShop.getView();
	}

	private void init() {
		// Created first because the adapter's getCount and getView read saleShopList.
		saleShopList = new ArrayList<W_SaleShop>();
		adapter = new SaleShopCollectedAdapter();
		view_MyCollectionForSaleShop.getListView_saleShop().setAdapter(adapter);
		// The task uses the same list and adapter as the ListView and reports back to this
		// fragment through onCompleted.
		task_MyCollectedSaleShopList = new Task_MyCollectedSaleShopList(
				context, saleShopList, adapter, this);
		task_MyCollectedSaleShopList.excute();
		view_MyCollectionForSaleShop.getListView_saleShop()
				.setOnItemClickListener(this);
	}

	class SaleShopCollectedAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return saleShopList.size();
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
			Item_SaleShop item;
			if (convertView == null) {
				item = new Item_SaleShop(context);
			} else {
				// The cast holds because this adapter only returns Item_SaleShop rows for reuse.
				item = (Item_SaleShop) convertView;
			}
			item.setData(context, saleShopList.get(position));

			// load the next page once the last item is shown
			if (position == saleShopList.size() - 1
					&& task_MyCollectedSaleShopList.needFresh()) {
				task_MyCollectedSaleShopList.excute();
			}
			return item;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// ListView positions include headers; with one header, position 2 becomes list index 1.
		position -= view_MyCollectionForSaleShop.getListView_saleShop()
				.getHeaderViewsCount();
		// A header tap leaves a negative index and is ignored.
		if (position < 0) {
			return;
		}
		// Puts the W_SaleShop itself under "SaleShopDetail", so the type must be Serializable or
		// Parcelable.
		startActivity(new Intent(context, Activity_SaleShopDetail.class)
				.putExtra("SaleShopDetail", saleShopList.get(position)));
	}

	@Override
	public void onCompleted() {
		// Called back by the task started in init; ends the list's refresh state.
		view_MyCollectionForSaleShop.getListView_saleShop()
				.onRefreshComplete();
	}

}
