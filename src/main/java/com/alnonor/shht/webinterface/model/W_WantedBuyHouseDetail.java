/*
 * Flat detail model for one wanted-to-buy listing. In one class, without extending them, it
 * carries the fields of W_WantedBuyHouse and W_WantedBuyBase except state, plus tableId, source,
 * and a single floor with its total. Every field is boxed with a plain getter, so anything unset
 * reads as null. totalPrice and square are Integer here but Double in those classes, so moving
 * values between the models needs a conversion. theStartFloor and theEndFloor have getters but no
 * setters.
 */
package com.alnonor.shht.webinterface.model;

public class W_WantedBuyHouseDetail {

    /**
     * Found only in this model, not in W_WantedBuyHouse or W_WantedBuyBase.
     */
    private Integer tableId;

    /**
     * 片区名字
     */
    private String areaName;

    /**
     * 标题
     */
    private String theTitle;

    /**
     * 来源
     */
    private String source;

    /**
     * 户型，室
     */
    private Integer room;

    /**
     * 户型，厅
     */
    private Integer hall;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * 总价格
     */
    private Integer totalPrice;

    /**
     * 描述
     */
    private String theDescription;

    /**
     * 联系人姓名
     */
    private String contactName;

    /**
     * 联系人电话
     */
    private String phoneNumber;

    /**
     * 社区名称
     */
    private String communityName;

    /**
     * 面积
     */
    private Integer square;

    /**
     * 装修程度
     */
    private String finishDegree;

    /**
     * 朝向
     */
    private String orientation;

    /**
     * 楼层
     */
    private Integer theFloor;

    /**
     * 总楼层
     */
    private Integer totalFloor;

    /**
     * 起始楼层
     */
    private Integer theStartFloor;

    /**
     * 终止楼层
     */
    private Integer theEndFloor;

    /**
     * 特点
     */
    private String feature;

    /**
     * 配套
     */
    private String facility;

    /**
     * 片区ID
     */
    private Long areaId;

    /**
     * Business area name and id sit beside areaName and areaId; nothing here keeps any of them in
     * step.
     */
    private String businessAreaName;
    private Integer businessAreaId;

    //厕所
    private Integer toilet;

    //物业费
    private Double propertyFee;


    //社区
    private Integer communityId;

    /**
     * Chat and member identity fields, the same four that W_WantedBuyBase holds.
     */
    private String huanxinId;

    private Integer memberId;

    /**
     * Boxed Boolean, null until set, so unbox it only after a null check.
     */
    private Boolean isOnline;

    private String propertyNumber;


    public Integer getTableId() {
        return tableId;
    }

    public void setTableId( Integer tableId ) {
        this.tableId = tableId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName( String areaName ) {
        this.areaName = areaName;
    }

    public String getTheTitle() {
        return theTitle;
    }

    public void setTheTitle( String theTitle ) {
        this.theTitle = theTitle;
    }

    /**
     * source exists only here; neither listing class has it.
     */
    public String getSource() {
        return source;
    }

    public void setSource( String source ) {
        this.source = source;
    }

    /**
     * Room and hall counts form the layout, e.g. room 3 and hall 2; nothing here limits either
     * value.
     */
    public Integer getRoom() {
        return room;
    }

    public void setRoom( Integer room ) {
        this.room = room;
    }

    public Integer getHall() {
        return hall;
    }

    public void setHall( Integer hall ) {
        this.hall = hall;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime( String updateTime ) {
        this.updateTime = updateTime;
    }

    /**
     * Integer here, Double in W_WantedBuyBase: a base price of 150.5 becomes 150 when converted
     * with intValue(), which truncates.
     */
    public Integer getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice( Integer totalPrice ) {
        this.totalPrice = totalPrice;
    }

    public String getTheDescription() {
        return theDescription;
    }

    public void setTheDescription( String theDescription ) {
        this.theDescription = theDescription;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName( String contactName ) {
        this.contactName = contactName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber( String phoneNumber ) {
        this.phoneNumber = phoneNumber;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName( String communityName ) {
        this.communityName = communityName;
    }

    /**
     * Integer here, Double in W_WantedBuyHouse, so a detail area moves to the listing exactly,
     * e.g. 90 becomes 90.0, but a listing area such as 89.5 does not come back unchanged.
     */
    public Integer getSquare() {
        return square;
    }

    public void setSquare( Integer square ) {
        this.square = square;
    }

    public String getFinishDegree() {
        return finishDegree;
    }

    public void setFinishDegree( String finishDegree ) {
        this.finishDegree = finishDegree;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation( String orientation ) {
        this.orientation = orientation;
    }

    /**
     * One floor and a total floor count; the wanted floor range is theStartFloor / theEndFloor.
     */
    public Integer getTheFloor() {
        return theFloor;
    }

    public void setTheFloor( Integer theFloor ) {
        this.theFloor = theFloor;
    }

    /**
     * Pairs with theFloor; nothing here checks that theFloor is at most totalFloor, so floor 20 of
     * 18 is stored as given.
     */
    public Integer getTotalFloor() {
        return totalFloor;
    }

    public void setTotalFloor( Integer totalFloor ) {
        this.totalFloor = totalFloor;
    }

    /**
     * Getter only; without setTheStartFloor this class gives no way to set the range start, so it
     * reads null unless filled another way.
     */
    public Integer getTheStartFloor() {
        return theStartFloor;
    }

    /**
     * Getter only, like getTheStartFloor; nothing checks that it is at least the start floor.
     */
    public Integer getTheEndFloor() {
        return theEndFloor;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature( String feature ) {
        this.feature = feature;
    }

    public String getFacility() {
        return facility;
    }

    public void setFacility( String facility ) {
        this.facility = facility;
    }

    /**
     * Long here, as in W_WantedBuyHouse, while businessAreaId and communityId are Integer.
     */
    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId( Long areaId ) {
        this.areaId = areaId;
    }

    public String getBusinessAreaName() {
        return businessAreaName;
    }

    public void setBusinessAreaName( String businessAreaName ) {
        this.businessAreaName = businessAreaName;
    }

    public Integer getBusinessAreaId() {
        return businessAreaId;
    }

    public void setBusinessAreaId( Integer businessAreaId ) {
        this.businessAreaId = businessAreaId;
    }

    public Integer getToilet() {
        return toilet;
    }

    public void setToilet( Integer toilet ) {
        this.toilet = toilet;
    }

    /**
     * Double, even though totalPrice and square here are Integer.
     */
    public Double getPropertyFee() {
        return propertyFee;
    }

    public void setPropertyFee( Double propertyFee ) {
        this.propertyFee = propertyFee;
    }

    public Integer getCommunityId() {
        return communityId;
    }

    public void setCommunityId( Integer communityId ) {
        this.communityId = communityId;
    }

    public String getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId( String huanxinId ) {
        this.huanxinId = huanxinId;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId( Integer memberId ) {
        this.memberId = memberId;
    }

    /**
     * Returns the raw boxed value, null when unset.
     */
    public Boolean getIsOnline() {
        return isOnline;
    }

    public void setIsOnline( Boolean isOnline ) {
        this.isOnline = isOnline;
    }

    /**
     * A String rather than a number, returned exactly as stored.
     */
    public String getPropertyNumber() {
        return propertyNumber;
    }

    public void setPropertyNumber( String propertyNumber ) {
        this.propertyNumber = propertyNumber;
    }
}
