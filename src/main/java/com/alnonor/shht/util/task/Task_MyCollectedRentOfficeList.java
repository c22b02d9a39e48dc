/*
 * Pages through the user's collected rent offices. Each request sends the page number and the page
 * size.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.TuMyCollectedRentOfficeList;
import com.alnonor.shht.webinterface.model.W_MyCollectedRentOfficeList;

import java.util.List;

public class Task_MyCollectedRentOfficeList extends Task_Base{
	public Task_MyCollectedRentOfficeList(Context context, List list,
			BaseAdapter adapter,ITaskListener listener) {
		super(context, list, adapter, listener);
	}

	@Override
	public void post(SHHTAjaxCallBack callBack, int pageNumber) {
		new TuMyCollectedRentOfficeList(callBack, pageNumber, countPerPage).post();
	}

	@Override
	public void onGetResult(String strMsg) {
		W_MyCollectedRentOfficeList w = TuMyCollectedRentOfficeList.getSuccessResult(strMsg);
		// The response's page number and page count replace the local counter, so hasMore follows
		// the server.
		pageNumber = w.getPageNumber();
		totalPage = w.getTotalPage();
		list.addAll(w.getRentOfficeList());
		// An empty page makes onSuccess start any next task instead of reporting completion.
		onSuccess(w.getRentOfficeList());
	}

	@Override
	public void readDataFromDatabase() {
	}
}
