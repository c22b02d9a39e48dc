/*
 * Builds the filter lists for wanted listings from string-array resources and CityUtil's current
 * city partitions. The buy and rent price lists are nested, with one inner list per property kind.
 * zoneList and businessAreaList share an index, with a "不限" slot at 0. The constructor fills every
 * list, so all getters return non-null lists afterwards.
 */
package com.alnonor.shht.model.screening;

import android.content.Context;

import com.alnonor.shht.R;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.model.W_CityPartition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class M_WantedScreening {

	private List<W_CityPartition> cityPartitions; // 城市区
	private List<String> zoneList; // 区

	private List<List<String>> businessAreaList; // 商圈
	private List<String> buyTypeList; // 买入类型
	private List<String> rentTypeList; // 租房类型

	private List<List<String>> totalPriceList; // 买入价格
	private List<List<String>> rentPriceList; // 租房价格

	private List<String> sortList; // 排序

	// 选择区域
	public List<String> getZoneList() {
		return zoneList;
	}

	// 获得城市区域
	@SuppressWarnings("deprecation")
	private void setZoneList() {
		zoneList = new ArrayList<String>();
		zoneList.add("不限");

		businessAreaList = new ArrayList<List<String>>();
		// This empty list is the business-area entry for "不限", so businessAreaList.get(i) matches
		// zoneList.get(i).
		List<String> bna = new ArrayList<String>();
		businessAreaList.add(bna);

		cityPartitions = new ArrayList<W_CityPartition>();
		// A null or empty result leaves only the "不限" entries.
		if (CityUtil.getCurCityPartitions() != null) {
			cityPartitions.addAll(CityUtil.getCurCityPartitions());
		}

		// Adding to both lists in the same step keeps them the same length. With partitions A and
		// B, zoneList is ["不限","A","B"].
		for (int i = 0; i < cityPartitions.size(); i++) {
			zoneList.add(cityPartitions.get(i).getTheName());

			List<String> area = new ArrayList<String>();
			// Added even when the set is null, so every real district offers at least "全部";
			// M_ShopScreening leaves that case empty.
			area.add("全部");
			if (cityPartitions.get(i).getBusinessAreaSet() != null) {
				for (int j = 0; j < cityPartitions.get(i).getBusinessAreaSet()
						.size(); j++) {
					area.add(cityPartitions.get(i).getBusinessAreaSet().get(j)
							.getTheName());
				}
			}

			businessAreaList.add(area);
		}
	}

	// 获得城市区下的商圈
	public List<List<String>> getBusinessAreaList() {
		return businessAreaList;
	}

	// 选择买入类型
	public List<String> getBuyTypeList() {
		return buyTypeList;
	}

	private void setTypeList(Context context) {
		buyTypeList = new ArrayList<String>();
		buyTypeList.addAll(Arrays.asList(context.getResources()
				.getStringArray(R.array.wantedBuyType)));
	}

	// 选择租房类型
	public List<String> getRentTypeList() {
		return rentTypeList;
	}

	private void setRentTypeList(Context context) {
		rentTypeList = new ArrayList<String>();
		rentTypeList.addAll(Arrays.asList(context.getResources()
				.getStringArray(R.array.wantedRentType)));
	}

	// 选择买入价格
	public List<List<String>> getTotalPriceList() {
		return totalPriceList;
	}

	@SuppressWarnings("deprecation")
	private void setTotalPriceList(Context context) {
		// The outer index follows the add order: 0 for wantedBuyHouse, 1 for wantedBuyOffice, 2
		// for wantedBuyShop.
		totalPriceList = new ArrayList<List<String>>();

		List<String> household = new ArrayList<String>();
		household.addAll(Arrays.asList(context.getResources().getStringArray(
				R.array.wantedBuyHouse)));
		totalPriceList.add(household);

		List<String> office = new ArrayList<String>();
		office.addAll(Arrays.asList(context.getResources().getStringArray(
				R.array.wantedBuyOffice)));
		totalPriceList.add(office);

		List<String> shop = new ArrayList<String>();
		shop.addAll(Arrays.asList(context.getResources().getStringArray(
				R.array.wantedBuyShop)));
		totalPriceList.add(shop);

	}

	// 选择租房价格
	public List<List<String>> getRentPriceList() {
		return rentPriceList;
	}

	@SuppressWarnings("deprecation")
	private void setRentPriceList(Context context) {
		// Uses the same 0/1/2 order as totalPriceList, so one kind index selects the matching list
		// in both.
		rentPriceList = new ArrayList<List<String>>();

		List<String> household = new ArrayList<String>();
		household.addAll(Arrays.asList(context.getResources().getStringArray(
				R.array.wantedRentHouse)));
		rentPriceList.add(household);

		List<String> office = new ArrayList<String>();
		office.addAll(Arrays.asList(context.getResources().getStringArray(
				R.array.wantedRentOffice)));
		rentPriceList.add(office);

		List<String> shop = new ArrayList<String>();
		shop.addAll(Arrays.asList(context.getResources().getStringArray(
				R.array.wantedRentShop)));
		rentPriceList.add(shop);

	}

	// 选择排序
	public List<String> getSortList() {
		return sortList;
	}

	private void setSortList(Context context) {
		sortList = new ArrayList<String>();
		sortList.addAll(Arrays.asList(context.getResources().getStringArray(
				R.array.wantedSort)));
	}

	/**
	 * District data is read from CityUtil only here. If the current city changes, the lists of
	 * this instance stay as they were until a new instance is made.
	 */
	public M_WantedScreening(Context context) {
		setTypeList(context);
		setRentTypeList(context);

		setTotalPriceList(context);
		setSortList(context);
		setRentPriceList(context);
		setZoneList();
	}

	/**
	 * Has no "不限" slot, so zoneList index i maps to cityPartitions index i - 1.
	 */
	public List<W_CityPartition> getCityPartitions() {
		return cityPartitions;
	}
}
