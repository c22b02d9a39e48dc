/*
 * Builds every shop filter list when the object is made. District and business-area lists come
 * from CityUtil's current city, and the others come from string-array resources. zoneList and
 * BusinessAreaList share one index, with a "不限" slot at 0 added after the loop. cityPartitions
 * holds the raw partitions without that slot. The getters return the stored lists themselves, so
 * changes made through them persist in this instance.
 */
package com.alnonor.shht.model.screening;

import android.content.Context;

import com.alnonor.shht.R;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.model.W_CityPartition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 商铺的筛选条件
public class M_ShopScreening {

	private List<String> zoneList;// 城区
	private List<W_CityPartition> cityPartitions;// 城区列表
	private List<List<String>> BusinessAreaList;// 商圈列表

	private List<M_Data> sourceList;// 来源
	private List<String> totalList;// 总价
	private List<String> rentList;// 租金
	private List<M_Data> moreList;
	private List<String> type;// 类型
	private List<String> feature;// 特色
	private List<String> fit; //适合经营
	private List<String> acreage;// 面积
	private List<String> sort;// 排序

	/**
	 * setZoneList needs no Context because it reads CityUtil directly; the other setters each load
	 * one resource array, and none depends on another, so their order does not matter.
	 */
	public M_ShopScreening(Context context) {
		setZoneList();// 区域第一条为不限
		setSourceList();
		setTotalList(context);
		setType(context);
		setFeature(context);
		setRentList(context);
		setMoreList(context);
		setAcreage(context);
		setSort(context);
		setFit(context);
	}

	// 得到区域列表
	public List<String> getZoneList() {
		return zoneList;
	}

	/**
	 * Each partition adds one name to zoneList and one list to BusinessAreaList at the same step,
	 * which keeps the two lists the same length.
	 */
	@SuppressWarnings("deprecation")
	private void setZoneList() {
		zoneList = new ArrayList<String>();
		BusinessAreaList = new ArrayList<List<String>>();
		cityPartitions = new ArrayList<W_CityPartition>();
		// If this returns null or an empty list, the result is zoneList ["不限"] and
		// BusinessAreaList [[]].
		if (CityUtil.getCurCityPartitions() != null) {
			cityPartitions.addAll(CityUtil.getCurCityPartitions()); // 注意该城市区县列表是否为空
		}
		for (int i = 0; i < cityPartitions.size(); i++) {
			zoneList.add(cityPartitions.get(i).getTheName());
			List<String> area = new ArrayList<String>();
			// A partition whose set is null still gets a list, but an empty one without "全部", so
			// the indexes stay aligned.
			if (cityPartitions.get(i).getBusinessAreaSet() != null) {
				area.add("全部");
				for (int j = 0; j < cityPartitions.get(i).getBusinessAreaSet()
						.size(); j++) {
					area.add(cityPartitions.get(i).getBusinessAreaSet().get(j)
							.getTheName());
				}
			}
			BusinessAreaList.add(area);
		}
		// Inserting at 0 moves every entry up one place. For partitions A (areas a1, a2) and B
		// (null set), zoneList is ["不限","A","B"] and BusinessAreaList is [[],["全部","a1","a2"],[]].
		zoneList.add(0, "不限");
		// The empty list matches the "不限" slot, so BusinessAreaList.get(i) lines up with
		// zoneList.get(i) for every i.
		BusinessAreaList.add(0, new ArrayList<String>());

	}

	public List<List<String>> getBusinessAreaList() {
		return BusinessAreaList;
	}

	// 房源来源列表
	public List<M_Data> getSourceList() {
		return sourceList;
	}

	private void setSourceList() {
		sourceList = new ArrayList<M_Data>();
		// Only the first entry is built with true; the other three get false.
		sourceList.add(new M_Data("不限", true));
		sourceList.add(new M_Data("个人发布", false));
		sourceList.add(new M_Data("智屋发布", false));
		sourceList.add(new M_Data("经纪人发布", false));
	}

	// get set总价
	public List<String> getTotalList() {
		return totalList;
	}

	private void setTotalList(Context context) {
		totalList = new ArrayList<String>();
		totalList.addAll(Arrays.asList(context.getResources().getStringArray(
				R.array.totalPrice)));
	}

	// 获取租金
	public List<String> getRentList() {
		return rentList;
	}

	private void setRentList(Context context) {
		rentList = new ArrayList<String>();
		rentList
				.addAll(Arrays.asList(context.getResources().getStringArray(
						R.array.shopRent)));
	}

	// 获得更多列表
	public List<M_Data> getMoreList() {
		return moreList;
	}

	private void setMoreList(Context context) {
		moreList = new ArrayList<M_Data>();
		// As with sourceList, only the first entry, "类型", is built with true.
		moreList.add(new M_Data("类型", true));
		moreList.add(new M_Data("特色", false));
		moreList.add(new M_Data("适合经营", false));
		moreList.add(new M_Data("面积", false));
		moreList.add(new M_Data("排序", false));

	}

	// 获得类型
	public List<String> getType() {
		return type;
	}

	private void setType(Context context) {
		type = new ArrayList<String>();
		type.addAll(Arrays.asList(context.getResources().getStringArray(
				R.array.shopType)));
	}

	// 获得特色
	public List<String> getFeature() {
		return feature;
	}

	private void setFeature(Context context) {
		feature = new ArrayList<String>();
		feature.addAll(Arrays.asList(context.getResources().getStringArray(
				R.array.shopFeature)));
	}

	// 获得面积
	public List<String> getAcreage() {
		return acreage;
	}

	private void setAcreage(Context context) {
		acreage = new ArrayList<String>();
		acreage.addAll(Arrays.asList(context.getResources().getStringArray(
				R.array.houseSquare)));
	}

	// 获得排序
	public List<String> getSort() {
		return sort;
	}

	private void setSort(Context context) {
		sort = new ArrayList<String>();
		for (String str : context.getResources().getStringArray(
				R.array.houseSort)) {
			sort.add(str);
		}
	}

	/**
	 * Has no "不限" slot, so zoneList index i corresponds to cityPartitions index i - 1.
	 */
	public List<W_CityPartition> getCityPartitions() {
		return cityPartitions;
	}

	// 获得适合经营
	public List<String> getFit() {
		return fit;
	}

	/**
	 * Public, unlike the other setters: calling it replaces fit with a new list, and a list taken
	 * earlier from getFit keeps the old entries.
	 */
	public void setFit(Context context) {
		fit = new ArrayList<String>();
		for (String str : context.getResources().getStringArray(
				R.array.fitManage)) {
			fit.add(str);
		}
	}
}
