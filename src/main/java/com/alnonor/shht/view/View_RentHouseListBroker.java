/*
 * Inflates the broker's rental listing screen, gives its common title bar a visible left button
 * and a fixed Chinese title for rental listings, and exposes the pull-to-refresh list for the
 * caller to fill.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;

/**
 * 出租房源 View
 */
public class View_RentHouseListBroker {
	private View container;
	private Layout_Title_Common layout_Title_Common;
	//房源列表
	private PullToRefreshView listView_rentHouseList;
	/**
	 * The title helper is built before the list lookup. Both only read the already inflated tree,
	 * so their order does not matter. A null parent means the caller must attach getView().
	 */
	public View_RentHouseListBroker(Context context)
	{
		container= LayoutInflater.from(context).inflate(
				R.layout.activity_renthouselist_broker, null);
		layout_Title_Common= new Layout_Title_Common(container);
		this.layout_Title_Common.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		this.layout_Title_Common.getTextView_title().setText("出租房源");
		listView_rentHouseList=(PullToRefreshView) container.findViewById(R.id.lv_renthouselist_broker_list);
		
	}
	public View getView()
	{
		return container;
	}
	/**
	 * Returns the same root as getView. setContainer changes what both return but not the list
	 * field or title helper.
	 */
	public View getContainer() {
		return container;
	}
	public void setContainer(View container) {
		this.container = container;
	}
	public Layout_Title_Common getLayout_Title_Common() {
		return layout_Title_Common;
	}
	public void setLayout_Title_Common(Layout_Title_Common layout_Title_Common) {
		this.layout_Title_Common = layout_Title_Common;
	}
	public PullToRefreshView getListView_rentHouseList() {
		return listView_rentHouseList;
	}
	public void setListView_rentHouseList(PullToRefreshView listView_rentHouseList) {
		this.listView_rentHouseList = listView_rentHouseList;
	}
	
}
