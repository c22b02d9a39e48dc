/*
 * Collects the parameters for a paged, filtered list request and parses the JSON reply into a
 * W_SaleShopList. It fills the same city, paging and range keys as TSaleOfficeList, but puts
 * fitManage and shopType where that class puts feature and grade. The static getSuccessResult
 * works apart from any request instance.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_SaleShopList;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.model.W_SaleShopList;

public class TSaleShopList extends TWebBase {

	/**
	 * The city id comes from CityUtil when this constructor runs. A null m throws a
	 * NullPointerException after cityId, pageNumber and countPerPage are already in the map.
	 */
	public TSaleShopList(
			SHHTAjaxCallBack callBack,
			/* 数据 */Integer pageNumber,
			Integer countPerPage, M_SaleShopList m) {
		super(/* 模板 */"tSaleShopList.thtml", callBack);

		/* 数据 */
		/* 添加固定参数 */
		map.put("cityId", CityUtil.getCurCityId());

		/* 翻页数据 */
		map.put("pageNumber", pageNumber);
		map.put("countPerPage", countPerPage);

		/* 非分类范围选取 */
		map.put("cityPartitionId", m.getCityPartitionId());
		map.put("businessAreaId", m.getBusinessAreaId());
		map.put("isUnlimited", m.getIsUnlimited());
		map.put("isHaveSourcePersonal", m.getIsHaveSourcePersonal());
		map.put("isHaveSourceBroker", m.getIsHaveSourceBroker());
		map.put("isHaveSourceZhiwu", m.getIsHaveSourceZhiwu());

		/* 其它设置 */
		map.put("lowerPrice", m.getLowerPrice());
		map.put("upperPrice", m.getUpperPrice());
		// Map keys such as fitManage and keyWord are case-sensitive strings and must match exactly
		// wherever the map is read.
		map.put("fitManage", m.getFitManage());
		map.put("lowerSquare", m.getLowerSquare());
		map.put("upperSquare", m.getUpperSquare());
		map.put("dateOrder", m.getDateOrder());
		map.put("priceOrder", m.getPriceOrder());
		map.put("squareOrder", m.getSquareOrder());
		map.put("keyWord", m.getKeyWord());
		map.put("shopType", m.getShopType());
	}

	/**
	 * A fresh Gson parses dates in yyyy-MM-dd HH:mm:ss form. A null or empty reply returns null,
	 * and malformed JSON throws JsonSyntaxException.
	 */
	public static W_SaleShopList getSuccessResult(String jsonResult) {
		final Gson gson = new GsonBuilder().setDateFormat(
				"yyyy-MM-dd HH:mm:ss").create();
		final W_SaleShopList w = gson.fromJson(jsonResult,
				new TypeToken<W_SaleShopList>() {
				}.getType());
		return w;
	}
}
