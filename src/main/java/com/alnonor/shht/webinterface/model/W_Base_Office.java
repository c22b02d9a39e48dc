/*
 * Serializable bean describing one office listing. Its fields cover display and identity data, the
 * office's own attributes, its location and whether the user has collected it. It holds data only,
 * and each getter or setter reads or writes just its matching field, with no checks or
 * conversions.
 */
package com.alnonor.shht.webinterface.model;

import java.io.Serializable;

public class W_Base_Office implements Serializable {
	/**
	 * The fixed serialVersionUID keeps serialized instances readable after compatible field
	 * changes. Altering the number makes previously serialized objects fail with
	 * InvalidClassException when read back.
	 */
	private static final long serialVersionUID = -3191684459071762894L;
	private Integer tableId;
	private String detailUrl;
	private String areaName;
	private String businessAreaName;
	private String imagePath;
	private String source;
	private String theTitle;
	private String propertyNumber;
	/**
	 * updateTime is plain text, and nothing here parses it, so its format is whatever the producer
	 * supplies.
	 */
	private String updateTime;
	/**
	 * clickCount is a boxed Integer, so null means no count was supplied, and unboxing it into an
	 * int throws NullPointerException.
	 */
	private Integer clickCount;
	private String feature;

	/**
	 * Numeric attributes use boxed Double and Integer, so an absent square, floor or propertyFee
	 * stays null rather than becoming 0. Check for null before doing arithmetic.
	 */
	private Double square;
	private String grade;
	private Integer theFloor;
	private Integer totalFloor;
	private String officeType;
	private String finishDegree;
	private Double propertyFee;
	private String facility;
	
	private String address;
	/**
	 * Coordinates are stored exactly as given, with no range check, and either one may be null
	 * without the other.
	 */
	private Double latitude;
	private Double longitude;
	private String theDescription;
	
	/**
	 * isCollected is a Boolean, so it has three states: true, false, or null when absent. A test
	 * such as if (getIsCollected()) throws NullPointerException on null.
	 */
	private Boolean isCollected;

	/**
	 * Because the accessors are named getIsCollected and setIsCollected, bean tools that derive
	 * names from accessors see a property called isCollected.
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

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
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

	public String getOfficeType() {
		return officeType;
	}

	public void setOfficeType(String officeType) {
		this.officeType = officeType;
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

	public String getFacility() {
		return facility;
	}

	public void setFacility(String facility) {
		this.facility = facility;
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
