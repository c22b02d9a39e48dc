/*
 * Holds three filter lists for the user's own listings: three fixed review states, four fixed
 * listing kinds, and district names copied from CityUtil's current city partitions.
 */
package com.alnonor.shht.model.screening;

import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.model.W_CityPartition;

import java.util.ArrayList;
import java.util.List;

public class M_MyHouseScreening {

	private List<String> stateList;
	private List<String> typeList;
	private List<String> zoneList;
	private List<W_CityPartition> cityPartitions;
	public M_MyHouseScreening() {
		setStateList();
		setTypeList();
		setZoneList();
	}

	public List<String> getStateList() {
		return stateList;
	}

	private void setStateList() {
		this.stateList = new ArrayList<String>();
		this.stateList.add("待审核");
		this.stateList.add("已发布");
		this.stateList.add("发布失败");
	}

	public List<String> getTypeList() {
		return typeList;
	}

	private void setTypeList() {
		this.typeList = new ArrayList<String>();
		this.typeList.add("出售房源");
		this.typeList.add("出租房源");
		this.typeList.add("求购房源");
		this.typeList.add("求租房源");
	}

	public List<String> getZoneList() {
		return zoneList;
	}

	/**
	 * zoneList.get(i) is the name of cityPartitions.get(i); unlike the other screening models,
	 * there is no leading "不限" entry. A null partition list leaves both lists empty.
	 */
	public void setZoneList() {
		this.zoneList = new ArrayList<String>();
		this.cityPartitions = new ArrayList<W_CityPartition>();
		if (CityUtil.getCurCityPartitions() != null) {
			cityPartitions.addAll(CityUtil.getCurCityPartitions());
		}
		for (int i = 0; i < cityPartitions.size(); i++) {
			zoneList.add(cityPartitions.get(i).getTheName());
		}
	}

	public List<W_CityPartition> getCityPartitions() {
		return cityPartitions;
	}

	/**
	 * Replaces only this field, so zoneList keeps the names built earlier. A later setZoneList
	 * reloads both lists from CityUtil and discards the list set here.
	 */
	public void setCityPartitions(List<W_CityPartition> cityPartitions) {
		this.cityPartitions = cityPartitions;
	}

}
