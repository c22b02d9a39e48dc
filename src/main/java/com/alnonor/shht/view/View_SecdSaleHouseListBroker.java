/*
 * Builds the second-hand housing list screen for a broker. It inflates its layout, sets up a
 * common title bar with a visible left button and the heading "二手房源", and finds the
 * pull-to-refresh list. Callers load and refresh list items through getListView_saleHouseList.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;

/******
 * 二手房源
 */
public class View_SecdSaleHouseListBroker {
	private View container;//布局
	private Layout_Title_Common layout_Title_Common;//标题栏
	private PullToRefreshView listView_saleHouseList;//可下拉刷新的 房源列表
	
	public View_SecdSaleHouseListBroker(Context context){
		// A null parent leaves the tree detached, so the caller attaches getView() itself.
		container = LayoutInflater.from(context).inflate(R.layout.activity_secondhandhouselist_sale_broker, null);
		layout_Title_Common = new Layout_Title_Common(container);
		layout_Title_Common.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title_Common.getTextView_title().setText("二手房源");
		// Looked up after the title bar is set up. The order is not required, because both steps
		// only search the same inflated tree.
		listView_saleHouseList = (PullToRefreshView)container.findViewById(R.id.lv_sechouselist_broker_list);
	}
	
	public View getView(){
		return this.container;
	}

	/**
	 * Returns the same reference as getView. Both accessors read the current container field.
	 */
	public View getContainer() {
		return container;
	}

	/**
	 * Changing the root does not repeat the lookups, so the list and title fields still refer to
	 * the first layout.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public Layout_Title_Common getLayout_Title_Common() {
		return layout_Title_Common;
	}

	public void setLayout_Title_Common(Layout_Title_Common layout_Title_Common) {
		this.layout_Title_Common = layout_Title_Common;
	}

	public PullToRefreshView getListView_saleHouseList() {
		return listView_saleHouseList;
	}

	public void setListView_saleHouseList(PullToRefreshView listView_saleHouseList) {
		this.listView_saleHouseList = listView_saleHouseList;
	}
}
