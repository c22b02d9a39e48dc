/*
 * Collects the parameters for a paged list request and parses the reply into a
 * W_WantedBuyOfficeList. It uses the same M_WantedBuyList model and the same map keys as
 * TWantedBuyHouseList, differing only in the template name, the result type and the constructor's
 * parameter order.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_WantedBuyList;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.model.W_WantedBuyOfficeList;

public class TWantedBuyOfficeList  extends TWebBase {
	
	/**
	 * Parameters run pageNumber, countPerPage, m, which is the reverse of TWantedBuyHouseList's
	 * order. m must not be null, because its getters run after the city and paging entries have
	 * been stored.
	 */
	public TWantedBuyOfficeList(SHHTAjaxCallBack callBack, 
			Integer pageNumber, Integer countPerPage,
			M_WantedBuyList m
			) { 
		super(/* 模板 */"tWantedBuyOfficeList.thtml", callBack);
				
		map.put("cityId", CityUtil.getCurCityId());              //当前城市id
		map.put("pageNumber", pageNumber); 			
		map.put("countPerPage", countPerPage); 
		map.put("cityPartitionId", m.getCityPartitionId()); 
		map.put("businessAreaId", m.getBusinessAreaId());
		map.put("lowerPrice", m.getLowerPrice());
		map.put("upperPrice", m.getUpperPrice());
		map.put("dateOrder", m.getDateOrder());
		map.put("priceOrder", m.getPriceOrder());
		map.put("keyWord", m.getKeyWord());
	}
	
	/**
	 * Returns null for a null or empty reply. Dates in the result must match yyyy-MM-dd HH:mm:ss.
	 */
	public static W_WantedBuyOfficeList getSuccessResult(String jsonResult) {
		final Gson gson = new GsonBuilder().setDateFormat(
				"yyyy-MM-dd HH:mm:ss").create();
		final W_WantedBuyOfficeList w = gson.fromJson(jsonResult,
				new TypeToken<W_WantedBuyOfficeList>() {
				}.getType());
		return w;
	}
}
