/*
 * Response model extending W_Base that carries a list of W_CityPartition entries; the setter keeps
 * the caller's list reference itself.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

/**
 * 取得样板区域列表
 * 
 */
public class W_TAreaList extends W_Base {
	private List<W_CityPartition> cityPartitionList;

	public List<W_CityPartition> getCityPartitionList() {
		return cityPartitionList;
	}

	public void setCityPartitionList(List<W_CityPartition> cityPartitionList) {
		this.cityPartitionList = cityPartitionList;
	}

}
