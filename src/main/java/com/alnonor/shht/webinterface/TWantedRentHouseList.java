/*
 * Builds a paged, filtered query for wanted-to-rent house listings in the current city and decodes
 * the JSON reply into a W_WantedRentHouseList. Filter values are copied from M_WantedRentList when
 * the object is built, so later changes to m do not reach this request; post() sends the map.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_WantedRentList;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.model.W_WantedRentHouseList;

/**
 * 求租住宅列表
 *
 */
public class TWantedRentHouseList extends TWebBase {

	public TWantedRentHouseList(SHHTAjaxCallBack callBack,Integer pageNumber,Integer countPerPage,M_WantedRentList m) {
		super("tWantedRentHouseList.thtml",callBack);
		// Read once here; the request keeps this city id even if CityUtil later returns another.
		map.put("cityId",CityUtil.getCurCityId());
		map.put("pageNumber",pageNumber);
		map.put("countPerPage",countPerPage);
		// The office and shop rent requests built from the same M_WantedRentList do not send
		// theType; this one does.
		map.put("theType",m.getTheType());
		map.put("cityPartitionId",m.getCityPartitionId());
		map.put("businessAreaId",m.getBusinessAreaId());
		// Both rent bounds are passed on unchecked, so a lower bound above the upper one reaches
		// the server as given.
		map.put("lowerRent",m.getLowerRent());
		map.put("upperRent",m.getUpperRent());
		map.put("dateOrder",m.getDateOrder());
		map.put("priceOrder",m.getPriceOrder());
		map.put("keyWord",m.getKeyWord());
	}
	
	public static W_WantedRentHouseList getSuccessResult(String jsonResult){
		Gson gson=new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		// Dates in the reply must match yyyy-MM-dd HH:mm:ss or parsing throws.
		W_WantedRentHouseList w=gson.fromJson(jsonResult, new TypeToken<W_WantedRentHouseList>(){}.getType());
		return w;
	}

}
