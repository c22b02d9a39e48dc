/*
 * Builds the tBankListForPurchase.thtml request for one city and parses the JSON reply into
 * W_TBankListForPurchase.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TBankListForPurchase;

/**
 * 获得购房信贷银行列表
 *
 */
public class TBankListForPurchase extends TWebBase{
	public TBankListForPurchase(SHHTAjaxCallBack callBack, Long cityid) {
		super("tBankListForPurchase.thtml", callBack);
		// The city id goes under p1, the same slot the consume-loan bank list uses.
		map.put("p1", cityid);
	}

	/**
	 * Date fields must arrive as yyyy-MM-dd HH:mm:ss, or Gson fails the parse with
	 * JsonSyntaxException.
	 */
	public static W_TBankListForPurchase getSuccessResult(String jsonResult) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_TBankListForPurchase wTBankListForPurchase  = gson.fromJson(jsonResult, new TypeToken<W_TBankListForPurchase>() {
		}.getType());
		return wTBankListForPurchase;
	}

}
