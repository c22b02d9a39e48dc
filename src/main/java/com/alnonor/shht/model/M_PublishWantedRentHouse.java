/*
 * Bean for a wanted-to-rent post. It has the same location, text, layout and floor fields as the
 * buy form, with an Integer area and rent in place of a Double area and price, plus a theType
 * field. Getters return what was stored; nothing is validated or derived.
 */
package com.alnonor.shht.model;

/**
 * 求租发布
 */
public class M_PublishWantedRentHouse {

	private Integer tableId;
	/**
	 * areaId is Long and the other ids are Integer, so values passed in must fit those types.
	 */
	private Long areaId;
	private Integer businessAreaId;
	private Integer communityId;
	/**
	 * communityName is stored beside communityId; nothing here keeps the two in step.
	 */
	private String communityName;
	private String theTitle;
	private String theDescription;
	private Integer room;
	private Integer hall;
	private Integer toilet;
	/**
	 * The floor bounds are stored independently; any order between lowerFloor and upperFloor is
	 * left to the caller.
	 */
	private Integer lowerFloor;
	private Integer upperFloor;
	/**
	 * orientation, finishDegree, feature and facility are free Strings; no fixed set of values is
	 * enforced here.
	 */
	private String orientation;
	private String finishDegree;
	private String feature;
	private String facility;
	private String realHouseOperator;
	/**
	 * square and rent are Integer, so only whole numbers can be stored; a fractional entry has to
	 * be converted before it reaches these setters.
	 */
	private Integer square;
	private Integer rent;
	/**
	 * Because of this default, getTheType returns a non-null value on a new object until
	 * setTheType(null) is called.
	 */
	private String theType = "整租"; // 与页面默认选中的整租一致

	public Integer getTableId() {
		return tableId;
	}

	public void setTableId(Integer tableId) {
		this.tableId = tableId;
	}

	public Long getAreaId() {
		return areaId;
	}

	public void setAreaId(Long areaId) {
		this.areaId = areaId;
	}

	public Integer getBusinessAreaId() {
		return businessAreaId;
	}

	public void setBusinessAreaId(Integer businessAreaId) {
		this.businessAreaId = businessAreaId;
	}

	public Integer getCommunityId() {
		return communityId;
	}

	public void setCommunityId(Integer communityId) {
		this.communityId = communityId;
	}

	public String getCommunityName() {
		return communityName;
	}

	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	public String getTheTitle() {
		return theTitle;
	}

	public void setTheTitle(String theTitle) {
		this.theTitle = theTitle;
	}

	public String getTheDescription() {
		return theDescription;
	}

	public void setTheDescription(String theDescription) {
		this.theDescription = theDescription;
	}

	public Integer getRoom() {
		return room;
	}

	public void setRoom(Integer room) {
		this.room = room;
	}

	public Integer getHall() {
		return hall;
	}

	public void setHall(Integer hall) {
		this.hall = hall;
	}

	public Integer getToilet() {
		return toilet;
	}

	public void setToilet(Integer toilet) {
		this.toilet = toilet;
	}

	public Integer getLowerFloor() {
		return lowerFloor;
	}

	public void setLowerFloor(Integer lowerFloor) {
		this.lowerFloor = lowerFloor;
	}

	public Integer getUpperFloor() {
		return upperFloor;
	}

	public void setUpperFloor(Integer upperFloor) {
		this.upperFloor = upperFloor;
	}

	public String getOrientation() {
		return orientation;
	}

	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}

	public String getFinishDegree() {
		return finishDegree;
	}

	public void setFinishDegree(String finishDegree) {
		this.finishDegree = finishDegree;
	}

	public String getFeature() {
		return feature;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}

	public String getFacility() {
		return facility;
	}

	public void setFacility(String facility) {
		this.facility = facility;
	}

	public String getRealHouseOperator() {
		return realHouseOperator;
	}

	public void setRealHouseOperator(String realHouseOperator) {
		this.realHouseOperator = realHouseOperator;
	}

	public Integer getSquare() {
		return square;
	}

	public void setSquare(Integer square) {
		this.square = square;
	}

	public Integer getRent() {
		return rent;
	}

	public void setRent(Integer rent) {
		this.rent = rent;
	}

	public String getTheType() {
		return theType;
	}

	public void setTheType(String theType) {
		this.theType = theType;
	}
}
