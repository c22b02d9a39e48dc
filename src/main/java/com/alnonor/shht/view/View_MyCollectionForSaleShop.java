/*
 * Inflates fragment_collection and stores the pull-to-refresh list under R.id.content. Callers
 * obtain both through getters to fill and attach them.
 */
package com.alnonor.shht.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;

public class View_MyCollectionForSaleShop
{
	// 列表容器
	private View container;

	// 自定义下拉刷新ListView
	private PullToRefreshView listView_saleShop;

	@SuppressLint("InflateParams")
	public View_MyCollectionForSaleShop(Context context)
	{
		super();

		/*
		 * 取布局容器
		 */
		container = LayoutInflater.from(context).inflate(R.layout.fragment_collection, null);

		/*
		 * 取ListView容器
		 */
		listView_saleShop = (PullToRefreshView) container.findViewById(R.id.content);
	}

	public View getView()
	{
		return container;
	}

	/**
	 * Only the field changes; listView_saleShop stays bound to the list inside the tree that the
	 * constructor inflated.
	 */
	public void setContainer(View container)
	{
		this.container = container;
	}

	public PullToRefreshView getListView_saleShop()
	{
		return listView_saleShop;
	}

	public void setListView_saleShop(PullToRefreshView listView_saleShop)
	{
		this.listView_saleShop = listView_saleShop;
	}

}
