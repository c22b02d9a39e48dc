/*
 * Collects the fields of one sale listing for publishing or editing, with tableId telling the two
 * apart. It mirrors the rental model: an advanced block of optional details and a basic block of
 * location, layout, floors and size. Here a totalPrice stands in place of rent and rental period,
 * and there is no whole-or-shared choice. houseType is the only preset field; the rest are null
 * until set, and accessors store and return values with no checks.
 */
package com.alnonor.shht.model;

/**
 * 新出售房发布
 */
public class M_PublishSaleHouse {

    /**
     * Boxed, so a new object holds null rather than 0; setting an existing id makes the same
     * object describe an edit rather than a new listing.
     */
    private Integer tableId;                        //用于编辑的话必填。发布传默认 或 0
    private String houseType = "普通住宅";            //房型，默认为普通住宅

    // ***********************高级******************************
    private Integer coverImage;                            //封面
    /**
     * Areas here are Double, while the rental model uses Integer for gardenSquare and coverSquare,
     * so a value such as 12.5 fits here but not there.
     */
    private Double gardenSquare;                        //花园面积
    private String orientation;                            //房屋朝向
    private String landImagePath;                        //户型图片
    private String houseImagePath;                        //房屋图片
    private String buildingType;                        //建筑类型（板楼、塔楼、平房、其他）
    private String propertyType;                        //产权类型（有证无证）
    private Double propertyFee;                            //物业费
    /**
     * coverSquare and realHouseOperator are declared after the other advanced fields, but they
     * belong to the same optional block.
     */
    private Double coverSquare;    // 遮挡面积
    private String realHouseOperator;// 真实房东 或 经纪人
    // ***********************高级******************************

    private Long areaId;                                //城市
    private Integer businessAreaId;                        //商圈
    private Integer communityId;                        //小区
    /**
     * Both an id and a name can be held for the community, and nothing here keeps them consistent
     * with each other.
     */
    private String communityName;                        //小区名称
    private String dong;                                //弄
    private String unit;                                //单元
    private String shi;                                    //室
    private Integer room;                                //房间
    private Integer hall;                                //客厅
    private Integer toilet;                                //厕所
    /**
     * The two floors are independent values; keeping theFloor at or below totalFloor, for example
     * 3 of 6, is up to the caller.
     */
    private Integer theFloor;                            //所在楼层
    private Integer totalFloor;                            //总楼层
    private Double square;                                //面积
    /**
     * A Double with no unit attached, so whoever sets and reads it must agree on the unit.
     */
    private Double totalPrice;                            //总价
    private String finishDegree;                        //装修
    private String facility;                            //配备
    private String feature;                                //房屋特点
    private String theTitle;                            //标题
    private String theDescription;                        //描述

    public Integer getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(Integer coverImage) {
        this.coverImage = coverImage;
    }

    public Double getGardenSquare() {
        return gardenSquare;
    }

    public void setGardenSquare(Double gardenSquare) {
        this.gardenSquare = gardenSquare;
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

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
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

    /**
     * Returns 普通住宅 on a new object, and null after setHouseType(null).
     */
    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    /**
     * Takes a Double, unlike the rental model's Integer setter, so a value copied from there needs
     * boxing as Double.
     */
    public Double getCoverSquare() {
        return coverSquare;
    }

    public void setCoverSquare(Double coverSquare) {
        this.coverSquare = coverSquare;
    }

    public String getRealHouseOperator() {
        return realHouseOperator;
    }

    public void setRealHouseOperator(String realHouseOperator) {
        this.realHouseOperator = realHouseOperator;
    }
}
