/*
 * Shop-for-rent listing model that extends W_Base_Shop with monthly rent figures, contact and
 * broker details, a photo album and messaging identifiers. Fields and accessors are interleaved,
 * and each accessor pair only reads or replaces its one field, with no checks.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_RentShop extends W_Base_Shop {
	/**
	 * 租商铺
	 */
	private static final long serialVersionUID = -7976992055543260256L;

	/** 月租金 */
	private Integer rent;

	/** 平均月租金（租金/面积） */
	private Integer averageRent;

	// 租金计费标准
	private String rentType;

	/**
	 * Free text; nothing in this class reads it when rent or averageRent is set.
	 */
	public String getRentType() {
		return rentType;
	}

	public void setRentType(String rentType) {
		this.rentType = rentType;
	}

	/** 联系人 */
	private String contactName;

	/** 联系电话 */
	private String phoneNumber;

	// 头像图片基本路径
	private String headImagePath;

	/** 相册 */
	private List<W_Image> imageList;

	// 在线状态
	private Boolean isOnline;

	/**
	 * Boolean wrapper, so null is possible, and unboxing it directly into a boolean would throw a
	 * NullPointerException.
	 */
	public Boolean getIsOnline() {
		return isOnline;
	}

	public void setIsOnline(Boolean isOnline) {
		this.isOnline = isOnline;
	}

	// 所属公司
	private String company;

	// 所属门店
	private String store;

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getStore() {
		return store;
	}

	public void setStore(String store) {
		this.store = store;
	}

	public Integer getRent() {
		return rent;
	}

	public void setRent(Integer rent) {
		this.rent = rent;
	}

	public Integer getAverageRent() {
		return averageRent;
	}

	/**
	 * averageRent is stored, not computed here, so setting rent leaves it unchanged; whoever fills
	 * this object must keep the two consistent.
	 */
	public void setAverageRent(Integer averageRent) {
		this.averageRent = averageRent;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getHeadImagePath() {
		return headImagePath;
	}

	public void setHeadImagePath(String headImagePath) {
		this.headImagePath = headImagePath;
	}

	public List<W_Image> getImageList() {
		return imageList;
	}

	/**
	 * Keeps the caller's list reference itself; imageCount is a separate field and is not updated
	 * from the list size.
	 */
	public void setImageList(List<W_Image> imageList) {
		this.imageList = imageList;
	}

	// 图片总数
	private Integer imageCount;

	public Integer getImageCount() {
		return imageCount;
	}

	public void setImageCount(Integer imageCount) {
		this.imageCount = imageCount;
	}

	/**
	 * memberId and huanxinId are independent; setting one does not fill or check the other.
	 */
	private Integer memberId;

	private String huanxinId;

	public String getHuanxinId() {
		return huanxinId;
	}

	public void setHuanxinId(String huanxinId) {
		this.huanxinId = huanxinId;
	}

	public Integer getMemberId() {
		return memberId;
	}

	public void setMemberId(Integer memberId) {
		this.memberId = memberId;
	}
}
