/*
 * Pages through a broker list filtered by keyword and city. Each raw broker entry is converted
 * into a broker object before it is appended to the shared list.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.TBrokerList;
import com.alnonor.shht.webinterface.model.W_Broker;
import com.alnonor.shht.webinterface.model.W_BrokerRaw;
import com.alnonor.shht.webinterface.model.W_TBrokerList;

import java.util.ArrayList;
import java.util.List;

public class Task_BrokerList extends Task_Base {
	/**
	 * Empty by default, so requests go out without a keyword filter until setKeyWord is called.
	 */
	private String keyWord = "";
	private Long cityID;
	/**
	 * Set only through setTotal; responses never change it.
	 */
	private int total;
	private TBrokerList tBrokerList;
	
	public Task_BrokerList(Context context, Long cityID, List list,
			BaseAdapter adapter,ITaskListener listener) {
		super(context, list, adapter, listener);
		this.cityID = cityID;
	}

	@Override
	public void post(SHHTAjaxCallBack callBack, int pageNumber) {
		tBrokerList = new TBrokerList(callBack, pageNumber, countPerPage, keyWord, cityID);
		tBrokerList.post();
	}
	
	public void setKeyWord(String keyWord){
		this.keyWord = keyWord;
	}

	public int getTotal() {
		return total;
	}
	
	public void setTotal(int total) {
		this.total = total;
	}

	@Override
	public void onGetResult(String strMsg) {
		W_TBrokerList w = TBrokerList.getSuccessResult(strMsg);
		// The server's page number and page count replace the local counter, so hasMore follows
		// the response.
		pageNumber = w.getPageNumber();
		totalPage = w.getTotalPage();
		List<W_BrokerRaw> listRaw = w.getBrokerList();
		if (listRaw == null) {
			// An empty substitute lets addAll proceed and makes onSuccess treat the page as empty,
			// which hands over to any next task.
			listRaw = new ArrayList<W_BrokerRaw>();
		}
		list.addAll(convertRawToReal(listRaw));
		onSuccess(listRaw);
	}
	/**
	 * Builds a new list holding each raw entry's toBroker result, in the same order.
	 */
	private List<W_Broker> convertRawToReal(List<W_BrokerRaw> listRaw){
		List<W_Broker> list = new ArrayList<W_Broker>();
		for(W_BrokerRaw raw : listRaw){
			list.add(raw.toBroker());
		}
		return list;
	}

	@Override
	public void readDataFromDatabase() {
	}
}
