/*
 * Fetches one page of notices for the member, filtered by associated type and id. The four
 * constructor arguments become p1 to p4 in order, and getSuccessResult parses the reply into a
 * W_NoticeListForMe.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_NoticeListForMe;

public class TuNoticeListForMe extends TWebBase {

	public TuNoticeListForMe(SHHTAjaxCallBack callBack,
			Integer theAssociatedType, Integer theAssociatedId,
			Integer pageNumber, Integer countPerPage) {
		super("tuNoticeListForMe.tuhtml", callBack);
		map.put("p1", theAssociatedType);
		map.put("p2", theAssociatedId);
		// Paging follows the filter pair, so pageNumber is p3 here rather than p1 as in the
		// collected-list requests.
		map.put("p3", pageNumber);
		map.put("p4", countPerPage);
	}

	public static W_NoticeListForMe getSuccessResult(String jsonResult) {

		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_NoticeListForMe w = gson.fromJson(jsonResult,
				new TypeToken<W_NoticeListForMe>() {
				}.getType());
		return w;
	}

}
