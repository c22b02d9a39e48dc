/*
 * Records images against a table entry, given by an image type, a table id and a paths string, and
 * decodes the reply into a W_ImageInfoAdd.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_ImageInfoAdd;

public class TuImageInfoAdd extends TWebBase {

	public TuImageInfoAdd(SHHTAjaxCallBack callBack, String imageType,
			Integer tableId, String paths) {
		super("tuImageInfoAdd.tuhtml", callBack);
		map.put("p1", imageType);
		map.put("p2", tableId);
		// All paths travel in one string value, p3; this class does not split or check it.
		map.put("p3", paths);
	}

	public static W_ImageInfoAdd getSuccessResult(String jsonResult) {
		// Dates in the reply must follow yyyy-MM-dd HH:mm:ss or parsing throws.
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_ImageInfoAdd w = gson.fromJson(jsonResult,
				new TypeToken<W_ImageInfoAdd>() {
				}.getType());
		return w;
	}

}
