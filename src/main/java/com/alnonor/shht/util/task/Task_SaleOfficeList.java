/*
 * Fetches sale-office listings page by page. post builds a TSaleOfficeList request from the page
 * number, countPerPage and the m_SaleOfficeList filter. onGetResult parses the reply, copies its
 * page number, page count and total into fields, appends the offices to the shared list and passes
 * that page to onSuccess.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_SaleOfficeList;
import com.alnonor.shht.webinterface.TSaleOfficeList;
import com.alnonor.shht.webinterface.model.W_SaleOfficeList;

import java.util.List;

public class Task_SaleOfficeList extends Task_Base {

	/**
	 * Starts as a fresh filter, so a post made before any setter call sends that object's default
	 * values.
	 */
	private M_SaleOfficeList m_SaleOfficeList = new M_SaleOfficeList();

	private int total;

	public Task_SaleOfficeList(Context context, List list, BaseAdapter adapter, ITaskListener listener) {
		super(context, list, adapter, listener);
	}

	@Override
	public void post(SHHTAjaxCallBack callBack, int pageNumber) {
		new TSaleOfficeList(callBack, pageNumber, countPerPage, m_SaleOfficeList).post();
	}

	public int getTotal() {
		return total;
	}

	/**
	 * Overwritten by the next onGetResult.
	 */
	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * Keeps the caller's object by reference. post reads this field each time it is called, so the
	 * replacement and any later edits to it apply to the next request.
	 */
	public void setM_SaleOfficeList(M_SaleOfficeList m_SaleOfficeList) {
		this.m_SaleOfficeList = m_SaleOfficeList;
	}

	@Override
	public void onGetResult(String result) {
		W_SaleOfficeList w = TSaleOfficeList.getSuccessResult(result);
		pageNumber = w.getPageNumber();
		totalPage = w.getTotalPage();
		total = w.getTotalCount();

		// Rows accumulate across pages; nothing here clears the list before appending.
		list.addAll(w.getSaleOfficeList());
		onSuccess(w.getSaleOfficeList());
	}

	@Override
	public void readDataFromDatabase() {
	}

}
