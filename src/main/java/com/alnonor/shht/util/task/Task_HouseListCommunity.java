/*
 * Pages through sale houses, using an M_SaleHouseList object as the query passed to each request,
 * and keeps the server's total item count.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_SaleHouseList;
import com.alnonor.shht.webinterface.TSaleHouseList;
import com.alnonor.shht.webinterface.model.W_TSaleHouseList;

import java.util.List;

public class Task_HouseListCommunity extends Task_Base{
	/**
	 * Starts as a fresh instance. The setter replaces it, and the change takes effect from the
	 * next post.
	 */
	private M_SaleHouseList m_SaleHouseList = new M_SaleHouseList();
	private int total;
	
	public Task_HouseListCommunity(Context context, List list,
			BaseAdapter adapter,ITaskListener listener) {
		super(context, list, adapter, listener);
	}

	@Override
	public void post(SHHTAjaxCallBack callBack, int pageNumber) {
		TSaleHouseList tSaleHouseList = new TSaleHouseList(callBack, m_SaleHouseList, pageNumber, countPerPage);
		tSaleHouseList.post();
	}

	public int getTotal() {
		return total;
	}
	
	public void setTotal(int total) {
		this.total = total;
	}

	public M_SaleHouseList getM_SaleHouseList() {
		return m_SaleHouseList;
	}

	public void setM_SaleHouseList(M_SaleHouseList m_SaleHouseList) {
		this.m_SaleHouseList = m_SaleHouseList;
	}
	

	@Override
	public void onGetResult(String strMsg) {
		W_TSaleHouseList w= TSaleHouseList.getSuccessResult(strMsg);
		pageNumber = w.getPageNumber();
		totalPage=w.getTotalPage();
		// Unlike the page fields, this holds the overall item count reported by the server.
		total=w.getTotalCount();
		// The same returned list is appended here and then passed to onSuccess, which decides
		// whether the chain moves on.
		list.addAll(w.getSaleHouseList());
		onSuccess(w.getSaleHouseList());
	}

	@Override
	public void readDataFromDatabase() {
	}
}
