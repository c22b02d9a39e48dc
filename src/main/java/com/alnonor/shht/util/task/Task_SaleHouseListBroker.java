/*
 * Loads one broker's sale-house listings page by page, with the broker id given at construction.
 * post builds and keeps a request from that id, the requested page and the inherited page size.
 * onGetResult copies the page counters from the parsed reply, appends the houses to the shared
 * list and hands that page to onSuccess.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.TSaleHouseListOfBroker;
import com.alnonor.shht.webinterface.model.W_SaleHouse;
import com.alnonor.shht.webinterface.model.W_TSaleHouseListOfBroker;

import java.util.List;

// 该经济人所有的出售房屋公盘
public class Task_SaleHouseListBroker extends Task_Base {

	private Integer brokerId;
	private int total;
	private TSaleHouseListOfBroker tSaleHouseListOfBroker;
	public Task_SaleHouseListBroker(Context context, Integer brokerId, List list, BaseAdapter adapter, ITaskListener iTaskListener) {
		super(context, list, adapter, iTaskListener);
		this.brokerId = brokerId;
	}

	public void post(SHHTAjaxCallBack shhtCallBack ,int pageNumber) {
		// The page argument shadows the inherited pageNumber field, which is only set from a reply
		// in onGetResult.
		tSaleHouseListOfBroker = new TSaleHouseListOfBroker(shhtCallBack, brokerId, pageNumber, countPerPage);
		tSaleHouseListOfBroker.post();
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	@Override
	public void onGetResult(String result) {
		
		W_TSaleHouseListOfBroker wResult = TSaleHouseListOfBroker.getSuccessResult(result);
		
		// 设置已经加载的页数
		pageNumber = wResult.getPageNumber();
		
		// 设置总页数
		totalPage = wResult.getTotalPage();

		List<W_SaleHouse> listAdd = wResult.getSaleHouseList();
		// 将返回的list中的的数据加入到界面加载的总界面上
		list.addAll(listAdd);

		// 每次得到数据调用成功函数,这时需要根据get到的数据进行操作
		onSuccess(listAdd);
	}

	@Override
	public void readDataFromDatabase() {

	}
}
