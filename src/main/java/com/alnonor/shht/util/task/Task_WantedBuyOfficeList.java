/*
 * Fetches buy-wanted office listings page by page with the M_WantedBuyList filter given at
 * construction. post sends the page number, countPerPage and the filter through
 * TWantedBuyOfficeList. onGetResult parses the reply, stores the paging data and the total in
 * count, appends the offices to the shared list and passes that page to onSuccess.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_WantedBuyList;
import com.alnonor.shht.webinterface.TWantedBuyOfficeList;
import com.alnonor.shht.webinterface.model.W_WantedBuyOfficeList;

import java.util.List;

public class Task_WantedBuyOfficeList extends Task_WantedBuyListBase {

	public Task_WantedBuyOfficeList(Context context, List list,
			M_WantedBuyList m_WantedBuyList, BaseAdapter adapter,
			ITaskListener listener) {
		super(context, list, adapter, listener);
		// Set after super because the base constructor does not accept the filter.
		this.m_WantedBuyList = m_WantedBuyList;
	}

	@Override
	public void post(SHHTAjaxCallBack callBack, int pageNumber) {
		// The argument order here is page, size, filter, unlike TWantedBuyHouseList, which takes
		// the filter first.
		new TWantedBuyOfficeList(callBack, pageNumber, countPerPage, m_WantedBuyList).post();
	}

	@Override
	public void onGetResult(String result) {
		W_WantedBuyOfficeList w = TWantedBuyOfficeList.getSuccessResult(result);
		pageNumber = w.getPageNumber();
		totalPage = w.getTotalPage();
		count = w.getTotalCount();

		// Appends rather than replaces, so the list holds every page fetched so far.
		list.addAll(w.getWantedBuyOfficeList());
		onSuccess(w.getWantedBuyOfficeList());
	}

	@Override
	public void readDataFromDatabase() {
	}

	@Override
	public int getCount() {
		return count;
	}

}
