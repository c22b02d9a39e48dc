/*
 * Loads rent shops page by page with an M_RentShopList filter that is created empty and can be
 * read or swapped through the getter and setter. post sends that filter with the page and page
 * size. onGetResult keeps the reported total count, refreshes the page counters, appends the shops
 * to the shared list and reports the page.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_RentShopList;
import com.alnonor.shht.webinterface.TRentShopList;
import com.alnonor.shht.webinterface.model.W_RentShopList;

import java.util.List;

public class Task_RentShopList extends Task_Base
{
	private M_RentShopList m_RentShopList;
	private int total;

	public Task_RentShopList(Context context, List list, BaseAdapter adapter, ITaskListener iTaskListener)
	{
		super(context, list, adapter, iTaskListener);
		m_RentShopList = new M_RentShopList();
	}

	@Override
	public void post(SHHTAjaxCallBack shhtCallBack, int pageNumber)
	{
		new TRentShopList(shhtCallBack, pageNumber, countPerPage, m_RentShopList).post();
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
	 * The filter object itself is handed out, so edits to it reach the next request.
	 */
	public M_RentShopList getM_RentShopList()
	{
		return m_RentShopList;
	}

	public void setM_RentShopList(M_RentShopList m_RentShopList)
	{
		this.m_RentShopList = m_RentShopList;
	}

	@Override
	public void onGetResult(String result)
	{
		W_RentShopList wResult = TRentShopList.getSuccessResult(result);

		total = wResult.getTotalCount();
		pageNumber = wResult.getPageNumber();
		totalPage = wResult.getTotalPage();
		list.addAll(wResult.getRentShopList());
		onSuccess(wResult.getRentShopList());
	}

	@Override
	public void readDataFromDatabase()
	{

	}

}
