/*
 * Pages through house information filtered by keyword and city, appending each returned page to
 * the shared list.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.TInformationList;
import com.alnonor.shht.webinterface.model.W_HouseInfo;
import com.alnonor.shht.webinterface.model.W_TInformationList;

import java.util.List;

public class Task_HouseInfoList extends Task_Base {
	private String keyWord;
	/**
	 * Set only through setTotal; responses never change it.
	 */
	private int total;
	private Long cityId;
	private TInformationList tInformationList;
	
	public Task_HouseInfoList(Context context, String keyWord, Long cityId, List list,
			BaseAdapter adapter,ITaskListener listener) {
		super(context, list, adapter, listener);
		// Used by every later request; setKeyWord changes it for the next post.
		this.keyWord = keyWord;
		this.cityId = cityId;
	}

	public void setKeyWord(String keyWord){
		this.keyWord = keyWord;
	}

	@Override
	public void post(SHHTAjaxCallBack callBack, int pageNumber) {
		tInformationList = new TInformationList(callBack, pageNumber, countPerPage, keyWord, cityId);
		tInformationList.post();
	}

	public int getTotal() {
		return total;
	}
	
	public void setTotal(int total) {
		this.total = total;
	}

	@Override
	public void onGetResult(String strMsg) {
		W_TInformationList w = TInformationList.getSuccessResult(strMsg);
		// The server's page number and page count replace the local counter, so hasMore follows
		// the response.
		pageNumber = w.getPageNumber();
		totalPage = w.getTotalPage();
		List<W_HouseInfo> listPage = w.getList();
		if(listPage != null){
			list.addAll(listPage);
		}
		// A null page skips addAll, and onSuccess treats it as empty, moving on to any next task.
		onSuccess(listPage);
	}

	@Override
	public void readDataFromDatabase() {
	}

}
