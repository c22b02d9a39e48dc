/*
 * Holds the full record for one wanted-to-rent home. It combines the fields spread over
 * W_WantedRentBase and W_WantedRentHouse with a few more about the source and the posting member.
 * It extends nothing, so it cannot stand in for W_WantedRentHouse or render itself as a row, and
 * moving data between the two means copying fields. Every field is a boxed type or a String, so
 * any value missing from the source stays null.
 */
package com.alnonor.shht.webinterface.model;

public class W_WantedRentHouseDetail {
	
	private Integer tableId;
	private String areaName;//区域名称
	private String communityName;//小区名称
	private String contactName;//联系人
	private String feature;//楼盘特色
	private String facility;//房屋配套设施
	private String finishDegree;//装修程度
	private Integer hall;//厅
	private String orientation;//朝向
	private String phoneNumber;//电话
	private String theType;//求租类型
	private String rentType;//期望出租价格方式(按日，按月，按年)
	/**
	 * Whole-number price that must be read together with rentType, because the same number means a
	 * different amount per day, month or year.
	 */
	private Integer rent;//期望出租价格
	private Integer room;//室
	/**
	 * Plain String; no enum or check here limits it to the two sources named in its comment.
	 */
	private String source;//出租房源：业主房源 or 平台房源
	private Integer square;//出租面积
	private String theTitle;//出租标题
	private String theDescription;//出租描述
	/**
	 * The floor range is kept as two separate Integers, with no check that the start is at or
	 * below the end.
	 */
	private Integer theStartFloor;//起始楼层
	private Integer theEndFloor;//终止楼层
	/**
	 * Kept as text rather than a date type, so ordering by it depends on the format of the string.
	 */
	private String updateTime;//更新时间
	/**
	 * Long here but Integer for businessAreaId and communityId;
	 * Long.valueOf(3).equals(Integer.valueOf(3)) is false, so compare these ids by their numeric
	 * value.
	 */
	private Long areaId;//区域id
	private String businessAreaName;//商圈名称
	private Integer businessAreaId;//商圈id
	private Integer toilet;//卫生间
	private Double propertyFee;//物业费
	private Integer communityId;//社区编号
	/**
	 * Kept as a String, separate from the Integer memberId; nothing here derives one from the
	 * other.
	 */
	private String huanxinId;//环信 id
	private Integer memberId;//会员id
	/**
	 * Boxed Boolean, so it can be null as well as true or false, and unboxing a null value in a
	 * condition throws NullPointerException.
	 */
	private Boolean isOnline;//是否在线
	/**
	 * Matches the propertyNumber field of W_WantedRentBase in both name and type.
	 */
	private String propertyNumber;//编号
	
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
	public String getCommunityName() {
		return communityName;
	}
	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}
	public String getContactName() {
		return contactName;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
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
	public String getFinishDegree() {
		return finishDegree;
	}
	public void setFinishDegree(String finishDegree) {
		this.finishDegree = finishDegree;
	}
	public Integer getHall() {
		return hall;
	}
	public void setHall(Integer hall) {
		this.hall = hall;
	}
	public String getOrientation() {
		return orientation;
	}
	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public String getTheType() {
		return theType;
	}
	public void setTheType(String theType) {
		this.theType = theType;
	}
	public String getRentType() {
		return rentType;
	}
	public void setRentType(String rentType) {
		this.rentType = rentType;
	}
	public Integer getRent() {
		return rent;
	}
	public void setRent(Integer rent) {
		this.rent = rent;
	}
	public Integer getRoom() {
		return room;
	}
	public void setRoom(Integer room) {
		this.room = room;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public Integer getSquare() {
		return square;
	}
	public void setSquare(Integer square) {
		this.square = square;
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
	public Integer getTheStartFloor() {
		return theStartFloor;
	}
	public void setTheStartFloor(Integer theStartFloor) {
		this.theStartFloor = theStartFloor;
	}
	public Integer getTheEndFloor() {
		return theEndFloor;
	}
	public void setTheEndFloor(Integer theEndFloor) {
		this.theEndFloor = theEndFloor;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public Long getAreaId() {
		return areaId;
	}
	public void setAreaId(Long areaId) {
		this.areaId = areaId;
	}
	public String getBusinessAreaName() {
		return businessAreaName;
	}
	public void setBusinessAreaName(String businessAreaName) {
		this.businessAreaName = businessAreaName;
	}
	public Integer getBusinessAreaId() {
		return businessAreaId;
	}
	public void setBusinessAreaId(Integer businessAreaId) {
		this.businessAreaId = businessAreaId;
	}
	public Integer getToilet() {
		return toilet;
	}
	public void setToilet(Integer toilet) {
		this.toilet = toilet;
	}
	public Double getPropertyFee() {
		return propertyFee;
	}
	public void setPropertyFee(Double propertyFee) {
		this.propertyFee = propertyFee;
	}
	public Integer getCommunityId() {
		return communityId;
	}
	public void setCommunityId(Integer communityId) {
		this.communityId = communityId;
	}
	public String getHuanxinId() {
		return huanxinId;
	}
	public void setHuanxinId(String huanxinId) {
		this.huanxinId = huanxinId;
	}
	public Integer getMemberId() {
		return memberId;
	}
	public void setMemberId(Integer memberId) {
		this.memberId = memberId;
	}
	/**
	 * Named getIsOnline rather than isOnline, so tools that follow bean naming see the property as
	 * isOnline; renaming this accessor changes that property name.
	 */
	public Boolean getIsOnline() {
		return isOnline;
	}
	public void setIsOnline(Boolean isOnline) {
		this.isOnline = isOnline;
	}
	public String getPropertyNumber() {
		return propertyNumber;
	}
	public void setPropertyNumber(String propertyNumber) {
		this.propertyNumber = propertyNumber;
	}
}
