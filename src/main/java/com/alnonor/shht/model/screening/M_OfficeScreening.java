/*
 * Builds the filter option lists for office listings. These are a zone list with business areas
 * per zone from CityUtil's current city partitions, M_Data tab lists whose first entry starts
 * selected, a fixed grade list, and price, feature, area and sort labels read from resources
 * through the given Context. Each setter creates its own fields, so the constructor order carries
 * no dependency. Getters return the lists themselves, not copies.
 */
package com.alnonor.shht.model.screening;

import android.content.Context;

import com.alnonor.shht.R;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.model.W_CityPartition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class M_OfficeScreening {

	public M_OfficeScreening(Context context) {
		setZoneList();
		setSourceList();
		setTotalList(context);
		setMoreList(context);
		setGrade();
		setSaleFeature(context);
		setRentFeature(context);
		setRentList(context);
		setAcreage(context);
		setSort(context);
	}
	public List<String> getZoneList() {
		return zoneList;
	}

	/**
	 * Position 0 of zoneList is "不限", paired with an empty list in BusinessAreaList, so partition
	 * i sits at position i + 1 in both while cityPartitions.get(i) has no offset. A partition with
	 * a business-area set gets "全部" before its names; a null set gives an empty list. Partitions A
	 * with [a1] and B with null give [不限, A, B] and [[], [全部, a1], []].
	 */
	private void setZoneList() {
		this.zoneList = new ArrayList<String>();
		this.zoneList.add("不限");
		this.BusinessAreaList = new ArrayList<List<String>>();
		this.BusinessAreaList.add(new ArrayList<String>());
		this.cityPartitions = new ArrayList<W_CityPartition>();
		if (CityUtil.getCurCityPartitions() != null) {
			cityPartitions.addAll(CityUtil.getCurCityPartitions());
		}
		for (int i = 0; i < cityPartitions.size(); i++) {
			zoneList.add(cityPartitions.get(i).getTheName());
			List<String> areas = new ArrayList<String>();
			if (cityPartitions.get(i).getBusinessAreaSet() != null) {
				areas.add("全部");
				for (int j = 0; j < cityPartitions.get(i).getBusinessAreaSet()
						.size(); j++) {
					areas.add(cityPartitions.get(i).getBusinessAreaSet().get(j)
							.getTheName());
				}
			}
			BusinessAreaList.add(areas);
		}
	}

	public List<List<String>> getBusinessAreaList() {
		return BusinessAreaList;
	}

	public List<M_Data> getSourceList() {
		return sourceList;
	}

	/**
	 * Only "不限" starts selected, matching the house screening source list.
	 */
	private void setSourceList() {
		this.sourceList = new ArrayList<M_Data>();
		this.sourceList.add(new M_Data("不限", true));
		this.sourceList.add(new M_Data("个人发布", false));
		this.sourceList.add(new M_Data("智屋发布", false));
		this.sourceList.add(new M_Data("经纪人发布", false));

	}

	public List<String> getTotalList() {
		return totalList;
	}

	private void setTotalList(Context context) {
		this.totalList = new ArrayList<String>();
		this.totalList.addAll(Arrays.asList(context.getResources()
				.getStringArray(R.array.totalPrice)));
	}

	public List<String> getRentList() {
		return rentList;
	}

	private void setRentList(Context context) {
		this.rentList = new ArrayList<String>();
		this.rentList.addAll(Arrays.asList(context.getResources()
				.getStringArray(R.array.officeRent)));
	}

	public List<M_Data> getMoreList() {
		return moreList;
	}

	/**
	 * "等级" is first and starts selected; the other three entries start unselected.
	 */
	private void setMoreList(Context context) {
		this.moreList = new ArrayList<M_Data>();
		this.moreList.add(new M_Data("等级", true));
		this.moreList.add(new M_Data("特色", false));
		this.moreList.add(new M_Data("面积", false));
		this.moreList.add(new M_Data("排序", false));
	}

	public List<String> getGrade() {
		return grade;
	}

	/**
	 * "全部" is at position 0, so the grades proper sit at positions 1–3.
	 */
	private void setGrade() {
		this.grade = new ArrayList<String>();
		this.grade.add("全部");
		this.grade.add("甲级");
		this.grade.add("乙级");
		this.grade.add("丙级");
	}

	public List<String> getSaleFeature() {
		return saleFeature;
	}

	/**
	 * Unlike the house screening model, no "全部" is prepended here, so positions match the
	 * officeSaleFeature resource array directly; setRentFeature does the same with
	 * officeRentFeature.
	 */
	private void setSaleFeature(Context context) {
		this.saleFeature = new ArrayList<String>();
		this.saleFeature.addAll(Arrays.asList(context.getResources()
				.getStringArray(R.array.officeSaleFeature)));
	}

	public List<String> getRentFeature() {
		return rentFeature;
	}

	private void setRentFeature(Context context) {
		this.rentFeature = new ArrayList<String>();
		this.rentFeature.addAll(Arrays.asList(context.getResources()
				.getStringArray(R.array.officeRentFeature)));
	}

	public List<String> getAcreage() {
		return acreage;
	}

	/**
	 * acreage and sort reuse the houseSquare and houseSort arrays, while rentList reads
	 * officeRent.
	 */
	private void setAcreage(Context context) {
		this.acreage = new ArrayList<String>();
		this.acreage.addAll(Arrays.asList(context.getResources()
				.getStringArray(R.array.houseSquare)));
	}

	public List<String> getSort() {
		return sort;
	}

	private void setSort(Context context) {
		this.sort = new ArrayList<String>();
		this.sort.addAll(Arrays.asList(context.getResources().getStringArray(
				R.array.houseSort)));
	}

	public List<W_CityPartition> getCityPartitions() {
		return cityPartitions;
	}

	private List<String> zoneList;
	private List<List<String>> BusinessAreaList;
	private List<W_CityPartition> cityPartitions;
	// source
	private List<M_Data> sourceList;
	private List<String> totalList;
	private List<String> rentList;
	private List<M_Data> moreList;
	// more
	private List<String> grade;
	private List<String> saleFeature;
	private List<String> rentFeature;
	private List<String> acreage;
	private List<String> sort;

}
