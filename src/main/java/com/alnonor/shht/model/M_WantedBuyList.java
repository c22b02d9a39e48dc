/*
 * Filter and sort settings for the wanted-to-buy list. It is Serializable, which lets it go into
 * Intent extras.
 */
package com.alnonor.shht.model;

import java.io.Serializable;

/**
 * 求购列表的筛选
 */
public class M_WantedBuyList implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * cityPartitionId is Long while businessAreaId is Integer, so values passed in must fit those
	 * types.
	 */
	private Long cityPartitionId;
	private Integer businessAreaId;
	/**
	 * The price bounds are Double, nullable and stored independently of each other.
	 */
	private Double lowerPrice;
	private Double upperPrice;
	/**
	 * This starts as "down" while priceOrder starts null, so a fresh filter sets only the date
	 * ordering.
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

	public Double getLowerPrice() {
		return lowerPrice;
	}

	public void setLowerPrice(Double lowerPrice) {
		this.lowerPrice = lowerPrice;
	}

	public Double getUpperPrice() {
		return upperPrice;
	}

	public void setUpperPrice(Double upperPrice) {
		this.upperPrice = upperPrice;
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
