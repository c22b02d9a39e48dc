/*
 * Fetches the newest questions for the current user one page at a time. The page number and page
 * size go under positional keys p1 and p2. The static getSuccessResult decodes the reply into a
 * W_TuQuestionNewestListForMe.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TuQuestionNewestListForMe;

public class TuQuestionNewestListForMe extends TWebBase{
	public TuQuestionNewestListForMe(SHHTAjaxCallBack callBack, Integer pageNo, Integer countPerPage){
		super("tuQuestionNewestListForMe.tuhtml", callBack);
		map.put("p1", pageNo);
		map.put("p2", countPerPage);
	}
	public static W_TuQuestionNewestListForMe getSuccessResult(String jsonResult){
		// The date pattern uses 24-hour time, so an afternoon hour appears as 13 to 23.
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_TuQuestionNewestListForMe wTuQuestionNewestListForMe = gson.fromJson(jsonResult,
				new TypeToken<W_TuQuestionNewestListForMe>(){}.getType());
		return wTuQuestionNewestListForMe;
	}
}
