/*
 * Fetches buy-wanted house listings page by page, using an M_WantedBuyList filter supplied at
 * construction. post sends the filter, the page number and countPerPage through
 * TWantedBuyHouseList. onGetResult parses the reply, stores the paging data and the total, appends
 * the rows to the shared list and hands that page to onSuccess.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_WantedBuyList;
import com.alnonor.shht.webinterface.TWantedBuyHouseList;
import com.alnonor.shht.webinterface.model.W_WantedBuyHouseList;

import java.util.List;

public class Task_WantedBuyHouseList extends Task_WantedBuyListBase{

	public Task_WantedBuyHouseList(Context context, List list, M_WantedBuyList m_WantedBuyList, BaseAdapter adapter, ITaskListener listener) {
		super(context, list, adapter, listener);
		// The base constructor takes no filter, so it is assigned after super returns; during the
		// base constructor the field is still null.
		this.m_WantedBuyList = m_WantedBuyList;
	}

	@Override
	public void post(SHHTAjaxCallBack callBack, int pageNumber) {
		new TWantedBuyHouseList(callBack, m_WantedBuyList, pageNumber, countPerPage).post();
	}

	@Override
	public void onGetResult(String result) {
		W_WantedBuyHouseList w = TWantedBuyHouseList.getSuccessResult(result);
		pageNumber = w.getPageNumber();
		totalPage = w.getTotalPage();
		// The total goes into the count field inherited from Task_WantedBuyListBase, which
		// getCount returns.
		count = w.getTotalCount();

		list.addAll(w.getWantedBuyHouseList());
		// Runs after the fields and the list are updated, so anything reached from onSuccess sees
		// this page's state.
		onSuccess(w.getWantedBuyHouseList());
	}

	@Override
	public void readDataFromDatabase() {
	}

	@Override
	public int getCount() {
		return count;
	}

}
