/*
 * Loads sale-house listings for a metro search one page at a time. post sends a
 * TSaleHouseListForMetro request with the inherited m_SaleHouseList filter, the requested page and
 * countPerPage. onGetResult parses the reply, stores its paging numbers, appends the page to the
 * shared list and hands that page to onSuccess.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.TSaleHouseListForMetro;
import com.alnonor.shht.webinterface.model.W_TSaleHouseList;

import java.util.List;

public class Task_SaleHouseListForMetro extends Task_SaleHouse {

	/**
	 * Server-reported total across all pages. Only onGetResult sets it, so it stays 0 until the
	 * first reply arrives.
	 */
	private int total;
	public Task_SaleHouseListForMetro(Context context, List list, BaseAdapter adapter, ITaskListener listener){
		super(context, list, adapter, listener);
	}

	@Override
	public void post(SHHTAjaxCallBack callBack, int pageNumber){
		new TSaleHouseListForMetro(callBack, m_SaleHouseList, pageNumber, countPerPage).post();
	}

	@Override
	public int getCount(){
		return total;
	}
	@Override
	public void onGetResult(String result) {
		W_TSaleHouseList w = TSaleHouseListForMetro.getSuccessResult(result);

		// Paging fields are updated before the rows are appended and onSuccess runs, so code
		// reached from onSuccess that reads getCount or totalPage sees this reply's numbers.
		pageNumber = w.getPageNumber();
		totalPage = w.getTotalPage();
		total = w.getTotalCount();

		list.addAll(w.getSaleHouseList());
		onSuccess(w.getSaleHouseList());
	}

	@Override
	public void readDataFromDatabase() {
	}

}
