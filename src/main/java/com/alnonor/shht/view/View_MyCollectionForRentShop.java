/*
 * Inflates the shared fragment_collection layout and keeps its R.id.content pull-to-refresh list.
 * The caller populates the list and shows the root from getView.
 */
package com.alnonor.shht.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;

public class View_MyCollectionForRentShop
{
	// 列表容器
	private View container;

	// 自定义下拉刷新ListView
	private PullToRefreshView listView_rentShop;

	@SuppressLint("InflateParams")
	public View_MyCollectionForRentShop(Context context)
	{
		super();

		/*
		 * 取布局容器
		 */
		container = LayoutInflater.from(context).inflate(R.layout.fragment_collection, null);

		/*
		 * 取ListView容器
		 */
		listView_rentShop = (PullToRefreshView) container.findViewById(R.id.content);
	}

	public View getView()
	{
		return container;
	}

	/**
	 * Changing the root here does not re-run the lookup, so listView_rentShop keeps pointing at
	 * the list from the original inflate.
	 */
	public void setContainer(View container)
	{
		this.container = container;
	}

	public PullToRefreshView getListView_rentShop()
	{
		return listView_rentShop;
	}

	public void setListView_rentShop(PullToRefreshView listView_rentShop)
	{
		this.listView_rentShop = listView_rentShop;
	}

}
