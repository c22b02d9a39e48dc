/*
 * Builds the request for a paged list of wanted-to-buy shop listings and decodes its reply. The
 * constructor only fills the inherited parameter map; nothing is sent until post() adds skey and
 * sends the map to the base address plus tWantedBuyShopList.thtml. getSuccessResult then turns the
 * returned JSON text into a W_WantedBuyShopList.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_WantedBuyList;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.model.W_WantedBuyShopList;

/**
 * 求购商铺列表
 * 
 */
public class TWantedBuyShopList extends TWebBase {

	public TWantedBuyShopList(SHHTAjaxCallBack callBack,Integer pageNumber,Integer countPerPage,M_WantedBuyList m) {
		super("tWantedBuyShopList.thtml",callBack);
		// The city id is read once, at construction, so this instance keeps that value whatever
		// CityUtil returns later.
		map.put("cityId",CityUtil.getCurCityId());
		map.put("pageNumber",pageNumber);
		map.put("countPerPage",countPerPage);
		// m must not be null: the first getter call on it would throw NullPointerException.
		map.put("cityPartitionId",m.getCityPartitionId());
		map.put("businessAreaId",m.getBusinessAreaId());
		map.put("lowerPrice",m.getLowerPrice());
		map.put("upperPrice",m.getUpperPrice());
		map.put("dateOrder",m.getDateOrder());
		map.put("priceOrder",m.getPriceOrder());
		map.put("keyWord",m.getKeyWord());
	}
	
	public static W_WantedBuyShopList getSuccessResult(String jsonResult){
		// Date fields in the reply are parsed with the pattern yyyy-MM-dd HH:mm:ss; a date in
		// another format makes fromJson throw JsonSyntaxException.
		Gson gson=new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_WantedBuyShopList w=gson.fromJson(jsonResult, new TypeToken<W_WantedBuyShopList>(){}.getType());
		return w;
	}

}
