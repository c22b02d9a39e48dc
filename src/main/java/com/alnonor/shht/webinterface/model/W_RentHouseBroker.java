/*
 * Plain data holder for one rental listing shown with its broker: identifier, location names,
 * layout, size, floors, build year, features, rent and source. It extends nothing, so it has no
 * W_Base members. Every field is a wrapper or String, so any field may be null when unset. Each
 * setter stores its argument unchanged, with no range or format checks.
 */
package com.alnonor.shht.webinterface.model;

/**
 * 经纪人房源
 * 
 */
public class W_RentHouseBroker {
	/**
	 * Integer wrapper, so a listing without an id stays null rather than 0; code that unboxes it
	 * must check for null first.
	 */
	private Integer tableId;// 房源id
	/** 图片基本路径 */
	private String imagePath;
	/** 区域名称 */
	private String areaName;
	/** 小区名称 */
	private String communityName;
	/** 户型(x室x厅) */
	private String houseType;
	/** 面积 */
	private Integer square;

	/** 楼层 */
	private Integer theFloor;
	/** 总楼层 */
	private Integer totalFloor;
	/** 建成年份 */
	private Integer buildYear;
	/** 房源特点 */
	private String feature;
	/** 租金 */
	private Integer rent;
	/** 来源 */
	private String source;

	public Integer getTableId() {
		return tableId;
	}

	public void setTableId(Integer tableId) {
		this.tableId = tableId;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getCommunityName() {
		return communityName;
	}

	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	public String getHouseType() {
		return houseType;
	}

	public void setHouseType(String houseType) {
		this.houseType = houseType;
	}

	public Integer getSquare() {
		return square;
	}

	public void setSquare(Integer square) {
		this.square = square;
	}

	/**
	 * Nothing ties this value to totalFloor, so a theFloor above totalFloor is stored as given.
	 */
	public Integer getTheFloor() {
		return theFloor;
	}

	public void setTheFloor(Integer theFloor) {
		this.theFloor = theFloor;
	}

	public Integer getTotalFloor() {
		return totalFloor;
	}

	public void setTotalFloor(Integer totalFloor) {
		this.totalFloor = totalFloor;
	}

	public Integer getBuildYear() {
		return buildYear;
	}

	public void setBuildYear(Integer buildYear) {
		this.buildYear = buildYear;
	}

	public String getFeature() {
		return feature;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}

	public Integer getRent() {
		return rent;
	}

	public void setRent(Integer rent) {
		this.rent = rent;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}
}
