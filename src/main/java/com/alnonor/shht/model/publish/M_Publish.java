/*
 * Builds all the option lists that a publishing form picks from, once, in the constructor. Numeric
 * ranges are generated by loops, fixed choices are literal arrays, further choices are string
 * arrays read from the app resources through the given Context, and district and business-area
 * names come from CityUtil's current city partitions. Getters return the field lists themselves,
 * not copies, so a caller that edits a list changes it for every later caller. The index list is
 * filled with 14 zeros, and nothing in the class reads it afterwards.
 */
package com.alnonor.shht.model.publish;

import android.content.Context;

import com.alnonor.shht.R;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.model.W_CityPartition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发布 model
 */
public class M_Publish {
	
	/**
	 * Each setter fills only its own fields, except setAreas, which fills areas, businessAreas and
	 * cityPartitions together, so the call order carries no dependency. The context is used only
	 * during construction and is not kept, but it must be non-null because six setters read
	 * resources through it.
	 */
	public M_Publish(Context context){
		setRooms();
		setHalls();
		setToilets();
		setFloors();
		setTotalFloors();
		setRentType(context);
		setDegrees();
		setFeature(context);
		setRentFeature(context);
		setFacilitys(context);
		setSurround(context);
		setDong();
		setShi();
		setUnit();
		setWantedRentFeature(context);
		setAreas();
		setOrientation();
		setBuildingTypes();
		setPropertyType();
		
		// Exactly 14 entries, each 0, so index.get(i) is valid only for i from 0 to 13; a larger i
		// throws IndexOutOfBoundsException.
		this.index = new ArrayList<Integer>();
		for (int i = 0; i < 14; i++) {
			index.add(0);
		}
	}
	
	public List<String> getWantedRentFeature() {
		return wantedRentFeature;
	}

	private void setWantedRentFeature(Context context) {
		this.wantedRentFeature = new ArrayList<String>();
		this.wantedRentFeature.addAll(Arrays.asList(context.getResources()
				.getStringArray(R.array.wantedRentFeature)));
	}

	public List<String> getOrientation() {
		return orientation;
	}
	
	private void setOrientation() {
		String[] dic = new String[] { "面东", "东南", "面南", "西南", "面西", "西北",
				"面北", "东北" };
		this.orientation = new ArrayList<String>();
		this.orientation.addAll(Arrays.asList(dic));
	}
	
	public List<String> getSurround() {
		return surround;
	}

	public void setSurround(Context context) {
		this.surround = new ArrayList<String>();
		this.surround.addAll(Arrays.asList(context.getResources()
				.getStringArray(R.array.surround)));
	}

	public List<String> getAreas() {
		return areas;
	}

	/**
	 * Keeps areas and businessAreas parallel: businessAreas.get(i) lists the business-area names
	 * of the partition named areas.get(i). Partitions A with business areas [a1, a2] and B with a
	 * null set give areas [A, B] and businessAreas [[a1, a2], []]. A null partition list from
	 * CityUtil leaves all three lists empty. Being public, calling it again replaces all three
	 * lists with the city current at that moment.
	 */
	public void setAreas() {
		this.areas = new ArrayList<String>();
		this.businessAreas = new ArrayList<List<String>>();
		this.cityPartitions = new ArrayList<W_CityPartition>();
		if (CityUtil.getCurCityPartitions() != null) {
			this.cityPartitions.addAll(CityUtil.getCurCityPartitions());
		}
		for (int i = 0; i < cityPartitions.size(); i++) {
			areas.add(cityPartitions.get(i).getTheName());
			List<String> area = new ArrayList<String>();
			if (cityPartitions.get(i).getBusinessAreaSet() != null) {
				for (int j = 0; j < cityPartitions.get(i).getBusinessAreaSet()
						.size(); j++) {
					area.add(cityPartitions.get(i).getBusinessAreaSet().get(j)
							.getTheName());
				}
			}
			businessAreas.add(area);
		}
	}

	public List<List<String>> getBusinessAreas() {
		return businessAreas;
	}

	public List<W_CityPartition> getCityPartitions() {
		return cityPartitions;
	}

	public List<String> getDong() {
		return dong;
	}

	public void setDong() {
		this.dong = new ArrayList<String>();
		// The loop runs from 1 to 100 inclusive, so there are 100 entries and position p holds
		// number p + 1. setUnit (1–20), setShi (1–50), setRooms (1–10), setFloors and
		// setTotalFloors (1–30) use the same offset.
		for (int i = 1; i < 100 + 1; i++) {
			dong.add(i + "栋");
		}
	}

	public List<String> getUnit() {
		return unit;
	}

	public void setUnit() {
		this.unit = new ArrayList<String>();
		for (int i = 1; i < 20 + 1; i++) {
			this.unit.add(i + "单元");
		}
	}

	public List<String> getShi() {
		return shi;
	}

	public void setShi() {
		this.shi = new ArrayList<String>();
		for (int i = 1; i < 50 + 1; i++) {
			this.shi.add(i + "室");
		}
	}

	public List<String> getFacilitys() {
		return facilitys;
	}

	public void setFacilitys(Context context) {
		this.facilitys = new ArrayList<String>();
		facilitys.addAll(Arrays.asList(context.getResources().getStringArray(
				R.array.houseFacility)));
	}

	public List<String> getRooms() {
		return rooms;
	}

	private void setRooms() {
		this.rooms = new ArrayList<String>();
		for (int i = 1; i < 10 + 1; i++) {
			this.rooms.add(i + "室");
		}
	}

	public List<String> getHalls() {
		return halls;
	}

	private void setHalls() {
		this.halls = new ArrayList<String>();
		// Starts at 0, unlike rooms, giving 11 entries whose position equals the count, for
		// example position 2 is "2厅". The toilets list below follows the same rule.
		for (int i = 0; i < 10 + 1; i++) {
			this.halls.add(i + "厅");
		}
	}

	public List<String> getToilets() {
		return toilets;
	}

	private void setToilets() {
		this.toilets = new ArrayList<String>();
		for (int i = 0; i < 10 + 1; i++) {
			this.toilets.add(i + "卫");
		}
	}

	public List<String> getFloors() {
		return floors;
	}

	private void setFloors() {
		this.floors = new ArrayList<String>();
		for (int i = 1; i < 30 + 1; i++) {
			this.floors.add("第" + i + "层");
		}
	}

	public List<String> getTotalFloors() {
		return totalFloors;
	}

	private void setTotalFloors() {
		this.totalFloors = new ArrayList<String>();
		for (int i = 1; i < 30 + 1; i++) {
			this.totalFloors.add("共" + i + "层");
		}
	}

	public List<String> getRentType() {
		return rentType;
	}

	private void setRentType(Context context) {
		this.rentType = new ArrayList<String>();
		this.rentType.addAll(Arrays.asList(context.getResources()
				.getStringArray(R.array.houseRentType)));
	}

	public List<String> getDegrees() {
		return degrees;
	}

	/**
	 * There are five fixed labels, so a selected position ranges from 0 to 4 in the order added
	 * here.
	 */
	private void setDegrees() {
		this.degrees = new ArrayList<String>();
		this.degrees.add("豪华装修");
		this.degrees.add("精装修");
		this.degrees.add("中等装修");
		this.degrees.add("简单装修");
		this.degrees.add("毛坯");
	}

	public List<String> getFeature() {
		return feature;
	}

	private void setFeature(Context context) {
		this.feature = new ArrayList<String>();
		this.feature.addAll(Arrays.asList(context.getResources()
				.getStringArray(R.array.houseSaleFeature)));
	}

	public List<String> getRentFeature() {
		return rentFeature;
	}

	public void setRentFeature(Context context) {
		this.rentFeature = new ArrayList<String>();
		this.rentFeature.addAll(Arrays.asList(context.getResources()
				.getStringArray(R.array.houseRentFeature)));
	}

	public List<Integer> getIndex() {
		return index;
	}

	public List<String> getBuildingTypes() {
		return buildingTypes;
	}

	private void setBuildingTypes() {
		this.buildingTypes = new ArrayList<String>();
		String[] dic = new String[] { "钢混", "混合", "框架", "砖木结构" };
		buildingTypes.addAll(Arrays.asList(dic));
	}

	public List<String> getPropertyType() {
		return propertyType;
	}

	public void setPropertyType() {
		String[] dic = new String[] { "多层", "高层", "小高层", "双拼", "联排", "独栋" };
		this.propertyType = new ArrayList<String>();
		propertyType.addAll(Arrays.asList(dic));
	}

	private List<String> rooms;
	private List<String> halls;
	private List<String> toilets;
	private List<String> floors;
	private List<String> totalFloors;
	private List<String> degrees;
	private List<String> rentType;
	private List<String> feature;
	private List<String> rentFeature;
	private List<String> facilitys;
	private List<String> surround;
	private List<W_CityPartition> cityPartitions;
	private List<String> areas;
	private List<List<String>> businessAreas;
	private List<String> dong;
	private List<String> unit;
	
	private List<String> shi;
	private List<String> orientation;
	
	private List<String> buildingTypes;
	private List<String> propertyType;
	
	private List<String> wantedRentFeature;
	
	/**
	 * Holds 14 integer slots that are set to 0 by the constructor and are exposed through
	 * getIndex.
	 */
	private List<Integer> index;
	
	public static final int ROOM_LOWER = 1;
}
