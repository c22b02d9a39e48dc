/*
 * Builds a paged, filtered query for wanted-to-rent shop listings and decodes the JSON reply into
 * a W_WantedRentShopList. The parameters match the office request's exactly; only the endpoint
 * path and the result type differ. The constructor only fills the inherited map, which post()
 * completes with skey and sends.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_WantedRentList;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.model.W_WantedRentShopList;

/**
 * 求租商铺列表
 * 
 */
public class TWantedRentShopList extends TWebBase {

	public TWantedRentShopList(SHHTAjaxCallBack callBack,Integer pageNumber,Integer countPerPage,M_WantedRentList m) {
		super("tWantedRentShopList.thtml",callBack);
		// Taken from CityUtil rather than from m, so the caller cannot choose another city for
		// this list.
		map.put("cityId",CityUtil.getCurCityId());
		map.put("pageNumber",pageNumber);
		map.put("countPerPage",countPerPage);
		// Each getter on m runs here, so a null m throws before the request exists.
		map.put("cityPartitionId",m.getCityPartitionId());
		map.put("businessAreaId",m.getBusinessAreaId());
		map.put("lowerRent",m.getLowerRent());
		map.put("upperRent",m.getUpperRent());
		map.put("dateOrder",m.getDateOrder());
		map.put("priceOrder",m.getPriceOrder());
		map.put("keyWord",m.getKeyWord());
	}
	
	public static W_WantedRentShopList getSuccessResult(String jsonResult){
		// Dates are read with the pattern yyyy-MM-dd HH:mm:ss; other formats make parsing fail
		// with an exception.
		Gson gson=new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_WantedRentShopList w=gson.fromJson(jsonResult, new TypeToken<W_WantedRentShopList>(){}.getType());
		return w;
	}

}
