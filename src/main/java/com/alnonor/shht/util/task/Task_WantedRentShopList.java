/*
 * Fetches rent-wanted shop listings page by page with the M_WantedRentList filter given at
 * construction. post sends the page number, countPerPage and the filter through
 * TWantedRentShopList. onGetResult parses the reply, stores the paging data and the total in
 * count, appends the shops to the shared list and then calls onSuccess with that page.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_WantedRentList;
import com.alnonor.shht.webinterface.TWantedRentShopList;
import com.alnonor.shht.webinterface.model.W_WantedRentShopList;

import java.util.List;

public class Task_WantedRentShopList extends Task_WantedRentListBase {

	public Task_WantedRentShopList(Context context, List list,
			M_WantedRentList m_WantedRentList, BaseAdapter adapter,
			ITaskListener listener) {
		super(context, list, adapter, listener);
		// Set after super, because the base constructor does not take the filter.
		this.m_WantedRentList = m_WantedRentList;
	}

	@Override
	public int getCount() {
		// Holds the total from the most recent reply, or 0 before any reply arrives.
		return count;
	}

	@Override
	public void post(SHHTAjaxCallBack callBack, int pageNumber) {
		new TWantedRentShopList(callBack, pageNumber, countPerPage, m_WantedRentList).post();
	}

	@Override
	public void onGetResult(String result) {
		W_WantedRentShopList w = TWantedRentShopList.getSuccessResult(result);
		pageNumber = w.getPageNumber();
		totalPage = w.getTotalPage();
		count = w.getTotalCount();

		list.addAll(w.getWantedRentShopList());
		// Called last, so listeners see the updated paging fields and list.
		onSuccess(w.getWantedRentShopList());
	}

	@Override
	public void readDataFromDatabase() {
	}

}
