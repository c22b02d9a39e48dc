/*
 * Builds the request for tRentHouseListForMetro.thtml from an M_RentHouseList filter and paging,
 * and parses the reply into the same W_TRentHouseList type that TRentHouseList returns. The
 * filter's area and business-area fields are reused as the metro line and station ids. The city
 * comes from CityUtil.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_RentHouseList;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.model.W_TRentHouseList;

/**
 * 出租房智能房源列表(地铁专用)
 *
 */

public class TRentHouseListForMetro extends TWebBase {

	public TRentHouseListForMetro(SHHTAjaxCallBack callBack, M_RentHouseList m, Integer pageNumber,
			Integer countPerPage) {
		super("tRentHouseListForMetro.thtml", callBack);

		// The city is read from CityUtil at construction. m is used below without a null check, so
		// passing null throws a NullPointerException.
		this.map.put("cityId", CityUtil.getCurCityId());
		this.map.put("pageNumber", pageNumber);
		this.map.put("countPerPage", countPerPage);

		// 地铁线路和站点沿用区域和商圈字段
		this.map.put("metroId", m.getCityPartitionId());
		// Apart from the metroId and stationId keys, the keys match TRentHouseList one for one,
		// including the area bounds and theType, so the same filter object fits either call.
		this.map.put("stationId", m.getBusinessAreaId());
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
		this.map.put("lowerSquare", m.getLowerSquare());
		this.map.put("upperSquare", m.getUpperSquare());

		// 排序
		this.map.put("dateOrder", m.getDateOrder());
		this.map.put("priceOrder", m.getPriceOrder());
		this.map.put("squareOrder", m.getSquareOrder());
		this.map.put("keyWord", m.getKeyWord());
		
		this.map.put("theType", m.getTheType());
	}

	/**
	 * 得到数据
	 * 
	 * @param jsonResult
	 * @return
	 */
	public static W_TRentHouseList getSuccessResult(String jsonResult) {
		// A fresh Gson parses the reply into W_TRentHouseList; dates must match yyyy-MM-dd
		// HH:mm:ss, and invalid JSON throws JsonSyntaxException.
		Gson gson = new GsonBuilder()
				.setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_TRentHouseList w = gson.fromJson(jsonResult,
				new TypeToken<W_TRentHouseList>() {
				}.getType());

		return w;
	}
}
