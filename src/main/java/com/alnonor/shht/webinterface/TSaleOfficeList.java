/*
 * Collects the parameters for a paged, filtered list request and parses the JSON reply into a
 * W_SaleOfficeList. The constructor passes the template name and callback to TWebBase, then fills
 * the inherited map with the city, the paging values and every filter field of an
 * M_SaleOfficeList. getSuccessResult is static, so a reply can be parsed without the request
 * object.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_SaleOfficeList;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.model.W_SaleOfficeList;

public class TSaleOfficeList extends TWebBase {

	/**
	 * CityUtil.getCurCityId() is read here, so the city is fixed when the object is built. m must
	 * not be null: its first getter runs after the city and paging entries are already in the map,
	 * and throws a NullPointerException there.
	 */
	public TSaleOfficeList(
			SHHTAjaxCallBack callBack,
			/* 数据 */Integer pageNumber,
			Integer countPerPage,
			M_SaleOfficeList m) {
		super(/* 模板 */"tSaleOfficeList.thtml", callBack);

		/* 数据 */
		/* 添加固定参数 */
		map.put("cityId", CityUtil.getCurCityId());

		/* 翻页数据 */
		map.put("pageNumber", pageNumber);
		map.put("countPerPage", countPerPage);

		/* 非分类范围选取 */
		map.put("cityPartitionId", m.getCityPartitionId());
		// Each filter value goes into the map exactly as its getter returns it, with no range or
		// null check, so a lowerPrice above upperPrice passes through unchanged.
		map.put("businessAreaId", m.getBusinessAreaId());
		map.put("isUnlimited", m.getIsUnlimited());
		map.put("isHaveSourcePersonal", m.getIsHaveSourcePersonal());
		map.put("isHaveSourceBroker", m.getIsHaveSourceBroker());
		map.put("isHaveSourceZhiwu", m.getIsHaveSourceZhiwu());

		/* 其它设置 */
		map.put("lowerPrice", m.getLowerPrice());
		map.put("upperPrice", m.getUpperPrice());
		map.put("feature", m.getFeature());
		map.put("lowerSquare", m.getLowerSquare());
		map.put("upperSquare", m.getUpperSquare());
		map.put("dateOrder", m.getDateOrder());
		map.put("priceOrder", m.getPriceOrder());
		map.put("squareOrder", m.getSquareOrder());
		map.put("keyWord", m.getKeyWord());
		map.put("grade", m.getGrade());
	}

	/**
	 * Builds a new Gson on every call, which reads Date fields from text in the yyyy-MM-dd
	 * HH:mm:ss pattern. A null or empty reply returns null, and malformed JSON throws
	 * JsonSyntaxException.
	 */
	public static W_SaleOfficeList getSuccessResult(String jsonResult) {
		final Gson gson = new GsonBuilder().setDateFormat(
				"yyyy-MM-dd HH:mm:ss").create();
		final W_SaleOfficeList w = gson.fromJson(jsonResult,
				new TypeToken<W_SaleOfficeList>() {
				}.getType());
		return w;
	}
}
