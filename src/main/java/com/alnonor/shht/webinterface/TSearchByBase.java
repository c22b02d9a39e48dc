/*
 * Common parent of the keyword searches, so callers holding this type can parse any search reply
 * through the abstract getSuccessResult.
 */
package com.alnonor.shht.webinterface;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TSearchByKeyword;

public abstract class TSearchByBase extends TWebBase {
	public TSearchByBase(/* 模板 */String url, SHHTAjaxCallBack callBack) {
		super(url, callBack);
	}

	public abstract W_TSearchByKeyword getSuccessResult(String jsonResult);
}
