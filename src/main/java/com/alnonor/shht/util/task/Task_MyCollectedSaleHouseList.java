/*
 * Pages through the user's collected sale houses. Each request sends the page number and the page
 * size.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.TuMyCollectedSaleHouseList;
import com.alnonor.shht.webinterface.model.W_MyCollectedSaleHouseList;

import java.util.List;

public class Task_MyCollectedSaleHouseList extends Task_Base{
	public Task_MyCollectedSaleHouseList(Context context, List list,
			BaseAdapter adapter,ITaskListener listener) {
		super(context, list, adapter, listener);
	}

	@Override
	public void post(SHHTAjaxCallBack callBack, int pageNumber) {
		new TuMyCollectedSaleHouseList(callBack, pageNumber, countPerPage).post();
	}

	@Override
	public void onGetResult(String strMsg) {
		W_MyCollectedSaleHouseList w = TuMyCollectedSaleHouseList.getSuccessResult(strMsg);
		// The response's page number and page count replace the local counter, so hasMore follows
		// the server.
		pageNumber = w.getPageNumber();
		totalPage = w.getTotalPage();
		list.addAll(w.getSaleHouseList());
		// An empty page makes onSuccess start any next task instead of reporting completion.
		onSuccess(w.getSaleHouseList());
	}

	@Override
	public void readDataFromDatabase() {
	}
}
