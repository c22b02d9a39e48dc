/*
 * Loads common questions page by page, filtered by a keyword and a city id. setKeyWord can replace
 * the keyword, while the city stays as given at construction. post builds and keeps a request from
 * the current values. onGetResult stores the reply's page counters, appends the page to the shared
 * list and passes the same page to onSuccess.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.TQuestionCommonList;
import com.alnonor.shht.webinterface.model.W_Question;
import com.alnonor.shht.webinterface.model.W_TQuestionCommonList;

import java.util.List;

/**
 * 常见问题列表
 */

public class Task_QuestionCommonList extends Task_Base {

    private String keyWord;
	private int total;
	private TQuestionCommonList tQuestionCommonList;
	private Long cityId;
    public Task_QuestionCommonList(Context context,String  keyWord,Long cityId,List list,BaseAdapter adapter, ITaskListener iTaskListener) {
        super(context, list, adapter, iTaskListener);
        this.keyWord  = keyWord;
        this.cityId = cityId;
    }

    public void post(SHHTAjaxCallBack shhtCallBack ,int pageNumber){
    	tQuestionCommonList = new TQuestionCommonList(shhtCallBack, pageNumber, countPerPage,
                keyWord, cityId);
        tQuestionCommonList.post();
    }
    /**
     * Only later posts see the new keyword, since it is read when each request is built.
     */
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
		W_TQuestionCommonList wResult = TQuestionCommonList.getSuccessResult(result);
		pageNumber = wResult.getPageNumber();
		totalPage = wResult.getTotalPage();
		List<W_Question> listPage = wResult.getQuestionCommonList();
		list.addAll(listPage);
		onSuccess(listPage);
	}
	@Override
	public void readDataFromDatabase() {


	}

}
