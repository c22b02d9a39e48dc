/*
 * Filter and sort settings for the wanted-to-rent list. It is Serializable, which lets it go into
 * Intent extras. A fresh instance carries only the date ordering; every other field is null.
 */
package com.alnonor.shht.model;

import java.io.Serializable;

/**
 * 求租列表的筛选
 */
public class M_WantedRentList implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long cityPartitionId;
	private Integer businessAreaId;
	/**
	 * The rent bounds are Integer, so only whole amounts are kept, and each bound is stored
	 * independently.
	 */
	private Integer lowerRent;
	private Integer upperRent;
	/**
	 * theType has no default here, unlike the rent post form, so a new filter holds null for it.
	 */
	private String theType;
	/**
	 * This starts as "down", while priceOrder starts null.
	 */
	private String dateOrder = "down";
	private String priceOrder;
	private String keyWord;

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

	public String getTheType() {
		return theType;
	}

	public void setTheType(String theType) {
		this.theType = theType;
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

	public String getKeyWord() {
		return keyWord;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}
}
