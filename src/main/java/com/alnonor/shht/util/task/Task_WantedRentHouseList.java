/*
 * Fetches rent-wanted house listings page by page with the M_WantedRentList filter supplied at
 * construction. post sends the page number, countPerPage and the filter through
 * TWantedRentHouseList. onGetResult parses the reply, stores the page number, page count and
 * total, appends the rows to the shared list and passes that page to onSuccess.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_WantedRentList;
import com.alnonor.shht.webinterface.TWantedRentHouseList;
import com.alnonor.shht.webinterface.model.W_WantedRentHouseList;

import java.util.List;

public class Task_WantedRentHouseList extends Task_WantedRentListBase {

	public Task_WantedRentHouseList(Context context, List list,
			M_WantedRentList m_WantedRentList, BaseAdapter adapter,
			ITaskListener listener) {
		super(context, list, adapter, listener);
		// The filter is set after super because Task_WantedRentListBase's constructor has no
		// filter parameter; until then the field is null.
		this.m_WantedRentList = m_WantedRentList;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public void post(SHHTAjaxCallBack callBack, int pageNumber) {
		new TWantedRentHouseList(callBack, pageNumber, countPerPage, m_WantedRentList).post();
	}

	@Override
	public void onGetResult(String result) {
		W_WantedRentHouseList w = TWantedRentHouseList.getSuccessResult(result);
		pageNumber = w.getPageNumber();
		totalPage = w.getTotalPage();
		// The total is stored in the inherited count, which getCount returns.
		count = w.getTotalCount();

		// Appends to earlier pages instead of replacing them.
		list.addAll(w.getWantedRentHouseList());
		onSuccess(w.getWantedRentHouseList());
	}

	@Override
	public void readDataFromDatabase() {
	}

}
