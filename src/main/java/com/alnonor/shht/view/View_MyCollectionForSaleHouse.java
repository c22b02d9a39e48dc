/*
 * Inflates fragment_collection and keeps the pull-to-refresh list under R.id.content. The root and
 * the list are handed to the caller through getters and setters.
 */
package com.alnonor.shht.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;

public class View_MyCollectionForSaleHouse
{
	// 列表容器
	private View container;

	// 自定义下拉刷新ListView
	private PullToRefreshView listView_saleHouse;

	/**
	 * A fresh inflate per instance means this list is distinct from the ones in the other
	 * collection views, although all of them use the same layout and id.
	 */
	@SuppressLint("InflateParams")
	public View_MyCollectionForSaleHouse(Context context)
	{
		super();

		/*
		 * 取布局容器
		 */
		container = LayoutInflater.from(context).inflate(R.layout.fragment_collection, null);

		/*
		 * 取ListView容器
		 */
		listView_saleHouse = (PullToRefreshView) container.findViewById(R.id.content);
	}

	public View getView()
	{
		return container;
	}

	public void setContainer(View container)
	{
		this.container = container;
	}

	public PullToRefreshView getListView_saleHouse()
	{
		return listView_saleHouse;
	}

	public void setListView_saleHouse(PullToRefreshView listView_saleHouse)
	{
		this.listView_saleHouse = listView_saleHouse;
	}

}
