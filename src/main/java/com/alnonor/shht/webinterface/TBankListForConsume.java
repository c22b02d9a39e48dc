/*
 * Builds the tBankListForConsume.thtml request for one city and parses the JSON reply into
 * W_TBankListForConsume.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TBankListForConsume;

/**
 * 消费信贷银行列表
 */
public class TBankListForConsume extends TWebBase  {
	public TBankListForConsume(SHHTAjaxCallBack callBack, Long cityId) {
		super("tBankListForConsume.thtml", callBack);
		// The city id travels as the positional parameter p1.
		map.put("p1", cityId);
	}
	/**
	 * The anonymous TypeToken subclass only supplies the target type; for this non-generic class
	 * it matches passing the class itself.
	 */
	public static W_TBankListForConsume getSuccessResult(String jsonResult) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_TBankListForConsume wTBankListForConsume  = gson.fromJson(jsonResult, new TypeToken<W_TBankListForConsume>() {
		}.getType());
		return wTBankListForConsume;
	}
}
