/*
 * Builds the request for tRentHouseListForCommunity.thtml from an InputParam and parses the JSON
 * reply into a W_TRentHouseListForCommunity. The InputParam carries a city, a rent type, an
 * optional M_RentHouseList filter and a rectangle given by its top-left and lower-right latitude
 * and longitude. Callers fill InputParam either through its own setters or through
 * InputParam.Builder. The builder's create() returns the same object it has been filling. The
 * constructor copies the values into the inherited map once.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_RentHouseList;
import com.alnonor.shht.webinterface.model.W_TRentHouseListForCommunity;

/**
 * 出租房智能列表(按小区)
 *
 */
public class TRentHouseListForCommunity extends TWebBase {

	/**
	 * inParam must not be null. Its city id is used exactly as given, unlike TRentHouseList, which
	 * asks CityUtil.
	 */
	public TRentHouseListForCommunity(SHHTAjaxCallBack callBack, InputParam inParam) {
		super("tRentHouseListForCommunity.thtml", callBack);
		
		//城市ID
		this.map.put("cityId", inParam.getCityId());
		
		//条件搜索
		if (inParam.getM_RentHouseList() != null) {
			// When no filter was set, every area, condition, sort and houseType key is left out of
			// the map entirely rather than stored as null.
			M_RentHouseList m = inParam.getM_RentHouseList();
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
			
			// houseType replaces the theType key that the plain and metro lists send; this list
			// sends no area bounds.
			this.map.put("houseType", m.getHouseType());
		}
		
		// The rent type and the four corner values are put whether or not a filter exists. The
		// corners are copied as given, with no check that top-left and lower-right are in the
		// right order or are non-null.
		this.map.put("rentType", inParam.getRentType());
		this.map.put("topLeftLatitude", inParam.getTopLeftLatitude());
		this.map.put("topLeftLongitude", inParam.getTopLeftLongitude());
		this.map.put("lowerRightLatitude", inParam.getLowerRightLatitude());
		this.map.put("lowerRightLongitude", inParam.getLowerRightLongitude());
	}

	/**
	 * 得到数据
	 * 
	 * @param jsonResult
	 * @return
	 */
	public static W_TRentHouseListForCommunity getSuccessResult(String jsonResult) {
		// A fresh Gson with the shared date pattern parses the reply; invalid JSON throws
		// JsonSyntaxException.
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		W_TRentHouseListForCommunity w = gson.fromJson(jsonResult, new TypeToken<W_TRentHouseListForCommunity>() {}.getType());

		return w;
	}
	
	/**
	 * Mutable holder for the request inputs. Every field starts as null until a setter or the
	 * Builder fills it, and the outer constructor reads them through the getters.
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
		 * 左上角纬度值
		 */
		private Double topLeftLatitude;
		
		/**
		 * 左上角经度值
		 */
		private Double topLeftLongitude;
		
		/**
		 * 右下角纬度值
		 */
		private Double lowerRightLatitude;
		
		/**
		 * 右下角经度值
		 */
		private Double lowerRightLongitude;
		
		/**
		 * 条件筛选集
		 */
		private M_RentHouseList m_RentHouseList;

		
		/**
		 * Each setter writes straight into the single InputParam created by the Builder's
		 * constructor. create() returns that same instance, so a setter called after create()
		 * still changes the returned object, and calling create() twice gives the same object.
		 */
		public static class Builder {
			
			private InputParam inputParam;
			
			public Builder() {
				inputParam = new InputParam();
			}
			
			/**
			 * A null filter is ignored and any filter set earlier is kept, so this method can
			 * never clear it.
			 */
			public void setFilter(M_RentHouseList filter) {
				if (filter != null) {
					inputParam.m_RentHouseList = filter;
				}
			}
			
			public void setRentType(String rentType) {
				inputParam.rentType = rentType;
			}
			
			public void setCityId(Long cityId) {
				inputParam.cityId = cityId;
			}
			
			public void setTopLeftLatitude(Double topLeftLatitude) {
				inputParam.topLeftLatitude = topLeftLatitude;
			}
			
			public void setTopLeftLongitude(Double topLeftLongitude) {
				inputParam.topLeftLongitude = topLeftLongitude;
			}
			
			public void setLowerRightLatitude(Double lowerRightLatitude) {
				inputParam.lowerRightLatitude = lowerRightLatitude;
			}
			
			public void setLowerRightLongitude(Double lowerRightLongitude) {
				inputParam.lowerRightLongitude = lowerRightLongitude;
			}
			
			public InputParam create() {
				return inputParam;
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

		public Double getTopLeftLatitude() {
			return topLeftLatitude;
		}

		public void setTopLeftLatitude(Double topLeftLatitude) {
			this.topLeftLatitude = topLeftLatitude;
		}

		public Double getTopLeftLongitude() {
			return topLeftLongitude;
		}

		public void setTopLeftLongitude(Double topLeftLongitude) {
			this.topLeftLongitude = topLeftLongitude;
		}

		public Double getLowerRightLatitude() {
			return lowerRightLatitude;
		}

		public void setLowerRightLatitude(Double lowerRightLatitude) {
			this.lowerRightLatitude = lowerRightLatitude;
		}

		public Double getLowerRightLongitude() {
			return lowerRightLongitude;
		}

		public void setLowerRightLongitude(Double lowerRightLongitude) {
			this.lowerRightLongitude = lowerRightLongitude;
		}

		public M_RentHouseList getM_RentHouseList() {
			return m_RentHouseList;
		}

		/**
		 * Unlike Builder.setFilter, this setter accepts null; a null filter makes the outer
		 * constructor skip all of the filter keys.
		 */
		public void setM_RentHouseList(M_RentHouseList m_RentHouseList) {
			this.m_RentHouseList = m_RentHouseList;
		}
		
	}
}
