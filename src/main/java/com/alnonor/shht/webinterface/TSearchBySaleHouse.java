/*
 * Keyword search on tSearchBySaleHouse.thtml. Here the key is spelled keyword, whereas the list
 * requests use keyWord, and cityId comes from the caller rather than CityUtil.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TSearchByKeyword;

public class TSearchBySaleHouse extends TSearchByBase {
	public TSearchBySaleHouse(
	SHHTAjaxCallBack callBack,
	/* 城市Id */Long cityId, String keyword /* 搜索关键字 */) {
		super(/* 模板 */"tSearchBySaleHouse.thtml", callBack);

		/* 数据 */
		map.put("cityId", cityId);
		map.put("keyword", keyword);
	}

	/**
	 * Parses through the TSearchByBase override into W_TSearchByKeyword. Dates are read as
	 * yyyy-MM-dd HH:mm:ss, and a null reply returns null.
	 */
	@Override
	public W_TSearchByKeyword getSuccessResult(String jsonResult) {
		final Gson gson = new GsonBuilder().setDateFormat(
				"yyyy-MM-dd HH:mm:ss").create();
		final W_TSearchByKeyword w = gson.fromJson(jsonResult,
				new TypeToken<W_TSearchByKeyword>() {
				}.getType());
		return w;
	}
}
