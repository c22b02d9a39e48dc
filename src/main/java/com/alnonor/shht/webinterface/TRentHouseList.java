/*
 * Flattens an M_RentHouseList filter and paging values into named keys for tRentHouseList.thtml,
 * and parses the JSON reply into a W_TRentHouseList. Unlike the p-numbered interfaces, the keys
 * here are field names. The city comes from CityUtil, not from the filter. TRentHouseListForMetro
 * sends nearly the same key set and returns the same result type.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_RentHouseList;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.model.W_TRentHouseList;

/** 出租房智能房源和职务房源列表接口 */
public class TRentHouseList extends TWebBase {

	public TRentHouseList(SHHTAjaxCallBack callBack, Integer pageNumber,
			Integer countPerPage, M_RentHouseList m) {
		super("tRentHouseList.thtml", callBack);

		// The current city is read from CityUtil when the object is constructed, so callers do not
		// pass a city here.
		this.map.put("cityId", CityUtil.getCurCityId());
		this.map.put("pageNumber", pageNumber);
		this.map.put("countPerPage", countPerPage);

		// m is used without a null check, so passing null throws a NullPointerException at this
		// first getter call.
		this.map.put("cityPartitionId", m.getCityPartitionId());
		this.map.put("businessAreaId", m.getBusinessAreaId());
		this.map.put("isUnlimited", m.getIsUnlimited());
		this.map.put("isHaveSourcePersonal", m.getIsHaveSourcePersonal());
		this.map.put("isHaveSourceBroker", m.getIsHaveSourceBroker());
		this.map.put("isHaveSourceZhiwu", m.getIsHaveSourceZhiwu());

		// 查询条件
		this.map.put("lowerRent", m.getLowerRent());
		this.map.put("upperRent", m.getUpperRent());
		this.map.put("room", m.getRoom());
		this.map.put("hall", m.getHall());
		this.map.put("feature", m.getFeature());
		// The area bounds are sent here and by the metro list, but the community list and the map
		// list do not send them.
		this.map.put("lowerSquare", m.getLowerSquare());
		this.map.put("upperSquare", m.getUpperSquare());

		// 排序
		this.map.put("dateOrder", m.getDateOrder());
		this.map.put("priceOrder", m.getPriceOrder());
		this.map.put("squareOrder", m.getSquareOrder());
		this.map.put("keyWord", m.getKeyWord());
		
		// theType is passed through unchanged; the community list sends houseType in its place.
		this.map.put("theType", m.getTheType());
	}

	// 得到一个执行成功的返回值
	public static W_TRentHouseList getSuccessResult(String jsonResult) {
		// Builds a fresh Gson with the yyyy-MM-dd HH:mm:ss date pattern; JSON that cannot be read
		// as W_TRentHouseList throws JsonSyntaxException.
		Gson gson = new GsonBuilder()
				.setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_TRentHouseList w = gson.fromJson(jsonResult,
				new TypeToken<W_TRentHouseList>() {
				}.getType());

		return w;
	}
}
