package com.alnonor.shht.webinterface.model;

import java.io.Serializable;

/**
 * 地图上的小区及其房源数
 */
public class W_CommunityForMap implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer tableId;
	private String theName;
	private Double latitude;
	private Double longitude;
	private Integer count;

	public Integer getTableId() {
		return tableId;
	}

	public String getTheName() {
		return theName;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public Integer getCount() {
		return count;
	}
}
