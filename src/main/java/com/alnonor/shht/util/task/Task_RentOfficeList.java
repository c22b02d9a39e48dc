/*
 * Loads rent offices page by page using an M_RentOfficeList filter that starts empty and can be
 * read or replaced through the getter and setter. post sends the current filter with the page and
 * the inherited page size. onGetResult stores the reported total count, updates the page counters,
 * appends the offices to the shared list and passes that page to onSuccess.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_RentOfficeList;
import com.alnonor.shht.webinterface.TRentOfficeList;
import com.alnonor.shht.webinterface.model.W_RentOfficeList;

import java.util.List;

public class Task_RentOfficeList extends Task_Base
{
	private M_RentOfficeList m_RentOfficeList;
	private int total;

	public Task_RentOfficeList(Context context, List list, BaseAdapter adapter, ITaskListener iTaskListener)
	{
		super(context, list, adapter, iTaskListener);
		m_RentOfficeList = new M_RentOfficeList();
	}

	@Override
	public void post(SHHTAjaxCallBack shhtCallBack, int pageNumber)
	{
		new TRentOfficeList(shhtCallBack, pageNumber, countPerPage, m_RentOfficeList).post();
	}

	public int getTotal()
	{
		return total;
	}

	public void setTotal(int total)
	{
		this.total = total;
	}

	/**
	 * Returns the filter object itself, so changes made through it apply to the next post.
	 */
	public M_RentOfficeList getM_RentOfficeList()
	{
		return m_RentOfficeList;
	}

	public void setM_RentOfficeList(M_RentOfficeList m_RentOfficeList)
	{
		this.m_RentOfficeList = m_RentOfficeList;
	}

	@Override
	public void onGetResult(String result)
	{
		W_RentOfficeList wResult = TRentOfficeList.getSuccessResult(result);

		total = wResult.getTotalCount();
		pageNumber = wResult.getPageNumber();
		totalPage = wResult.getTotalPage();
		list.addAll(wResult.getRentOfficeList());
		onSuccess(wResult.getRentOfficeList());
	}

	@Override
	public void readDataFromDatabase()
	{

	}

}
