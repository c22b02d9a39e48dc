/*
 * Collects the parameters for a paged list request from an M_WantedBuyList and parses the reply
 * into a W_WantedBuyHouseList. It fills a smaller set of keys than the sale lists: city, paging,
 * partition, business area, a price range, two orderings and keyWord.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_WantedBuyList;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.model.W_WantedBuyHouseList;

public class TWantedBuyHouseList  extends TWebBase {
	
	/**
	 * m comes before pageNumber and countPerPage here, while TWantedBuyOfficeList takes it last.
	 * The two paging values are both Integer, so swapping them compiles silently. A null m throws
	 * a NullPointerException after cityId and the paging values are already stored.
	 */
	public TWantedBuyHouseList(SHHTAjaxCallBack callBack, 
			M_WantedBuyList m, Integer pageNumber, Integer countPerPage
			) { 
		super(/* 模板 */"tWantedBuyHouseList.thtml", callBack);
				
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
	 * The static parser builds its own Gson, reads dates as yyyy-MM-dd HH:mm:ss, and throws
	 * JsonSyntaxException on malformed JSON.
	 */
	public static W_WantedBuyHouseList getSuccessResult(String jsonResult) {
		final Gson gson = new GsonBuilder().setDateFormat(
				"yyyy-MM-dd HH:mm:ss").create();
		final W_WantedBuyHouseList w = gson.fromJson(jsonResult,
				new TypeToken<W_WantedBuyHouseList>() {
				}.getType());
		return w;
	}
}
