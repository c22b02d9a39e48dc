/*
 * Fetches rent-wanted office listings page by page with the M_WantedRentList filter supplied at
 * construction. post sends the page number, countPerPage and the filter through
 * TWantedRentOfficeList. onGetResult parses the reply, records the paging numbers and the total in
 * count, appends the offices to the shared list and hands that page to onSuccess.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_WantedRentList;
import com.alnonor.shht.webinterface.TWantedRentOfficeList;
import com.alnonor.shht.webinterface.model.W_WantedRentOfficeList;

import java.util.List;

public class Task_WantedRentOfficeList extends Task_WantedRentListBase {

	public Task_WantedRentOfficeList(Context context, List list,
			M_WantedRentList m_WantedRentList, BaseAdapter adapter,
			ITaskListener listener) {
		super(context, list, adapter, listener);
		// Assigned after super returns, because the base constructor takes no filter.
		this.m_WantedRentList = m_WantedRentList;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public void post(SHHTAjaxCallBack callBack, int pageNumber) {
		// The filter is read when post runs, so a setM_WantedRentList call affects only later
		// requests.
		new TWantedRentOfficeList(callBack, pageNumber, countPerPage, m_WantedRentList).post();
	}

	@Override
	public void onGetResult(String result) {
		W_WantedRentOfficeList w = TWantedRentOfficeList.getSuccessResult(result);
		pageNumber = w.getPageNumber();
		totalPage = w.getTotalPage();
		count = w.getTotalCount();

		// The list keeps growing by one page per reply; with 10 per page, three replies give 30
		// rows.
		list.addAll(w.getWantedRentOfficeList());
		onSuccess(w.getWantedRentOfficeList());
	}

	@Override
	public void readDataFromDatabase() {
	}

}
