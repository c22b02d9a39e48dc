/*
 * Loads rent houses page by page using the inherited M_RentHouseList filter. onGetResult keeps the
 * reply's total count for getTotalCount, updates the page counters, appends the houses to the
 * shared list and reports the page.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.TRentHouseList;
import com.alnonor.shht.webinterface.model.W_TRentHouseList;

import java.util.List;

public class Task_RentHouseList extends Task_RentHouse
{
	private int totalCount;
	public Task_RentHouseList(Context context, List list, BaseAdapter baseAdapter, ITaskListener iTaskListener)
	{
		super(context, list, baseAdapter, iTaskListener);
	}

	@Override
	public void post(SHHTAjaxCallBack shhtCallBack, int pageNumber)
	{
		new TRentHouseList(shhtCallBack, pageNumber, countPerPage, m_RentHouseList).post();		
	}

	@Override
	public int getTotalCount()
	{
		return totalCount;
	}

	@Override
	public void onGetResult(String result)
	{
		W_TRentHouseList wResult = TRentHouseList.getSuccessResult(result);
		// Overwritten by every reply, so it holds the total reported most recently, not the number
		// of items appended so far; after a first page of 10 it might read 137.
		totalCount = wResult.getTotalCount();
		pageNumber = wResult.getPageNumber();
		totalPage = wResult.getTotalPage();
		list.addAll(wResult.getRentHouseList());
		onSuccess(wResult.getRentHouseList());
	}

	@Override
	public void readDataFromDatabase()
	{
		
	}

}
