/*
 * Builds a tSaleHouseListForCommunity.thtml request for sale houses inside a map rectangle and
 * parses the reply into W_TSaleHouseListForCommunity. Callers fill an InputParam, either through
 * its setters or through its nested Builder, and pass it to the constructor. The constructor
 * copies the city id, the optional search filter and the four corner coordinates into the
 * inherited map. Unlike TSaleHouseList, the city comes from the caller rather than CityUtil, and
 * no paging values are sent.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_SaleHouseList;
import com.alnonor.shht.webinterface.model.W_TSaleHouseListForCommunity;

public class TSaleHouseListForCommunity extends TWebBase {

	public TSaleHouseListForCommunity(SHHTAjaxCallBack callBack,
			InputParam inParam) {

		super("tSaleHouseListForCommunity.thtml", callBack);

		// inParam must not be null; cityId is put even when unset, as null.
		map.put("cityId", inParam.getCityId());
		// When no filter is present, the filter keys are left out of the map entirely rather than
		// put as nulls, so the request carries only the city and the rectangle. The filter's
		// isHotOrder is never copied here.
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
		// The rectangle is given by its top-left and lower-right corners. Nothing checks that the
		// corners are ordered or that any of the four values is set; unset ones go in as null.
		map.put("topLeftLatitude", inParam.getTopLeftLatitude());
		map.put("topLeftLongitude", inParam.getTopLeftLongitude());
		map.put("lowerRightLatitude", inParam.getLowerRightLatitude());
		map.put("lowerRightLongitude", inParam.getLowerRightLongitude());
	}

	public static W_TSaleHouseListForCommunity getSuccessResult(
			String jsonResult) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_TSaleHouseListForCommunity w_TSaleHouseListForCommunity = gson
				.fromJson(jsonResult,
						new TypeToken<W_TSaleHouseListForCommunity>() {
						}.getType());
		return w_TSaleHouseListForCommunity;
	}

	/**
	 * Plain holder for the constructor's input. The nested Builder writes its private fields
	 * directly, which Java allows because the Builder is nested in this class.
	 */
	public static class InputParam {
		private Long cityId;

		private Double topLeftLatitude;
		private Double topLeftLongitude;
		private Double lowerRightLatitude;
		private Double lowerRightLongitude;

		private M_SaleHouseList m_SaleHouseList; // 搜索过滤条件

		public Long getCityId() {
			return cityId;
		}

		public void setCityId(Long cityId) {
			this.cityId = cityId;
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

		public M_SaleHouseList getM_SaleHouseList() {
			return m_SaleHouseList;
		}

		public void setM_SaleHouseList(M_SaleHouseList m_SaleHouseList) {
			this.m_SaleHouseList = m_SaleHouseList;
		}

		public static class Builder {
			/**
			 * Each Builder creates one InputParam up front and later hands out that same object
			 * from create.
			 */
			private InputParam inputParam = new InputParam();

			public void setFilter(M_SaleHouseList filter) {
				// A null filter is ignored, so an earlier filter stays in place. InputParam's own
				// setM_SaleHouseList, by contrast, accepts null and clears the filter.
				if (filter != null) {
					inputParam.m_SaleHouseList = filter;
				}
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

			/**
			 * Returns the Builder's own instance, not a copy. Calling create twice yields the same
			 * object, and setters called after create still change the InputParam already handed
			 * out.
			 */
			public InputParam create() {
				return inputParam;
			}
		}

	}

}
