/*
 * Pages through the user's own sale houses, sending the page, the page size and the
 * M_RealEstateList query held by the base class.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_RealEstateList;
import com.alnonor.shht.webinterface.TuSaleHouseListForMe;
import com.alnonor.shht.webinterface.model.W_SaleHouseListForMe;

import java.util.List;

public class Task_MySaleHouseList extends Task_MyHouseBase {
	public Task_MySaleHouseList(Context context, M_RealEstateList m_RealEstateList, List list,
			BaseAdapter adapter,ITaskListener listener) {
		super(context, m_RealEstateList, list, adapter, listener);
	}

	@Override
	public void post(SHHTAjaxCallBack callBack, int pageNumber) {
		// The query object is read at post time, so a setM_RealEstateList call applies to the next
		// page.
		new TuSaleHouseListForMe(callBack, pageNumber, countPerPage, m_RealEstateList).post();
	}

	@Override
	public void onGetResult(String strMsg) {
		W_SaleHouseListForMe w = TuSaleHouseListForMe.getSuccessResult(strMsg);
		// The response's page number and page count replace the local counter.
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
