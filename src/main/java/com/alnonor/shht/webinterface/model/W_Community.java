/*
 * Holds one residential community's listing data (pricing, developer, building and property
 * details, images and map coordinates) as a serializable bean of plain getters and setters, with
 * no logic or validation between them. Other models in this package carry it: a detail response
 * pairs it with sale and rental lists, and a list response wraps several of them.
 */
package com.alnonor.shht.webinterface.model;

import java.io.Serializable;
import java.util.List;

/**
 * @Describe 小区
 */
public class W_Community implements Serializable {

    /**
     * Fixed so that Java serialization keeps matching serialized forms across recompiles. Changing
     * it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -7781359702010013723L;
    private Integer tableId;
    private String theName; // 小区名字
    /**
     * Kept as text rather than a number, so any comparison or arithmetic on it needs parsing
     * first, unlike the numeric propertyFee below.
     */
    private String averagePrice; // 均价：每平米多少钱
    private String salesPhone; // 销售电话
    private String developers; // 开发商
    private String buildingType; // 建筑类型
    private String propertyType; // 物业类型
    private Double propertyFee; // 物业费
    private String trafficCondition; // 交通状况
    private String introduction; // 简介
    private List<W_Image> imageList;
    /**
     * Stored separately from imageList. Setting either one leaves the other unchanged, so the two
     * agree only if whoever fills them sets both.
     */
    private Integer imageCount;
    private Double volumeRate; // 容积率
    private Double greeningRate; // 绿化率
    /**
     * Every numeric field here is boxed and starts as null, so unboxing an unset latitude or
     * longitude into a primitive double throws NullPointerException.
     */
    private Double latitude;         // 纬度
    private Double longitude;         // 经度

    public Integer getTableId() {
        return tableId;
    }

    public void setTableId(Integer tableId) {
        this.tableId = tableId;
    }

    public String getTheName() {
        return theName;
    }

    public void setTheName(String theName) {
        this.theName = theName;
    }

    public String getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public String getSalesPhone() {
        return salesPhone;
    }

    public void setSalesPhone(String salesPhone) {
        this.salesPhone = salesPhone;
    }

    public String getDevelopers() {
        return developers;
    }

    public void setDevelopers(String developers) {
        this.developers = developers;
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

    public Double getPropertyFee() {
        return propertyFee;
    }

    public void setPropertyFee(Double propertyFee) {
        this.propertyFee = propertyFee;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public String getTrafficCondition() {
        return trafficCondition;
    }

    public void setTrafficCondition(String trafficCondition) {
        this.trafficCondition = trafficCondition;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public List<W_Image> getImageList() {
        return imageList;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show
     * through getImageList.
     */
    public void setImageList(List<W_Image> imageList) {
        this.imageList = imageList;
    }

    public Integer getImageCount() {
        return imageCount;
    }

    public void setImageCount(Integer imageCount) {
        this.imageCount = imageCount;
    }

    public Double getVolumeRate() {
        return volumeRate;
    }

    public void setVolumeRate(Double volumeRate) {
        this.volumeRate = volumeRate;
    }

    public Double getGreeningRate() {
        return greeningRate;
    }

    public void setGreeningRate(Double greeningRate) {
        this.greeningRate = greeningRate;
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
}
