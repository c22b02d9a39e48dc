/*
 * Loads rent houses page by page by sending the inherited M_RentHouseList filter in a
 * metro-specific request. onGetResult records the reported total count, page number and page
 * count, then appends the houses to the shared list and reports the page.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.TRentHouseListForMetro;
import com.alnonor.shht.webinterface.model.W_TRentHouseList;

import java.util.List;

public class Task_RentHouseListForMetro extends Task_RentHouse
{
	/**
	 * Starts at 0, so getTotalCount returns 0 until the first reply has been handled, and each
	 * later reply replaces it.
	 */
	private int totalCount = 0; // 总共的条数
	
	public Task_RentHouseListForMetro(Context context, List list, BaseAdapter baseAdapter, ITaskListener iTaskListener)
	{
		super(context, list, baseAdapter, iTaskListener);
	}

	@Override
	public int getTotalCount()
	{
		return totalCount;
	}
	
	@Override
	public void post(SHHTAjaxCallBack shhtCallBack, int pageNumber)
	{
		new TRentHouseListForMetro(shhtCallBack, m_RentHouseList, pageNumber, countPerPage).post();
	}

	@Override
	public void onGetResult(String result)
	{
		W_TRentHouseList wResult = TRentHouseListForMetro.getSuccessResult(result);
		
		// 设置已经加载的页数
		this.totalCount = wResult.getTotalCount();
		pageNumber = wResult.getPageNumber();
		
		// 设置总页数
		totalPage = wResult.getTotalPage();

		// 将返回的list中的的数据加入到界面加载的总界面上
		list.addAll(wResult.getRentHouseList());
		
		// 每次得到数据调用成功函数,这时需要根据get到的数据进行操作
		onSuccess(wResult.getRentHouseList());
	}

	@Override
	public void readDataFromDatabase()
	{
		
	}

}
