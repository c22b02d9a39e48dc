/*
 * Loads the newest questions page by page, filtered by a keyword and a city id. setKeyWord can
 * swap the keyword between requests, while the city stays fixed. post keeps the built request in a
 * field. onGetResult takes the page counters from the parsed reply, appends the questions to the
 * shared list and reports that page to onSuccess.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.TQuestionNewestList;
import com.alnonor.shht.webinterface.model.W_Question;
import com.alnonor.shht.webinterface.model.W_TQuestionNewestList;

import java.util.List;

/**
 * 最新问题列表
 */

public class Task_QuestionNewestList extends Task_Base {


	private String keyWord;
	private int total;
	private TQuestionNewestList tQuestionNewestList;
	private Long cityId;
	public Task_QuestionNewestList(Context context, String keyWord, Long cityId, List list, BaseAdapter adapter, ITaskListener iTaskListener) {
		super(context, list, adapter, iTaskListener);
		this.keyWord= "";
		this.keyWord = keyWord;
		this.cityId = cityId;
	}

	/**
	 * Here pageNumber is the parameter, which hides the inherited field of that name; the field
	 * changes only when onGetResult reads a reply.
	 */
	public void post(SHHTAjaxCallBack shhtCallBack ,int pageNumber){
		tQuestionNewestList = new TQuestionNewestList(shhtCallBack, pageNumber, countPerPage,
				keyWord, cityId);
		tQuestionNewestList.post();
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
	public void onGetResult(String result) {
		W_TQuestionNewestList wResult = TQuestionNewestList.getSuccessResult(result);
		pageNumber = wResult.getPageNumber();
		totalPage = wResult.getTotalPage();
		List<W_Question> listPage = wResult.getQuestionNewestList();
		list.addAll(listPage);
		onSuccess(listPage);
	}
	@Override
	public void readDataFromDatabase() {


	}

}
