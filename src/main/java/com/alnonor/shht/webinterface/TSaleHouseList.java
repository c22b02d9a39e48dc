/*
 * Builds the tSaleHouseList.thtml request from the current city, the paging values and an
 * M_SaleHouseList filter, and parses the reply into W_TSaleHouseList. The metro variant uses the
 * same filter class and reply type. The community and map variants instead read the filter through
 * an InputParam and may leave it out.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_SaleHouseList;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.model.W_TSaleHouseList;

public class TSaleHouseList extends TWebBase {

	public TSaleHouseList(SHHTAjaxCallBack acBack, M_SaleHouseList m,
			Integer pageNumber, Integer countPerPage) {
		super("tSaleHouseList.thtml", acBack);
		
		map.put("cityId", CityUtil.getCurCityId());
		map.put("pageNumber", pageNumber);
		map.put("countPerPage", countPerPage);

		map.put("cityPartitionId", m.getCityPartitionId());
		map.put("businessAreaId", m.getBusinessAreaId());
		map.put("isUnlimited", m.getIsUnlimited());
		map.put("isHaveSourcePersonal", m.getIsHaveSourcePersonal());
		map.put("isHaveSourceBroker", m.getIsHaveSourceBroker());
		map.put("isHaveSourceZhiwu", m.getIsHaveSourceZhiwu());
		map.put("lowerPrice", m.getLowerPrice());
		map.put("upperPrice", m.getUpperPrice());
		map.put("room", m.getRoom());
		map.put("hall", m.getHall());

		map.put("feature", m.getFeature());
		map.put("lowerSquare", m.getLowerSquare());
		map.put("upperSquare", m.getUpperSquare());

		map.put("dateOrder", m.getDateOrder());

		map.put("priceOrder", m.getPriceOrder());
		map.put("squareOrder", m.getSquareOrder());
		
		// isHotOrder is sent by this list and the metro list but not by the community or map
		// variants, so a hot-first sort reaches only these two calls.
		map.put("isHotOrder", m.getIsHotOrder());

		map.put("keyWord", m.getKeyWord());
	}

	public static W_TSaleHouseList getSuccessResult(String jsonResult) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_TSaleHouseList wTSaleHouseList = gson.fromJson(jsonResult,
				new TypeToken<W_TSaleHouseList>() {
				}.getType());
		return wTSaleHouseList;
	}

}
