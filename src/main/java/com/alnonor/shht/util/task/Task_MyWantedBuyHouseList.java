/*
 * Pages through the user's own wanted-to-buy house entries, sending the page, the page size and
 * the M_RealEstateList query held by the base class.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_RealEstateList;
import com.alnonor.shht.webinterface.TuWantedBuyHouseListForMe;
import com.alnonor.shht.webinterface.model.W_WantedBuyHouseListForMe;

import java.util.List;

public class Task_MyWantedBuyHouseList extends Task_MyHouseBase {
	public Task_MyWantedBuyHouseList(Context context, M_RealEstateList m_RealEstateList, List list,
			BaseAdapter adapter,ITaskListener listener) {
		super(context, m_RealEstateList, list, adapter, listener);
	}

	@Override
	public void post(SHHTAjaxCallBack callBack, int pageNumber) {
		// The query object is read at post time, so a setM_RealEstateList call applies to the next
		// page.
		new TuWantedBuyHouseListForMe(callBack, pageNumber, countPerPage, m_RealEstateList).post();
	}

	@Override
	public void onGetResult(String strMsg) {
		W_WantedBuyHouseListForMe w = TuWantedBuyHouseListForMe.getSuccessResult(strMsg);
		// The response's page number and page count replace the local counter.
		pageNumber = w.getPageNumber();
		totalPage = w.getTotalPage();
		list.addAll(w.getWantedBuyHouseList());
		// An empty page makes onSuccess start any next task instead of reporting completion.
		onSuccess(w.getWantedBuyHouseList());
	}

	@Override
	public void readDataFromDatabase() {
	}
}
