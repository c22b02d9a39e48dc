/*
 * Builds a paged, filtered query for wanted-to-rent office listings in the current city and
 * decodes the reply into a W_WantedRentOfficeList. It uses the same M_WantedRentList filter as the
 * house and shop requests but does not send theType. The constructor only fills the map; post()
 * sends it.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_WantedRentList;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.model.W_WantedRentOfficeList;

/**
 * 求租写字楼列表
 * 
 */
public class TWantedRentOfficeList extends TWebBase {

	public TWantedRentOfficeList(SHHTAjaxCallBack callBack,Integer pageNumber,Integer countPerPage,M_WantedRentList m) {
		super("tWantedRentOfficeList.thtml",callBack);
		// Fixed at construction time; a request built before a city switch still asks for the old
		// city.
		map.put("cityId",CityUtil.getCurCityId());
		map.put("pageNumber",pageNumber);
		map.put("countPerPage",countPerPage);
		// m must not be null, or this getter call throws NullPointerException.
		map.put("cityPartitionId",m.getCityPartitionId());
		map.put("businessAreaId",m.getBusinessAreaId());
		// No check that lowerRent is at most upperRent; the values are sent as given.
		map.put("lowerRent",m.getLowerRent());
		map.put("upperRent",m.getUpperRent());
		map.put("dateOrder",m.getDateOrder());
		map.put("priceOrder",m.getPriceOrder());
		map.put("keyWord",m.getKeyWord());
	}
	
	public static W_WantedRentOfficeList getSuccessResult(String jsonResult){
		// A reply date not in yyyy-MM-dd HH:mm:ss form makes fromJson throw JsonSyntaxException.
		Gson gson=new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_WantedRentOfficeList w=gson.fromJson(jsonResult, new TypeToken<W_WantedRentOfficeList>(){}.getType());
		return w;
	}

}
