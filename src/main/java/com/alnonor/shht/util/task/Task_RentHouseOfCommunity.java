/*
 * Loads rent houses for a community page by page. The request parameters live in a
 * TRentHouseListForMap.InputParam, which setFilter and setCommunityId fill before post. Each post
 * sends the current parameters. onGetResult parses the reply as a W_TRentHouseList, keeps its
 * total count, updates the page counters and appends the houses before reporting the page.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_RentHouseList;
import com.alnonor.shht.webinterface.TRentHouseList;
import com.alnonor.shht.webinterface.TRentHouseListForMap;
import com.alnonor.shht.webinterface.model.W_TRentHouseList;

import java.util.List;

/**
 * 出租房屋地图公盘
* @see TRentHouseListForMap
 */
public class Task_RentHouseOfCommunity extends Task_Base
{
	
	private int totalCount;
	private TRentHouseListForMap.InputParam inputParam;
	public Task_RentHouseOfCommunity(Context context, List list, BaseAdapter baseAdapter, ITaskListener iTaskListener)
	{
		super(context, list, baseAdapter, iTaskListener);
		inputParam = new TRentHouseListForMap.InputParam();
	}

	@Override
	public void post(SHHTAjaxCallBack shhtCallBack, int pageNumber)
	{
		new TRentHouseListForMap(shhtCallBack, inputParam, pageNumber, countPerPage).post();
	}

	public int getTotalCount()
	{
		return totalCount;
	}

	public void setTotalCount(int totalCount)
	{
		this.totalCount = totalCount;
	}
	
	/**
	 * Copies both the filter and its rent type, taken from getTheType, into the parameters, so one
	 * M_RentHouseList sets both fields; it must be called before post to apply.
	 */
	public void setFilter(M_RentHouseList m_rentHouseList)
	{
		inputParam.setFilter(m_rentHouseList);
		inputParam.setRentType(m_rentHouseList.getTheType());
	}
	
	public void setCommunityId(int communityId)
	{
		inputParam.setCommunityId(communityId);;
	}

	@Override
	public void onGetResult(String result)
	{
		W_TRentHouseList wResult = TRentHouseList.getSuccessResult(result);
		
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
