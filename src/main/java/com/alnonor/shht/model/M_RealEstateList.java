/*
 * Filter for the user's own listings: a Long areaId and an Integer state, both null until set.
 */
package com.alnonor.shht.model;

/**
 * 我的房源筛选
 */
public class M_RealEstateList {

	private Long areaId;
	private Integer state;

	public Long getAreaId() {
		return areaId;
	}

	public void setAreaId(Long areaId) {
		this.areaId = areaId;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}
}
