/*
 * Collects the fields of one rental listing for publishing or editing, with tableId telling the
 * two apart. Fields fall into an optional advanced block (areas, orientation, image paths,
 * building and property details, community name, operator) and a basic block (location, layout,
 * floors, size, rent, descriptions). Only houseType and theType have preset values; every other
 * field is null until set. Accessors store and return values with no validation, so the ranges and
 * combinations a listing needs are up to the caller that fills it.
 */
package com.alnonor.shht.model;

/**
 * 租房
 */
public class M_PublishRentHouse {

    /**
     * Boxed, so a new object holds null rather than 0; setting an existing id turns the same
     * object from a new listing into an edit.
     */
    private Integer tableId;                        //用于编辑的话必填。发布传默认 或 0
    /**
     * Preset, so a listing built without a type choice still carries 普通住宅; setHouseType(null)
     * clears it rather than restoring the default.
     */
    private String houseType = "普通住宅";            //房型，默认为普通住宅

    // ***********************高级******************************
    private Integer coverImage;                        //封面
    /**
     * Here both areas are Integer, while M_PublishSaleHouse uses Double for the same two fields,
     * so copying between the models needs a conversion: 12.5 from the sale model becomes 12
     * through intValue().
     */
    private Integer coverSquare;                    //遮盖面积
    private Integer gardenSquare;                    //花园面积
    private String orientation;                        //房屋朝向
    /**
     * coverImage above is an Integer, while the two image fields here are path strings, so the
     * cover is not stored as a path.
     */
    private String landImagePath;                    //户型图片
    private String houseImagePath;                    //房屋图片
    private String buildingType;                    //建筑类型（板楼、塔楼、平房、其他）
    private String propertyType;                    //产权类型（有证无证）
    /**
     * propertyFee is a Double but rent is an Integer, so a fee of 1.5 can be held while a rent of
     * 2500.5 cannot.
     */
    private Double propertyFee;                        //物业费
    private String communityName;                    //小区名称
    private String realHouseOperator;                //真实房东或经纪公司

    // ***********************高级******************************
    private String theType = "整租";                  //是否整租：合租，整租，默认为整租
    /**
     * areaId is a Long while businessAreaId and communityId are Integer, so the three ids can't
     * share one variable type without a cast.
     */
    private Long areaId;                            //城市(可不传)
    private Integer businessAreaId;                //商圈(可不传)
    private Integer communityId;                    //小区id(可不传)
    private String dong;                            //弄(可不传)
    private String unit;                            //单元(可不传)
    private String shi;                                //室(可不传)
    /**
     * room, hall and toilet are separate counts that start null, so a two-room, one-hall,
     * one-toilet layout needs three setter calls: 2, 1 and 1.
     */
    private Integer room;                            //房间
    private Integer hall;                            //客厅
    private Integer toilet;                            //厕所
    /**
     * Nothing here relates the two floors, so keeping theFloor at or below totalFloor (for example
     * 5 of 18) is left to the caller.
     */
    private Integer theFloor;                        //所在楼层
    private Integer totalFloor;                        //总楼层
    private Double square;                            //面积
    private Integer rent;                            //租金
    /**
     * rent holds only a number, so a rent of 3000 means something only together with the period
     * held in rentType.
     */
    private String rentType;                        //租金方式（月，季，半年，年）
    private String finishDegree;                    //装修
    private String facility;                        //配备
    private String feature;                            //房屋特点
    private String theTitle;                        //标题
    private String theDescription;                    //描述

    public Integer getCoverSquare() {
        return coverSquare;
    }

    public void setCoverSquare(Integer coverSquare) {
        this.coverSquare = coverSquare;
    }

    public Integer getGardenSquare() {
        return gardenSquare;
    }

    public void setGardenSquare(Integer gardenSquare) {
        this.gardenSquare = gardenSquare;
    }

    public String getRealHouseOperator() {
        return realHouseOperator;
    }

    public void setRealHouseOperator(String realHouseOperator) {
        this.realHouseOperator = realHouseOperator;
    }

    public Integer getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(Integer coverImage) {
        this.coverImage = coverImage;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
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

    public Double getPropertyFee() {
        return propertyFee;
    }

    public void setPropertyFee(Double propertyFee) {
        this.propertyFee = propertyFee;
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

    /**
     * Returns 整租 on a new object, and null after setTheType(null).
     */
    public String getTheType() {
        return theType;
    }

    public void setTheType(String theType) {
        this.theType = theType;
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

    public Double getSquare() {
        return square;
    }

    public void setSquare(Double square) {
        this.square = square;
    }

    public Integer getRent() {
        return rent;
    }

    public void setRent(Integer rent) {
        this.rent = rent;
    }

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public String getFinishDegree() {
        return finishDegree;
    }

    public void setFinishDegree(String finishDegree) {
        this.finishDegree = finishDegree;
    }

    public String getFacility() {
        return facility;
    }

    public void setFacility(String facility) {
        this.facility = facility;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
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
}
