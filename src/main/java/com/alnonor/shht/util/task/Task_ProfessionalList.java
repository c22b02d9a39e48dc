/*
 * Loads a paged list of professionals filtered by business type, a keyword and the current city,
 * and turns each raw entry into a W_ServerPerson before it joins the shared list. post reads the
 * city id from CityUtil at call time and keeps the built request in a field. onGetResult updates
 * the page counters, converts and appends the page when it is present, then reports the raw page
 * to onSuccess.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.TProfessionalList;
import com.alnonor.shht.webinterface.model.W_Professional;
import com.alnonor.shht.webinterface.model.W_ServerPerson;
import com.alnonor.shht.webinterface.model.W_TProfessionalList;

import java.util.ArrayList;
import java.util.List;

/**
 * 专业顾问分页列表
 */

public class Task_ProfessionalList extends Task_Base{
    
    private Integer professionalType; //	业务类型
    private String keyWord;
    private int total;
    private TProfessionalList tProfessionalList;
    public Task_ProfessionalList(Context context, Integer professionalType, List list,BaseAdapter adapter, ITaskListener iTaskListener) {
        super(context, list, adapter, iTaskListener);
        keyWord = "";
        this.professionalType = 0;
        this.professionalType = professionalType;
    }

    public void post(SHHTAjaxCallBack shhtCallBack ,int pageNumber){
    	
    	// The city is looked up on every post, so a city change applies to the next page request
    	// without building a new task.
    	Long cityID = CityUtil.getCurCityId();
    
        tProfessionalList = new TProfessionalList(shhtCallBack, professionalType, pageNumber, countPerPage,
                keyWord, cityID);
        tProfessionalList.post();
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
		W_TProfessionalList wResult = TProfessionalList.getSuccessResult(result);
		pageNumber = wResult.getPageNumber();
		totalPage = wResult.getTotalPage();
		final List<W_Professional> listRaw = wResult.getProfessionalList();
		if (listRaw != null) {
			list.addAll(convertRawToReal(listRaw));
		}
		// onSuccess receives the unconverted W_Professional page, which may be null, while the
		// shared list holds only the converted entries.
		onSuccess(listRaw);
	}
	
	private List<W_ServerPerson> convertRawToReal(List<W_Professional> listRaw)
	{
		List<W_ServerPerson> list = new ArrayList<W_ServerPerson>();
		for (W_Professional raw : listRaw)
		{
			list.add(raw.toServerPerson());
		}
		
		return list;
	}
	@Override
	public void readDataFromDatabase() {

	}

	

}
