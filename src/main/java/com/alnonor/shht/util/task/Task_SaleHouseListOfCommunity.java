/*
 * Loads sale-house listings for one community through the map endpoint. Callers set a community id
 * and a filter on inputParam, and post sends them with a page number and countPerPage. onGetResult
 * parses the reply, records the paging numbers and the total, appends the rows to the shared list
 * and passes that page to onSuccess.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_SaleHouseList;
import com.alnonor.shht.webinterface.TSaleHouseListForMap;
import com.alnonor.shht.webinterface.model.W_TSaleHouseListForMap;

import java.util.List;

public class Task_SaleHouseListOfCommunity extends Task_Base{

	/**
	 * One parameter object is reused for every page request, so a community id or filter set once
	 * stays in force for later pages until it is replaced.
	 */
	private TSaleHouseListForMap.InputParam inputParam = new TSaleHouseListForMap.InputParam();

	private int total;

	public Task_SaleHouseListOfCommunity(Context context, List list, BaseAdapter adapter, ITaskListener listener) {
		super(context, list, adapter, listener);
	}

	public int getTotal() {
		return total;
	}

	/**
	 * A value set here lasts only until the next reply, because onGetResult overwrites total.
	 */
	public void setTotal(int total){
		this.total = total;
	}

	public void setFilter(M_SaleHouseList m_SaleHouseList){
		inputParam.setFilter(m_SaleHouseList);
	}

	public void setCommunityId(int communityId){
		inputParam.setCommunityId(communityId);
	}

	@Override
	public void post(SHHTAjaxCallBack callBack, int pageNumber) {
		new TSaleHouseListForMap(callBack, inputParam, pageNumber, countPerPage).post();
	}

	@Override
	public void onGetResult(String result) {
		W_TSaleHouseListForMap w = TSaleHouseListForMap.getSuccessResult(result);
		pageNumber = w.getPageNumber();
		totalPage = w.getTotalPage();
		total = w.getTotalCount();

		// addAll appends rather than replaces. With 10 rows per page, after pages 1 and 2 the list
		// holds 20 rows, while total keeps the server's overall count.
		list.addAll(w.getSaleHouseList());
		onSuccess(w.getSaleHouseList());
	}

	@Override
	public void readDataFromDatabase() {
	}

}
