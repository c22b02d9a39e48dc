/*
 * Holds the filter and sort choices for a rental listing search: city and business area, three
 * source flags, rent and area ranges, house type and whole-or-shared type, feature, room and hall
 * counts, three sort orders and a keyword. A new instance has only dateOrder set to down and
 * isUnlimited set to true; every other criterion is null. Accessors store and return values
 * unchanged, and being Serializable lets the filter be passed intact where Java serialization is
 * used.
 */
package com.alnonor.shht.model;

import java.io.Serializable;

/**
 * 租房列表
 */
public class M_RentHouseList implements Serializable {
    /**
     * Keep this constant so serialized filters remain readable after the class changes.
     */
    private static final long serialVersionUID = 6323544094973960591L;
    private Long cityPartitionId;            //城市ID
    private Integer businessAreaId;            //商圈ID

    /**
     * Boxed Booleans, so each flag has three states (null, true, false) and starts null, while
     * isUnlimited below starts true.
     */
    private Boolean isHaveSourcePersonal;    //个人
    private Boolean isHaveSourceBroker;        //经纪人
    private Boolean isHaveSourceZhiwu;        //值屋

    /**
     * The bounds are independent, so a 1000 to 3000 range depends on the caller setting lower to
     * 1000 and upper to 3000; either may stay null.
     */
    private Integer lowerRent;                //起始租金数
    private Integer upperRent;                //结束租金数

    private String houseType;                 //房源类型
    /**
     * theType holds the same whole-or-shared values as the rental publish model, while houseType
     * is a separate string for the kind of housing.
     */
    private String theType;                //房源类型 ： 整租 合租

    private String feature;                    //房屋特点
    private Integer room;                    //房间数
    private Integer hall;                    //客厅
    private Integer lowerSquare;            //面积下限
    private Integer upperSquare;            //面积上限

    /**
     * Only date sorting is preset; priceOrder and squareOrder stay null until a caller picks them.
     */
    private String dateOrder = "down";       //日期排序，默认 down
    private String priceOrder;                //价格排序
    private String squareOrder;                //面积排序

    private String keyWord;                 //关键词
    private Boolean isUnlimited = true; //房源不限 true 不限

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getTheType() {
        return theType;
    }

    public void setTheType(String theType) {
        this.theType = theType;
    }

    public Long getCityPartitionId() {
        return cityPartitionId;
    }

    public void setCityPartitionId(Long cityPartitionId) {
        this.cityPartitionId = cityPartitionId;
    }

    public Integer getBusinessAreaId() {
        return businessAreaId;
    }

    public void setBusinessAreaId(Integer businessAreaId) {
        this.businessAreaId = businessAreaId;
    }

    /**
     * Named getIsUnlimited, so JavaBeans introspection reports the property as isUnlimited,
     * matching the setter.
     */
    public Boolean getIsUnlimited() {
        return isUnlimited;
    }

    public void setIsUnlimited(Boolean isUnlimited) {
        this.isUnlimited = isUnlimited;
    }

    public Boolean getIsHaveSourcePersonal() {
        return isHaveSourcePersonal;
    }

    public void setIsHaveSourcePersonal(Boolean isHaveSourcePersonal) {
        this.isHaveSourcePersonal = isHaveSourcePersonal;
    }

    public Boolean getIsHaveSourceBroker() {
        return isHaveSourceBroker;
    }

    public void setIsHaveSourceBroker(Boolean isHaveSourceBroker) {
        this.isHaveSourceBroker = isHaveSourceBroker;
    }

    public Boolean getIsHaveSourceZhiwu() {
        return isHaveSourceZhiwu;
    }

    public void setIsHaveSourceZhiwu(Boolean isHaveSourceZhiwu) {
        this.isHaveSourceZhiwu = isHaveSourceZhiwu;
    }

    public Integer getLowerRent() {
        return lowerRent;
    }

    public void setLowerRent(Integer lowerRent) {
        this.lowerRent = lowerRent;
    }

    public Integer getUpperRent() {
        return upperRent;
    }

    public void setUpperRent(Integer upperRent) {
        this.upperRent = upperRent;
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

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public Integer getLowerSquare() {
        return lowerSquare;
    }

    public void setLowerSquare(Integer lowerSquare) {
        this.lowerSquare = lowerSquare;
    }

    public Integer getUpperSquare() {
        return upperSquare;
    }

    public void setUpperSquare(Integer upperSquare) {
        this.upperSquare = upperSquare;
    }

    public String getDateOrder() {
        return dateOrder;
    }

    public void setDateOrder(String dateOrder) {
        this.dateOrder = dateOrder;
    }

    public String getPriceOrder() {
        return priceOrder;
    }

    public void setPriceOrder(String priceOrder) {
        this.priceOrder = priceOrder;
    }

    public String getSquareOrder() {
        return squareOrder;
    }

    public void setSquareOrder(String squareOrder) {
        this.squareOrder = squareOrder;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
