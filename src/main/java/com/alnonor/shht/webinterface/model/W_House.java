/*
 * Abstract base for house listings that adds property, location, layout and display fields to
 * those inherited from W_Base_House. Because it is abstract, only its subclasses are instantiated,
 * and each of them shares every field here. Each accessor reads or writes its field directly with
 * no validation, conversion or default, so every field starts as null.
 */
package com.alnonor.shht.webinterface.model;

public abstract class W_House extends W_Base_House {

    /**
     * Fixed serialization id. It only takes effect when the class is serializable through its
     * parent, and changing it breaks reading subclasses serialized earlier.
     */
    private static final long serialVersionUID = 8558594789926998419L;
    /**
     * Separate from imagePath and landImagePath below. Each image path is set on its own, and none
     * falls back to another when null.
     */
    private String houseImagePath; // 户型图片路径
    private String communityName; // 小区名字
    /**
     * Held on the listing itself, independent of any W_Community object. Nothing here keeps these
     * types in step with the community's values.
     */
    private String buildingType; // 建筑类型
    private String propertyType; // 物业类型

    // 属性
    private String theTitle; // 标题
    private String propertyNumber; // 产权证编号
    private Double square; // 面积
    private String theType; // 类型

    /**
     * dong, unit and shi are free text, so they can hold any format. The numeric room, hall and
     * toilet counts further down are separate fields with no link to shi.
     */
    private String dong; // 物业楼栋
    private String unit; // 单元房号
    private String shi; // 室

    /**
     * Kept as a String, so sorting listings by it compares text, not time.
     */
    private String updateTime; // 更新时间
    private Double propertyFee; // 物业费
    private Integer buildYear; // 建造年份
    private String orientation; // 朝向
    private String finishDegree; // 装修程度
    /**
     * Boxed Integer whose values are not defined here. Null means the state was never set.
     */
    private Integer state; // 上下架状态

    private String feature; // 特色
    private String houseType; // 户型

    /**
     * The region id is a Long while the business-area id is an Integer, so the two cannot be
     * compared or swapped without conversion. areaName and businessAreaName below are stored on
     * their own and are not derived from these ids.
     */
    private Long areaId; // 所属区域id
    private Integer businessAreaId; // 所属商圈id
    private String address; // 详细地址
    private String detailUrl; // 链接地址
    private String theDescription; // 描述
    private String imagePath; // 大图片

    private String landImagePath; // 土地图片路径
    /**
     * Nothing here increments the view count. Callers always set the whole value.
     */
    private Integer clickCount; // 浏览量
    private Integer toilet; // 卫
    private Integer room;   // 房
    private Integer hall;   // 厅
    private String areaName; // 区域
    private String businessAreaName; // 商圈
    /**
     * theFloor and totalFloor are independent: no check relates one to the other, and either may
     * be null.
     */
    private Integer theFloor; // 所在楼层
    private Integer totalFloor; // 总楼层

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getAreaId() {
        return areaId;
    }

    /**
     * Takes a Long to match the field, so a caller holding an int id widens it automatically.
     */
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

    public String getDong() {
        return dong;
    }

    public void setDong(String dong) {
        this.dong = dong;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getShi() {
        return shi;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getBuildingType() {
        return buildingType;
    }

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public String getLandImagePath() {
        return landImagePath;
    }

    public void setLandImagePath(String landImagePath) {
        this.landImagePath = landImagePath;
    }

    public String getHouseImagePath() {
        return houseImagePath;
    }

    public void setHouseImagePath(String houseImagePath) {
        this.houseImagePath = houseImagePath;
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

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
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

    /**
     * Stored as a Double with no unit conversion or rounding applied here.
     */
    public void setSquare(Double square) {
        this.square = square;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getTheType() {
        return theType;
    }

    public void setTheType(String theType) {
        this.theType = theType;
    }

    public String getFinishDegree() {
        return finishDegree;
    }

    public void setFinishDegree(String finishDegree) {
        this.finishDegree = finishDegree;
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

    public Integer getBuildYear() {
        return buildYear;
    }

    public void setBuildYear(Integer buildYear) {
        this.buildYear = buildYear;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public Double getPropertyFee() {
        return propertyFee;
    }

    public void setPropertyFee(Double propertyFee) {
        this.propertyFee = propertyFee;
    }

    public String getTheDescription() {
        return theDescription;
    }

    /**
     * Like every other setter in the class, it neither trims nor limits the description.
     */
    public void setTheDescription(String theDescription) {
        this.theDescription = theDescription;
    }
}
