/*
 * Builds the filter option lists for house listings. One zone → area → business-area hierarchy
 * comes from the W_Zone list passed in, and a second map zone list comes from CityUtil's current
 * city partitions. Tab lists of M_Data start with only their first entry selected, and label lists
 * are read from resources, some with "全部" prepended. initZone must run before setMapZoneList and
 * addZoneList, since both append to lists it creates. Getters return the live lists, and
 * serializing an instance needs every element type, W_Zone and W_CityPartition included, to be
 * serializable.
 */
package com.alnonor.shht.model.screening;

import android.content.Context;

import com.alnonor.shht.R;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.model.W_CityPartition;
import com.alnonor.shht.webinterface.model.W_Zone;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class M_HouseScreening implements Serializable {

	private static final long serialVersionUID = 1533277705414256167L;
	
	/**
	 * Areas is stored as given, not copied; a null Areas makes addZoneList throw a
	 * NullPointerException. The context is used only while the constructor runs.
	 */
	public M_HouseScreening(Context context, List<W_Zone> Areas) {
		this.Areas = Areas;
		initZone();
		addSourceList();
		addTotalList(context);
		addRentList(context);
		setMapZoneList();
		addMoreList(context);
		AddLabelList(context);
		addZoneList();
		setKinds();
	}
	public List<W_Zone> getAreas() {
		return Areas;
	}
	private void initZone() {
		this.zoneList = new ArrayList<String>();
		this.areaList = new ArrayList<List<String>>();
		this.BusinessAreaList = new ArrayList<List<List<String>>>();
		this.mapZoneList = new ArrayList<String>();
		this.mapBusinessAreas = new ArrayList<List<String>>();
	}
	/**
	 * Builds three levels that are parallel by index: zoneList[i] is the type of zone i,
	 * areaList[i] names its non-null areas, and BusinessAreaList[i][j] names the non-null items of
	 * the j-th kept area. Each zone's getAreaList() must be non-null; only its elements and their
	 * item lists are null-checked.
	 */
	private void addZoneList() {
		for (int i = 0; i < Areas.size(); i++) {
			//zoneList
			zoneList.add(Areas.get(i).getType());
			// areaList
			List<List<String>> jls = new ArrayList<List<String>>();
			List<String> js = new ArrayList<String>();
			for (int j = 0; j < Areas.get(i).getAreaList().size(); j++) {
				// A null area is skipped in both js and jls, so areaList.get(i).get(j) and
				// BusinessAreaList.get(i).get(j) describe the same area. Areas [X, null, Y], with
				// X holding items [p, null, q] and Y a null item list, give [X, Y] and [[p, q],
				// []].
				if (Areas.get(i).getAreaList().get(j) != null) {
					js.add(Areas.get(i).getAreaList().get(j).getTheName());
					//BusinessAreaList
					List<String> ks = new ArrayList<String>();
					if (Areas.get(i).getAreaList().get(j).getItemList() != null) {
						for (int k = 0; k < Areas.get(i).getAreaList().get(j).getItemList().size(); k++) {
							if (Areas.get(i).getAreaList().get(j).getItemList().get(k) != null) {
								ks.add(Areas.get(i).getAreaList().get(j).getItemList()
										.get(k).getTheName());
							}
						}
					}
					jls.add(ks);
				}
			}
			areaList.add(js);
			BusinessAreaList.add(jls);
		}
	}
	
	/**
	 * The first entry, "不限", starts selected and the other three do not, so exactly one entry is
	 * selected at the start.
	 */
	private void addSourceList() {
		sourceList = new ArrayList<M_Data>();
		sourceList.add(new M_Data("不限", true));
		sourceList.add(new M_Data("个人发布", false));
		sourceList.add(new M_Data("智屋发布", false));
		sourceList.add(new M_Data("经纪人发布", false));
	}
	private void addTotalList(Context context) {
		totalList = new ArrayList<String>();
		totalList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.totalPrice)));
	}
	private void addRentList(Context context) {
		rentList = new ArrayList<String>();
		rentList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.rentPrice)));
	}
	/**
	 * Only the first entry of each list starts selected. The two map variants are the sale and
	 * rent lists without their final "排序" entry.
	 */
	private void addMoreList(Context context) {
		// 出售
		saleMoreList = new ArrayList<M_Data>();
		saleMoreList.add(new M_Data("户型", true));
		saleMoreList.add(new M_Data("特色", false));
		saleMoreList.add(new M_Data("面积", false));
		saleMoreList.add(new M_Data("排序", false));
		
		//出租
		rentMoreList = new ArrayList<M_Data>();
		rentMoreList.add(new M_Data("户型", true));
		rentMoreList.add(new M_Data("特色", false));
		rentMoreList.add(new M_Data("类型", false));
		rentMoreList.add(new M_Data("排序", false));
		
		// 地图上的出售
		mapSaleMoreList = new ArrayList<M_Data>();
		mapSaleMoreList.add(new M_Data("户型", true));
		mapSaleMoreList.add(new M_Data("特色", false));
		mapSaleMoreList.add(new M_Data("面积", false));
		
		//地图上的出租
		mapRentMoreList = new ArrayList<M_Data>();
		mapRentMoreList.add(new M_Data("户型", true));
		mapRentMoreList.add(new M_Data("特色", false));
		mapRentMoreList.add(new M_Data("类型", false));
	}
	
	/**
	 * saleFeature and rentFeature get "全部" at position 0, so resource item n sits at position n +
	 * 1; for example, item 2 of houseSaleFeature is at index 3. houseType, acreage and sort keep
	 * the resource order unchanged.
	 */
	private void AddLabelList(Context context) {
		// house type
		houseType = new ArrayList<String>();
		houseType.addAll(Arrays.asList(context.getResources().getStringArray(R.array.houseType)));
		// sale feature
		saleFeature = new ArrayList<String>();
		saleFeature.add("全部");
		saleFeature.addAll(Arrays.asList(context.getResources().getStringArray(R.array.houseSaleFeature)));
		//rent feature
		rentFeature = new ArrayList<String>();
		rentFeature.add("全部");
		rentFeature.addAll(Arrays.asList(context.getResources().getStringArray(R.array.houseRentFeature)));
		// acreage
		acreage = new ArrayList<String>();
		acreage.addAll(Arrays.asList(context.getResources().getStringArray(R.array.houseSquare)));
		
		// sort
		sort = new ArrayList<String>();
		sort.addAll(Arrays.asList(context.getResources().getStringArray(R.array.houseSort)));
		// rent type
		rentType = new ArrayList<String>();
		String[] dic = new String[]{"全部","整租","合租"};
		rentType.addAll(Arrays.asList(dic));
	}
	
	/**
	 * 出售附加
	 */
	private List<String> zoneList;
	private List<List<String>> areaList;
	private List<List<List<String>>> BusinessAreaList;
	private List<M_Data> sourceList;
	private List<M_Data> saleMoreList;
	private List<M_Data> mapSaleMoreList;
	private List<M_Data> mapRentMoreList;
	private List<String> saleFeature;
	private List<String> houseType;
	/**
	 * 出租
	 */
	private List<M_Data> rentMoreList;
	private List<String> rentFeature;
	private List<String> rentType;
	
	/**
	 * 公用
	 */
	private List<String> totalList;
	private List<String> rentList;
	private List<String> acreage;
	private List<String> sort;
	
	/**
	 * 当前项目城市分区
	 */
	private List<W_CityPartition> cityPartitions;
	/**
	 * 当前项目城市分区
	 */
	private List<String> mapZoneList;
	
	/**
	 * 地图上各分区的商圈
	 */
	private List<List<String>> mapBusinessAreas;
	
	/**
	 * 房屋类别
	 */
	private List<String> kinds;

	/**
	 * 城市分区
	 */
	private List<W_Zone> Areas;
	
	public List<M_Data> getRentMoreList() {
		return rentMoreList;
	}


	public List<String> getZoneList() {
		return zoneList;
	}

	public List<List<String>> getAreaList() {
		return areaList;
	}

	public List<M_Data> getSourceList() {
		return sourceList;
	}

	public List<String> getTotalList() {
		return totalList;
	}

	public List<String> getRentList() {
		return rentList;
	}

	/**
	 * Returns the sale tab list; the rent variant comes from getRentMoreList.
	 */
	public List<M_Data> getMoreList() {
		return saleMoreList;
	}



	public List<List<List<String>>> getBusinessAreaList() {
		return BusinessAreaList;
	}



	public List<String> getHouseType() {
		return houseType;
	}



	public List<String> getSaleFeature() {
		return saleFeature;
	}

	public List<String> getRentFeature() {
		return rentFeature;
	}

	public List<String> getAcreage() {
		return acreage;
	}

	public List<String> getSort() {
		return sort;
	}


	public List<String> getRentType() {
		return rentType;
	}


	public List<W_CityPartition> getCityPartitions() {
		return cityPartitions;
	}

	public List<String> getMapZoneList() {
		return mapZoneList;
	}


	/**
	 * Position 0 of mapZoneList is "不限", paired with an empty list in mapBusinessAreas, so
	 * partition i sits at position i + 1 in both lists while cityPartitions.get(i) has no offset.
	 * Partitions A with set [a1] and B with a null set give [不限, A, B] and [[], [全部, a1], []]. A
	 * null set yields an empty list without "全部".
	 */
	private void setMapZoneList() {
		mapZoneList.add("不限");
		mapBusinessAreas.add(new ArrayList<String>());
		cityPartitions = new ArrayList<W_CityPartition>();
		if (CityUtil.getCurCityPartitions() != null) {
			cityPartitions.addAll(CityUtil.getCurCityPartitions());
		}
		for (int i = 0; i < cityPartitions.size(); i++) {
			mapZoneList.add(cityPartitions.get(i).getTheName());
			List<String> area = new ArrayList<String>();
			if (cityPartitions.get(i).getBusinessAreaSet() != null) {
				area.add("全部");
				for (int j = 0; j < cityPartitions.get(i).getBusinessAreaSet()
						.size(); j++) {
					area.add(cityPartitions.get(i).getBusinessAreaSet().get(j)
							.getTheName());
				}
			}
			mapBusinessAreas.add(area);
		}
	}

	public List<List<String>> getMapBusinessAreas() {
		return mapBusinessAreas;
	}

	public List<String> getKinds() {
		return kinds;
	}

	/**
	 * The local array shadows the field, so this.kinds is needed to assign the list. Calling this
	 * public method again rebuilds the list with the same three entries.
	 */
	public void setKinds() {
		String[] kinds = new String[] { "全部", "普通住宅", "别墅" };
		this.kinds = new ArrayList<String>();
		this.kinds.addAll(Arrays.asList(kinds));
	}

	public List<M_Data> getMapSaleMoreList() {
		return mapSaleMoreList;
	}

	public List<M_Data> getMapRentMoreList() {
		return mapRentMoreList;
	}

}
