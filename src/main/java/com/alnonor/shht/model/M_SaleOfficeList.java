/*
 * Plain serializable value holder with no logic: each private field is read and replaced directly
 * through one public getter and setter pair. Alongside two area ids, three source flags, Double
 * price bounds, Integer square bounds, a feature string, a grade string, three order strings and a
 * keyword, it also carries two paging values. Every field starts as null, except the unlimited
 * flag, which starts true, and the date order, which starts as "down".
 */
package com.alnonor.shht.model;

import java.io.Serializable;

public class M_SaleOfficeList implements Serializable {
	/**
	 * With this fixed serial ID, previously serialized instances still read back after compatible
	 * changes such as adding a field; changing the value makes them fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 8378891611520228429L;
	private Long cityPartitionId;
	private Integer businessAreaId;
	/**
	 * A new instance reports true here until setIsUnlimited is called with false or null.
	 */
	private Boolean isUnlimited = true;
	private Boolean isHaveSourcePersonal;
	private Boolean isHaveSourceBroker;
	private Boolean isHaveSourceZhiwu;
	/**
	 * The price bounds are Double and stored independently, so a lower bound of 900.0 with an
	 * upper bound of 100.0 is kept exactly as given.
	 */
	private Double lowerPrice;
	private Double upperPrice;
	private String feature;
	private String grade;
	private Integer lowerSquare;
	private Integer upperSquare;
	/**
	 * This field defaults to "down", while priceOrder and squareOrder start null.
	 */
	private String dateOrder = "down";
	private String priceOrder;
	private String squareOrder;
	private String keyWord;
	/**
	 * Both paging values start null and are never defaulted or range-checked here, so a page
	 * number of 0 or a count of -1 is stored as given.
	 */
	private Integer pageNumber;
	private Integer countPerPage;

	public String getGrade() {
		return grade;
	}

	public void setGrade(final String grade) {
		this.grade = grade;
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

	public Integer getPageNumber() {
		return pageNumber;
	}

	/**
	 * The value passed in is stored as is; it is not clamped or related to countPerPage.
	 */
	public void setPageNumber(final Integer pageNumber) {
		this.pageNumber = pageNumber;
	}

	public Integer getCountPerPage() {
		return countPerPage;
	}

	public void setCountPerPage(final Integer countPerPage) {
		this.countPerPage = countPerPage;
	}

}
