/*
 * Serializable bean describing one shop listing. It has the same display and location fields as
 * the office bean, plus shop-specific attributes such as shopType and fitManage. It stores values
 * only, and every getter or setter maps directly to its field without validation or defaulting.
 */
package com.alnonor.shht.webinterface.model;

import java.io.Serializable;

public class W_Base_Shop implements Serializable {
	/**
	 * The fixed serialVersionUID lets serialized shops survive compatible edits; changing it
	 * breaks reading previously serialized ones.
	 */
	private static final long serialVersionUID = -1542140513005478956L;
	private Integer tableId;
	private String detailUrl;
	private String areaName;
	private String businessAreaName;
	private String imagePath;
	private String source;
	private String theTitle;
	private String propertyNumber;
	/**
	 * updateTime is unparsed text, so sorting or comparing it as a time needs parsing elsewhere.
	 */
	private String updateTime;
	private Integer clickCount;
	private String feature;

	/**
	 * square and propertyFee are boxed Doubles that stay null when absent, so unboxing them for
	 * arithmetic throws NullPointerException.
	 */
	private Double square;
	/**
	 * theFloor and totalFloor are independent Integers, and nothing relates one to the other here.
	 */
	private Integer theFloor;
	private Integer totalFloor;
	private String shopType;
	private String finishDegree;
	private Double propertyFee;
	/**
	 * fitManage is free text passed through unchanged.
	 */
	private String fitManage;
	
	private String address;
	/**
	 * latitude and longitude are stored with no range check, and each may be null separately.
	 */
	private Double latitude;
	private Double longitude;
	private String theDescription;
	
	/**
	 * isCollected is a Boolean with three states, true, false or null. Evaluating it directly in a
	 * condition throws NullPointerException when it is null.
	 */
	private Boolean isCollected;

	/**
	 * The accessor names getIsCollected and setIsCollected make bean introspection report the
	 * property as isCollected.
	 */
	public Boolean getIsCollected() {
		return isCollected;
	}

	public void setIsCollected(Boolean isCollected) {
		this.isCollected = isCollected;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public Integer getTableId() {
		return tableId;
	}

	public void setTableId(Integer tableId) {
		this.tableId = tableId;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getBusinessAreaName() {
		return businessAreaName;
	}

	public void setBusinessAreaName(String businessAreaName) {
		this.businessAreaName = businessAreaName;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getTheTitle() {
		return theTitle;
	}

	public void setTheTitle(String theTitle) {
		this.theTitle = theTitle;
	}

	public String getPropertyNumber() {
		return propertyNumber;
	}

	public void setPropertyNumber(String propertyNumber) {
		this.propertyNumber = propertyNumber;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public Integer getClickCount() {
		return clickCount;
	}

	public void setClickCount(Integer clickCount) {
		this.clickCount = clickCount;
	}

	public String getFeature() {
		return feature;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}

	public Double getSquare() {
		return square;
	}

	public void setSquare(Double square) {
		this.square = square;
	}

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

	public String getShopType() {
		return shopType;
	}

	public void setShopType(String shopType) {
		this.shopType = shopType;
	}

	public String getFinishDegree() {
		return finishDegree;
	}

	public void setFinishDegree(String finishDegree) {
		this.finishDegree = finishDegree;
	}

	public Double getPropertyFee() {
		return propertyFee;
	}

	public void setPropertyFee(Double propertyFee) {
		this.propertyFee = propertyFee;
	}

	public String getFitManage() {
		return fitManage;
	}

	public void setFitManage(String fitManage) {
		this.fitManage = fitManage;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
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

	public String getTheDescription() {
		return theDescription;
	}

	public void setTheDescription(String theDescription) {
		this.theDescription = theDescription;
	}
}
