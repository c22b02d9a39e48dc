/*
 * Sends the inherited M_SaleHouseList filter with each page request. onGetResult updates the page
 * counters and the total that getCount returns, then appends the sale houses to the shared list
 * and reports the page.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.TSaleHouseList;
import com.alnonor.shht.webinterface.model.W_TSaleHouseList;

import java.util.List;

/**
 * 出售房屋搜索任务
 */
public class Task_SaleHouseList extends Task_SaleHouse
{
	private int total;
	public Task_SaleHouseList(Context context, List list,BaseAdapter baseAdapter, ITaskListener iTaskListener)
	{
		super(context, list, baseAdapter, iTaskListener);
	}

	@Override
	public void post(SHHTAjaxCallBack shhtCallBack, int pageNumber)
	{
		new TSaleHouseList(shhtCallBack, m_SaleHouseList, pageNumber, countPerPage).post();
	}

	@Override
	public int getCount()
	{
		return total;
	}

	@Override
	public void onGetResult(String result)
	{
		W_TSaleHouseList wResult = TSaleHouseList.getSuccessResult(result);
		pageNumber = wResult.getPageNumber();
		totalPage = wResult.getTotalPage();
		// Replaced on each reply; before any reply getCount returns 0, the field's default.
		total = wResult.getTotalCount();
		list.addAll(wResult.getSaleHouseList());
		onSuccess(wResult.getSaleHouseList());
	}

	@Override
	public void readDataFromDatabase()
	{
		
	}
}
