/*
 * Loads notices page by page. post requests one page filtered by the associated type and id fixed
 * at construction. onGetResult records the reply's paging counters, appends the page to the shared
 * list and hands the same page to onSuccess.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.TuNoticeListForMe;
import com.alnonor.shht.webinterface.model.W_NoticeListForMe;

import java.util.List;

//我的通知
public class Task_NoticeListForMe extends Task_Base
{
	private Integer theAssociatedType; // 相关类型
	private Integer theAssociatedId;  // 关联id
	public Task_NoticeListForMe(Context context, List list,BaseAdapter adapater, Integer theAssociatedType, Integer theAssociatedId, ITaskListener iTaskListener) {
		super(context, list, adapater, iTaskListener);
		this.theAssociatedType =theAssociatedType;
		this.theAssociatedId = theAssociatedId;
	}
	public void post(SHHTAjaxCallBack shhtCallBack, int pageNumber) {
		
		 new TuNoticeListForMe(shhtCallBack,theAssociatedType, theAssociatedId, pageNumber, countPerPage).post();
	}
	
	@Override
	public void onGetResult(String result) {
		W_NoticeListForMe wResult = TuNoticeListForMe.getSuccessResult(result);
		pageNumber = wResult.getPageNumber();
		totalPage = wResult.getTotalPage();
		// The shared list grows before onSuccess runs, so a listener reading it from onSuccess
		// already finds this page in it.
		list.addAll(wResult.getNoticeList());
		onSuccess(wResult.getNoticeList());
	}

	@Override
	public void readDataFromDatabase() {
		
	}

}
