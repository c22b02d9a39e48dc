/*
 * Loads questions page by page with no filter beyond the page number and the inherited page size,
 * and keeps the latest request object in a field. onGetResult takes the page counters from the
 * parsed reply, appends the question page to the shared list and then passes that page to
 * onSuccess.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.TuQuestionNewestListForMe;
import com.alnonor.shht.webinterface.model.W_Question;
import com.alnonor.shht.webinterface.model.W_TuQuestionNewestListForMe;

import java.util.List;

/**
 * The list and adapter go straight to the base constructor; no other state is prepared before the
 * first post.
 */
public class Task_QuestionsOfMe extends Task_Base {

	private TuQuestionNewestListForMe tuQuestionNewestListForMe;
	private int total;

	public Task_QuestionsOfMe(Context context, List list, BaseAdapter adapter, ITaskListener iTaskListener) {
		super(context, list, adapter, iTaskListener);
	}

	public void post(SHHTAjaxCallBack shhtCallBack, int pageNumber) {
		tuQuestionNewestListForMe = new TuQuestionNewestListForMe(shhtCallBack, pageNumber, countPerPage);
		tuQuestionNewestListForMe.post();
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	@Override
	public void onGetResult(String result) {
		W_TuQuestionNewestListForMe wResult = TuQuestionNewestListForMe.getSuccessResult(result);
		pageNumber = wResult.getPageNumber();
		totalPage = wResult.getTotalPage();
		List<W_Question> listPage = wResult.getQuestionList();
		list.addAll(listPage);
		onSuccess(listPage);
	}

	@Override
	public void readDataFromDatabase() {
	}

}
