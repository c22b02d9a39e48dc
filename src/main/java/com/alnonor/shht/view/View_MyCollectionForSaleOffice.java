/*
 * Wraps one parentless inflate of fragment_collection together with its R.id.content
 * pull-to-refresh list. The caller fills the list and places the root.
 */
package com.alnonor.shht.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;

public class View_MyCollectionForSaleOffice
{
	// 列表容器
	private View container;

	// 自定义下拉刷新ListView
	private PullToRefreshView listView_saleOffice;

	/**
	 * The root is inflated without a parent, and this instance gets its own copy of the layout, so
	 * the list found under R.id.content belongs to this object alone.
	 */
	@SuppressLint("InflateParams")
	public View_MyCollectionForSaleOffice(Context context)
	{
		super();

		/*
		 * 取布局容器
		 */
		container = LayoutInflater.from(context).inflate(R.layout.fragment_collection, null);

		/*
		 * 取ListView容器
		 */
		listView_saleOffice = (PullToRefreshView) container.findViewById(R.id.content);
	}

	public View getView()
	{
		return container;
	}

	/**
	 * Replacing container leaves listView_saleOffice pointing into the constructor's inflated tree.
	 */
	public void setContainer(View container)
	{
		this.container = container;
	}

	public PullToRefreshView getListView_saleOffice()
	{
		return listView_saleOffice;
	}

	public void setListView_saleOffice(PullToRefreshView listView_saleOffice)
	{
		this.listView_saleOffice = listView_saleOffice;
	}

}
