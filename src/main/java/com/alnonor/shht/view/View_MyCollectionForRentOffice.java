/*
 * Inflates fragment_collection and holds the pull-to-refresh list under R.id.content, exposing
 * both for a caller to populate and display.
 */
package com.alnonor.shht.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;

public class View_MyCollectionForRentOffice
{
	// 列表容器
	private View container;

	// 自定义下拉刷新ListView
	private PullToRefreshView listView_rentOffice;

	/**
	 * Each call inflates a new, parentless copy of fragment_collection, so every instance owns its
	 * own list even though the layout is shared with the other collection views.
	 */
	@SuppressLint("InflateParams")
	public View_MyCollectionForRentOffice(Context context)
	{
		super();

		/*
		 * 取布局容器
		 */
		container = LayoutInflater.from(context).inflate(R.layout.fragment_collection, null);

		/*
		 * 取ListView容器
		 */
		listView_rentOffice = (PullToRefreshView) container.findViewById(R.id.content);
	}

	public View getView()
	{
		return container;
	}

	/**
	 * Replacing container does not update listView_rentOffice, which stays in the constructor's
	 * inflated tree.
	 */
	public void setContainer(View container)
	{
		this.container = container;
	}

	public PullToRefreshView getListView_rentOffice()
	{
		return listView_rentOffice;
	}

	public void setListView_rentOffice(PullToRefreshView listView_rentOffice)
	{
		this.listView_rentOffice = listView_rentOffice;
	}

}
