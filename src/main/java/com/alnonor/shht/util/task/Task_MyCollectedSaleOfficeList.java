/*
 * Pages through the user's collected sale offices. Each request sends the page number and the page
 * size.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.TuMyCollectedSaleOfficeList;
import com.alnonor.shht.webinterface.model.W_MyCollectedSaleOfficeList;

import java.util.List;

public class Task_MyCollectedSaleOfficeList extends Task_Base{
	public Task_MyCollectedSaleOfficeList(Context context, List list,
			BaseAdapter adapter,ITaskListener listener) {
		super(context, list, adapter, listener);
	}

	@Override
	public void post(SHHTAjaxCallBack callBack, int pageNumber) {
		new TuMyCollectedSaleOfficeList(callBack, pageNumber, countPerPage).post();
	}

	@Override
	public void onGetResult(String strMsg) {
		W_MyCollectedSaleOfficeList w = TuMyCollectedSaleOfficeList.getSuccessResult(strMsg);
		// The response's page number and page count replace the local counter, so hasMore follows
		// the server.
		pageNumber = w.getPageNumber();
		totalPage = w.getTotalPage();
		list.addAll(w.getSaleOfficeList());
		// An empty page makes onSuccess start any next task instead of reporting completion.
		onSuccess(w.getSaleOfficeList());
	}

	@Override
	public void readDataFromDatabase() {
	}
}
