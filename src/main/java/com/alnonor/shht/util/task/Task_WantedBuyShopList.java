/*
 * Fetches buy-wanted shop listings page by page with the M_WantedBuyList filter given at
 * construction. post sends the page number, countPerPage and the filter through
 * TWantedBuyShopList. onGetResult parses the reply, records the paging data and the total in
 * count, appends the shops to the shared list and then calls onSuccess with that page.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_WantedBuyList;
import com.alnonor.shht.webinterface.TWantedBuyShopList;
import com.alnonor.shht.webinterface.model.W_WantedBuyShopList;

import java.util.List;

public class Task_WantedBuyShopList extends Task_WantedBuyListBase {

	public Task_WantedBuyShopList(Context context, List list,
			M_WantedBuyList m_WantedBuyList, BaseAdapter adapter,
			ITaskListener listener) {
		super(context, list, adapter, listener);
		// The filter is assigned after super returns, because the base constructor takes no filter
		// argument.
		this.m_WantedBuyList = m_WantedBuyList;
	}


	@Override
	public int getCount(){
		// Returns the server total from the latest reply, or 0 before any reply.
		return count;
	}


	@Override
	public void post(SHHTAjaxCallBack callBack, int pageNumber) {
		new TWantedBuyShopList(callBack, pageNumber, countPerPage, m_WantedBuyList).post();
	}
	@Override
	public void onGetResult(String result) {
		W_WantedBuyShopList w = TWantedBuyShopList.getSuccessResult(result);
		pageNumber = w.getPageNumber();
		totalPage = w.getTotalPage();
		count = w.getTotalCount();

		// Rows accumulate across pages: two pages of 10 leave 20 rows in the list.
		list.addAll(w.getWantedBuyShopList());
		onSuccess(w.getWantedBuyShopList());
	}

	@Override
	public void readDataFromDatabase() {
	}

}
