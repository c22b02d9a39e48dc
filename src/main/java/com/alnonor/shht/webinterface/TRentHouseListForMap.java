/*
 * Builds the request for tRentHouseListForMap.thtml from an InputParam (city, rent type, community
 * id and optional filter) and explicit paging, then parses the JSON reply into a
 * W_TRentHouseListForMap. This InputParam has no builder, so callers set its fields directly
 * before passing it to the constructor.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_RentHouseList;
import com.alnonor.shht.webinterface.model.W_TRentHouseListForMap;

/**
 * 出租房智能列表(地图专用)
 *
 */

public class TRentHouseListForMap extends TWebBase {

	/**
	 * The page number and count are primitive ints that are autoboxed when stored, so unlike the
	 * Integer paging in the other lists they cannot be null.
	 */
	public TRentHouseListForMap(SHHTAjaxCallBack callBack, InputParam inputParam, int pageNumber, int countPerPage) {
		super("tRentHouseListForMap.thtml", callBack);
		
		//城市ID
		this.map.put("cityId", inputParam.getCityId());
		
		//条件搜索
		if (inputParam.getM_RentHouseList() != null) {
			// Without a filter, all area, condition and sort keys are left out. Even with one,
			// this list sends neither houseType nor theType, and no area bounds.
			M_RentHouseList m = inputParam.getM_RentHouseList();
			//地区模块
			this.map.put("cityPartitionId", m.getCityPartitionId());
			this.map.put("businessAreaId", m.getBusinessAreaId());
			this.map.put("isUnlimited", m.getIsUnlimited());
			this.map.put("isHaveSourcePersonal", m.getIsHaveSourcePersonal());
			this.map.put("isHaveSourceBroker", m.getIsHaveSourceBroker());
			this.map.put("isHaveSourceZhiwu", m.getIsHaveSourceZhiwu());
			//查询条件
			this.map.put("lowerRent", m.getLowerRent());
			this.map.put("upperRent", m.getUpperRent());
			this.map.put("room", m.getRoom());
			this.map.put("hall", m.getHall());
			this.map.put("feature", m.getFeature());
			//排序模块
			this.map.put("dateOrder", m.getDateOrder());
			this.map.put("priceOrder", m.getPriceOrder());
			this.map.put("squareOrder", m.getSquareOrder());
			this.map.put("keyWord", m.getKeyWord());
		}
		
		this.map.put("rentType", inputParam.getRentType());
		// The community id and the paging keys are always put, regardless of the filter, with the
		// community id taken exactly as InputParam holds it.
		this.map.put("communityId", inputParam.getCommunityId());
		this.map.put("pageNumber", pageNumber);
		this.map.put("countPerPage", countPerPage);
	}

	/**
	 * 得到数据
	 * 
	 * @param jsonResult
	 * @return
	 */
	public static W_TRentHouseListForMap getSuccessResult(String jsonResult) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_TRentHouseListForMap w = gson.fromJson(jsonResult, new TypeToken<W_TRentHouseListForMap>() {}.getType());

		return w;
	}
	
	/**
	 * Mutable holder of the map request inputs; all fields start as null.
	 */
	public static class InputParam {

		/**
		 * 城市ID
		 */
		private Long cityId;
		/**
		 * 出租类别
		 */
		private String rentType;
		/**
		 * 小区id
		 */
		private Integer communityId;
		/**
		 * 条件筛选集
		 */
		private M_RentHouseList m_RentHouseList;

		public InputParam() {
		}
		
		/**
		 * A null filter is ignored and any existing filter is kept. setM_RentHouseList, by
		 * contrast, accepts null and clears the filter.
		 */
		public void setFilter(M_RentHouseList filter) {
			if (filter != null) {
				m_RentHouseList = filter;
			}
		}
		
		public Long getCityId() {
			return cityId;
		}

		public void setCityId(Long cityId) {
			this.cityId = cityId;
		}

		public String getRentType() {
			return rentType;
		}

		public void setRentType(String rentType) {
			this.rentType = rentType;
		}

		public Integer getCommunityId() {
			return communityId;
		}

		public void setCommunityId(Integer communityId) {
			this.communityId = communityId;
		}

		public M_RentHouseList getM_RentHouseList() {
			return m_RentHouseList;
		}

		public void setM_RentHouseList(M_RentHouseList m_RentHouseList) {
			this.m_RentHouseList = m_RentHouseList;
		}
	}
}
