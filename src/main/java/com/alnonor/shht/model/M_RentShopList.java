/*
 * Plain serializable value holder with no logic of its own: each private field is read and
 * replaced directly through one public getter and setter pair. Every field starts as null, except
 * the unlimited flag, which starts true, and the date order, which starts as "down". All fields
 * use boxed types, so a value a caller never set stays null and can be told apart from zero or
 * false.
 */
package com.alnonor.shht.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared and the warning is suppressed, so Java derives the serial ID
 * from the class structure; adding, removing or retyping a field changes that ID, and instances
 * serialized before the change then fail to read back.
 */
@SuppressWarnings("serial")
public class M_RentShopList implements Serializable {
    private Long cityPartitionId;
    private Integer businessAreaId;
    /**
     * A freshly built instance reports true here until setIsUnlimited is called with false or
     * null.
     */
    private Boolean isUnlimited = true;
    private Boolean isHaveSourcePersonal;
    private Boolean isHaveSourceBroker;
    private Boolean isHaveSourceZhiwu;
    /**
     * The two rent bounds are stored independently and never compared, so a lower bound of 5000
     * with an upper bound of 3000 is kept exactly as given.
     */
    private Integer lowerRent;
    private Integer upperRent;
    private String shopType;
    private String feature;
    private String fitManage;
    private Integer lowerSquare;
    private Integer upperSquare;
    /**
     * This is the only order field with a default: on a new instance priceOrder and squareOrder
     * are null, while this one already holds "down".
     */
    private String dateOrder = "down";
    private String priceOrder;
    private String squareOrder;
    private String keyWord;

    public Long getCityPartitionId() {
        return cityPartitionId;
    }

    public void setCityPartitionId(final Long cityPartitionId) {
        this.cityPartitionId = cityPartitionId;
    }

    public Integer getBusinessAreaId() {
        return businessAreaId;
    }

    public void setBusinessAreaId(final Integer businessAreaId) {
        this.businessAreaId = businessAreaId;
    }

    /**
     * The field is a Boolean wrapper, so the getter is named getIsUnlimited rather than
     * isUnlimited; JavaBeans introspection then exposes the property as "isUnlimited", and it can
     * return null.
     */
    public Boolean getIsUnlimited() {
        return isUnlimited;
    }

    public void setIsUnlimited(final Boolean isUnlimited) {
        this.isUnlimited = isUnlimited;
    }

    public Boolean getIsHaveSourcePersonal() {
        return isHaveSourcePersonal;
    }

    public void setIsHaveSourcePersonal(final Boolean isHaveSourcePersonal) {
        this.isHaveSourcePersonal = isHaveSourcePersonal;
    }

    public Boolean getIsHaveSourceBroker() {
        return isHaveSourceBroker;
    }

    public void setIsHaveSourceBroker(final Boolean isHaveSourceBroker) {
        this.isHaveSourceBroker = isHaveSourceBroker;
    }

    public Boolean getIsHaveSourceZhiwu() {
        return isHaveSourceZhiwu;
    }

    public void setIsHaveSourceZhiwu(final Boolean isHaveSourceZhiwu) {
        this.isHaveSourceZhiwu = isHaveSourceZhiwu;
    }

    public Integer getLowerRent() {
        return lowerRent;
    }

    public void setLowerRent(final Integer lowerRent) {
        this.lowerRent = lowerRent;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(final String feature) {
        this.feature = feature;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(final String shopType) {
        this.shopType = shopType;
    }

    public Integer getUpperRent() {
        return upperRent;
    }

    public void setUpperRent(final Integer upperRent) {
        this.upperRent = upperRent;
    }

    public String getFitManage() {
        return fitManage;
    }

    public void setFitManage(final String fitManage) {
        this.fitManage = fitManage;
    }

    public Integer getLowerSquare() {
        return lowerSquare;
    }

    public void setLowerSquare(final Integer lowerSquare) {
        this.lowerSquare = lowerSquare;
    }

    public Integer getUpperSquare() {
        return upperSquare;
    }

    public void setUpperSquare(final Integer upperSquare) {
        this.upperSquare = upperSquare;
    }

    public String getDateOrder() {
        return dateOrder;
    }

    public void setDateOrder(final String dateOrder) {
        this.dateOrder = dateOrder;
    }

    public String getPriceOrder() {
        return priceOrder;
    }

    public void setPriceOrder(final String priceOrder) {
        this.priceOrder = priceOrder;
    }

    public String getSquareOrder() {
        return squareOrder;
    }

    public void setSquareOrder(final String squareOrder) {
        this.squareOrder = squareOrder;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(final String keyWord) {
        this.keyWord = keyWord;
    }

}
