/*
 * Holds the filter and sort choices for an office rental search, in the same shape as the house
 * rental filter but with a building grade in place of house type, room and hall. A new instance
 * has only dateOrder set to down and isUnlimited set to true; every other criterion is null.
 * Accessors store and return values unchanged, and the class is Serializable so the filter can be
 * passed intact where Java serialization is used.
 */
package com.alnonor.shht.model;

import java.io.Serializable;

/**
 * 出租写字楼列表
 */
public class M_RentOfficeList implements Serializable {
    /**
     * Keep this constant so serialized filters remain readable after the class changes.
     */
    private static final long serialVersionUID = 3686612478544606295L;
    private Long cityPartitionId;            //城市ID
    private Integer businessAreaId;            //商圈ID

    /**
     * Boxed flags start null, giving three states, separate from isUnlimited, which starts true.
     */
    private Boolean isHaveSourcePersonal;    //个人
    private Boolean isHaveSourceBroker;        //经纪人
    private Boolean isHaveSourceZhiwu;        //值屋

    /**
     * Independent bounds: the caller keeps lower at or below upper, for example 2000 and 8000.
     */
    private Integer lowerRent;                //起始租金数
    private Integer upperRent;                //结束租金数


    /**
     * The only office-specific criterion; it is a free string, so matching depends on the exact
     * text stored.
     */
    private String grade;                    //楼盘等级

    private String feature;                    //房屋特点
    private Integer lowerSquare;            //面积下限
    private Integer upperSquare;            //面积上限

    /**
     * Only date sorting is preset; priceOrder and squareOrder start null.
     */
    private String dateOrder = "down";       //日期排序，默认 down
    private String priceOrder;                //价格排序
    private String squareOrder;                //面积排序
    private String keyWord;                 //关键词

    private Boolean isUnlimited = true; //房源不限 true 不限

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

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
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

    /**
     * Returns true on a new object; after setIsUnlimited(null) it returns null, which throws
     * NullPointerException if unboxed.
     */
    public Boolean getIsUnlimited() {
        return isUnlimited;
    }

    public void setIsUnlimited(Boolean isUnlimited) {
        this.isUnlimited = isUnlimited;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
