/*
 * Plain serializable value holder with no logic: each private field is read and replaced directly
 * through one public getter and setter pair. It carries two area ids, three source flags, Double
 * price bounds, shop-type, feature and fitManage strings, Integer square bounds, three order
 * strings and a keyword. Every field starts as null, except the unlimited flag, which starts true,
 * and the date order, which starts as "down".
 */
package com.alnonor.shht.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared and the warning is suppressed, so Java derives the ID from the
 * class structure; any field change alters it, and older serialized instances then fail to read
 * back.
 */
@SuppressWarnings("serial")
public class M_SaleShopList implements Serializable {
	private Long cityPartitionId;
	private Integer businessAreaId;
	/**
	 * This field starts true, unlike the other Boolean fields, which start null.
	 */
	private Boolean isUnlimited = true;
	private Boolean isHaveSourcePersonal;
	private Boolean isHaveSourceBroker;
	private Boolean isHaveSourceZhiwu;
	/**
	 * The price bounds are Double and never compared, so a lower bound above the upper bound is
	 * stored unchanged.
	 */
	private Double lowerPrice;
	private Double upperPrice;
	private String shopType;
	private String feature;
	private String fitManage;
	private Integer lowerSquare;
	private Integer upperSquare;
	/**
	 * This field defaults to "down", while priceOrder and squareOrder start null.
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
	 * The field is a Boolean wrapper, so the getter uses the get prefix and JavaBeans
	 * introspection exposes the property as "isUnlimited".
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

	public String getShopType() {
		return shopType;
	}

	public void setShopType(final String shopType) {
		this.shopType = shopType;
	}

	public String getFeature() {
		return feature;
	}

	public void setFeature(final String feature) {
		this.feature = feature;
	}

	public Double getLowerPrice() {
		return lowerPrice;
	}

	public void setLowerPrice(final Double lowerPrice) {
		this.lowerPrice = lowerPrice;
	}

	public Double getUpperPrice() {
		return upperPrice;
	}

	public void setUpperPrice(final Double upperPrice) {
		this.upperPrice = upperPrice;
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
