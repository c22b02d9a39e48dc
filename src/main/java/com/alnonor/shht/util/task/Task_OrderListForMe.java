/*
 * Loads orders page by page, filtered by a type string and a state that the setters can change
 * between requests. post sends the current filter with the page number and the inherited page
 * size. onGetResult copies the page counters from the parsed reply, appends the orders to the
 * shared list, then reports that page to onSuccess.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.TuOrderListForMe;
import com.alnonor.shht.webinterface.model.W_OrderListForMe;

import java.util.List;

/**
 * 我的订单
 */
public class Task_OrderListForMe extends Task_Base
{

	private String type;
	private Integer state;
	public Task_OrderListForMe(Context context, String type,Integer state,List list, BaseAdapter baseAdapter, ITaskListener iTaskListener) {
		super(context, list, baseAdapter, iTaskListener);
		this.type = type;
		this.state = state;
	}

	@Override
	public void post(SHHTAjaxCallBack shhtCallBack, int pageNumber)
	{
		new TuOrderListForMe(shhtCallBack, type, state, pageNumber, countPerPage).post();
	}
	
	/**
	 * Takes effect only from the next post, because each request is built from this field when
	 * post is called.
	 */
	public void setType(String type) {
		this.type = type;
	}
			
	public void setState(Integer state) {
		this.state = state;
	}

	@Override
	public void onGetResult(String result)
	{
		W_OrderListForMe wResult = TuOrderListForMe.getSuccessResult(result);
		pageNumber = wResult.getPageNumber();
		totalPage = wResult.getTotalPage();
		list.addAll(wResult.getOrderList());
		onSuccess(wResult.getOrderList());
	}

	@Override
	public void readDataFromDatabase()
	{

	}

}
