/*
 * Fetches sale-shop listings page by page. post builds a TSaleShopList request from the page
 * number, countPerPage and the m_SaleShopList filter. onGetResult parses the reply, stores the
 * page number, page count and total, appends the shops to the shared list and then passes that
 * page to onSuccess.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_SaleShopList;
import com.alnonor.shht.webinterface.TSaleShopList;
import com.alnonor.shht.webinterface.model.W_SaleShopList;

import java.util.List;

public class Task_SaleShopList extends Task_Base {
	
	/**
	 * Starts as a fresh filter, so requests sent before setM_SaleShopList is called use its
	 * defaults.
	 */
	private M_SaleShopList m_SaleShopList = new M_SaleShopList();

	private int total;
	
	public Task_SaleShopList(Context context, List list, BaseAdapter adapter, ITaskListener listener) {
		super(context, list, adapter, listener);
	}

	@Override
	public void post(SHHTAjaxCallBack callBack, int pageNumber) {
		new TSaleShopList(callBack, pageNumber, countPerPage, m_SaleShopList).post();
	}
	
	public int getTotal() {
		return total;
	}

	/**
	 * Overwritten whenever onGetResult handles a reply.
	 */
	public void setTotal(int total){
		this.total = total;
	}

	/**
	 * Kept by reference and read at each post, so it affects only requests sent after this call.
	 */
	public void setM_SaleShopList(M_SaleShopList m_SaleShopList) {
		this.m_SaleShopList = m_SaleShopList;
	}

	@Override
	public void onGetResult(String result) {
		W_SaleShopList w = TSaleShopList.getSuccessResult(result);
		pageNumber = w.getPageNumber();
		totalPage = w.getTotalPage();
		total = w.getTotalCount();
		
		// Appends to the rows of earlier pages; the list grows by one page per reply.
		list.addAll(w.getSaleShopList());
		onSuccess(w.getSaleShopList());
	}

	@Override
	public void readDataFromDatabase() {
	}

}
