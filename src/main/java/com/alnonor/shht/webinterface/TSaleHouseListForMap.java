/*
 * Builds the tSaleHouseListForMap.thtml request and parses the reply into W_TSaleHouseListForMap.
 * The caller fills the nested InputParam with a city id, an optional filter and a community id.
 * The constructor copies these into the inherited map together with the page number and page size.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_SaleHouseList;
import com.alnonor.shht.webinterface.model.W_TSaleHouseListForMap;

public class TSaleHouseListForMap extends TWebBase {

	/**
	 * pageNumber and countPerPage are primitive ints here, so unlike the other list requests they
	 * can never be null; they are boxed to Integer when put. inParam must not be null.
	 */
	public TSaleHouseListForMap(SHHTAjaxCallBack acBack, InputParam inParam,
			int pageNumber, int countPerPage) {
		super("tSaleHouseListForMap.thtml", acBack);
		map.put("cityId", inParam.getCityId());
		// A missing filter leaves all filter keys out of the map, and isHotOrder is never sent by
		// this request.
		if (inParam.getM_SaleHouseList() != null) {
			M_SaleHouseList filter = inParam.getM_SaleHouseList();

			map.put("cityPartitionId", filter.getCityPartitionId());
			map.put("businessAreaId", filter.getBusinessAreaId());
			map.put("isUnlimited", filter.getIsUnlimited());
			map.put("isHaveSourcePersonal", filter.getIsHaveSourcePersonal());
			map.put("isHaveSourceBroker", filter.getIsHaveSourceBroker());
			map.put("isHaveSourceZhiwu", filter.getIsHaveSourceZhiwu());
			map.put("lowerPrice", filter.getLowerPrice());
			map.put("upperPrice", filter.getUpperPrice());
			map.put("room", filter.getRoom());
			map.put("hall", filter.getHall());

			map.put("feature", filter.getFeature());
			map.put("lowerSquare", filter.getLowerSquare());
			map.put("upperSquare", filter.getUpperSquare());

			map.put("dateOrder", filter.getDateOrder());
			map.put("priceOrder", filter.getPriceOrder());
			map.put("squareOrder", filter.getSquareOrder());

			map.put("keyWord", filter.getKeyWord());
		}

		map.put("pageNumber", pageNumber);
		map.put("countPerPage", countPerPage);

		// communityId is put even when unset, in which case its value is null.
		map.put("communityId", inParam.getCommunityId());
	}

	public static W_TSaleHouseListForMap getSuccessResult(String jsonResult) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_TSaleHouseListForMap wTSaleHouseListForMap = gson.fromJson(jsonResult,
				new TypeToken<W_TSaleHouseListForMap>() {
				}.getType());
		return wTSaleHouseListForMap;
	}

	public static class InputParam {
		private Long cityId;

		private M_SaleHouseList m_SaleHouseList; // 搜索过滤条件

		private Integer communityId;

		/**
		 * Null is ignored, so an existing filter is kept; setM_SaleHouseList below replaces the
		 * filter with any value, null included.
		 */
		public void setFilter(M_SaleHouseList filter) {
			if (filter != null) {
				m_SaleHouseList = filter;
			}
		}

		public void setCityId(Long cityId) {
			this.cityId = cityId;
		}

		public void setCommunityId(Integer communityId) {
			this.communityId = communityId;
		}

		public Integer getCommunityId() {
			return communityId;
		}

		public Long getCityId() {
			return cityId;
		}

		public M_SaleHouseList getM_SaleHouseList() {
			return m_SaleHouseList;
		}

		public void setM_SaleHouseList(M_SaleHouseList m_SaleHouseList) {
			this.m_SaleHouseList = m_SaleHouseList;
		}
	}

}
