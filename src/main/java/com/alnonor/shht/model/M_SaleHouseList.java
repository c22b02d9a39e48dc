/*
 * Plain serializable value holder with no logic: each private field is read and replaced directly
 * through one public getter and setter pair. It carries two area ids, three source flags, Double
 * price bounds, room and hall counts, a hot-order flag, feature and house-type strings, Integer
 * square bounds, three order strings and a keyword. Every field starts as null, except the
 * unlimited flag, which starts true, and the date order, which starts as "down".
 */
package com.alnonor.shht.model;

import java.io.Serializable;

public class M_SaleHouseList implements Serializable {

	/**
	 * With this fixed serial ID, serialized instances still read back after compatible changes
	 * such as adding a field, provided the value stays 4683404500433844550; changing it makes
	 * those older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 4683404500433844550L;
	private Long cityPartitionId;
	private Integer businessAreaId;
	private Boolean isUnlimited = true;
	private Boolean isHaveSourcePersonal;
	private Boolean isHaveSourceBroker;
	private Boolean isHaveSourceZhiwu;
	/**
	 * The price bounds are Double while the square bounds are Integer, so a price such as 150.5 is
	 * kept exactly, but area bounds hold whole numbers only. No bound is compared with its
	 * partner.
	 */
	private Double lowerPrice;
	private Double upperPrice;
	private Integer room;
	private Integer hall;
	/**
	 * This flag is boxed like the others, so it starts null rather than false; unboxing the result
	 * of getIsHotOrder into a boolean throws NullPointerException when it was never set.
	 */
	private Boolean isHotOrder;
	private String feature;
	private Integer lowerSquare;
	private Integer upperSquare;
	private String houseType;
	/**
	 * This field defaults to "down", while the other two order fields start null.
	 */
	private String dateOrder = "down";
	private String priceOrder;
	private String squareOrder;
	private String keyWord;

	public String getHouseType() {
		return houseType;
	}

	public void setHouseType(final String houseType) {
		this.houseType = houseType;
	}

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

	public Integer getRoom() {
		return room;
	}

	public void setRoom(final Integer room) {
		this.room = room;
	}

	public Integer getHall() {
		return hall;
	}

	public void setHall(final Integer hall) {
		this.hall = hall;
	}

	public String getFeature() {
		return feature;
	}

	public void setFeature(final String feature) {
		this.feature = feature;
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

	public Boolean getIsUnlimited() {
		return isUnlimited;
	}

	public void setIsUnlimited(final Boolean isUnlimited) {
		this.isUnlimited = isUnlimited;
	}

	public String getKeyWord() {
		return keyWord;
	}

	public void setKeyWord(final String keyWord) {
		this.keyWord = keyWord;
	}

	/**
	 * The field is a Boolean wrapper, so JavaBeans introspection exposes this getter as the
	 * property "isHotOrder", and it can return null.
	 */
	public Boolean getIsHotOrder() {
		return isHotOrder;
	}

	public void setIsHotOrder(final Boolean isHotOrder) {
		this.isHotOrder = isHotOrder;
	}

}
