/*
 * Builds the tSaleHouseListForMetro.thtml request and parses the reply into the same
 * W_TSaleHouseList type that TSaleHouseList uses. Apart from the two location keys, its keys match
 * TSaleHouseList.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_SaleHouseList;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.model.W_TSaleHouseList;

public class TSaleHouseListForMetro extends TWebBase {

	/**
	 * m must not be null. As in TSaleHouseList, the paging values follow the filter in the
	 * argument list.
	 */
	public TSaleHouseListForMetro(SHHTAjaxCallBack acBack, M_SaleHouseList m,
			Integer pageNumber, Integer countPerPage) {
		super("tSaleHouseListForMetro.thtml", acBack);

		map.put("cityId", CityUtil.getCurCityId());
		map.put("pageNumber", pageNumber);
		map.put("countPerPage", countPerPage);

		// The filter's cityPartitionId is sent as metroId and its businessAreaId as stationId. A
		// caller searching this way must therefore store the metro id and station id in those two
		// fields of M_SaleHouseList. No cityPartitionId or businessAreaId key is sent.
		map.put("metroId", m.getCityPartitionId());
		map.put("stationId", m.getBusinessAreaId());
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
		
		map.put("isHotOrder", m.getIsHotOrder());

		map.put("keyWord", m.getKeyWord());
	}

	public static W_TSaleHouseList getSuccessResult(String jsonResult) {
		// Dates must match yyyy-MM-dd HH:mm:ss, or parsing throws a JsonSyntaxException.
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_TSaleHouseList wTSaleHouseList = gson.fromJson(jsonResult,
				new TypeToken<W_TSaleHouseList>() {
				}.getType());
		return wTSaleHouseList;
	}

}
