package com.alnonor.shht.webinterface.model;

import java.util.List;

/**
 * 出售写字楼
 */
public class W_SaleOffice extends W_Base_Office {

	private static final long serialVersionUID = 1L;

	private Double totalPrice;
	private Double unitPrice;
	private String contactName;
	private String phoneNumber;
	private String headImagePath;
	private String huanxinId;
	private Boolean isOnline;
	private String store;
	private List<W_Image> imageList;
	private Integer imageCount;

	public Double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(Double totalPrice) {
		this.totalPrice = totalPrice;
	}

	public Double getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(Double unitPrice) {
		this.unitPrice = unitPrice;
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

	public String getHuanxinId() {
		return huanxinId;
	}

	public void setHuanxinId(String huanxinId) {
		this.huanxinId = huanxinId;
	}

	public Boolean getIsOnline() {
		return isOnline;
	}

	public void setIsOnline(Boolean isOnline) {
		this.isOnline = isOnline;
	}

	public String getStore() {
		return store;
	}

	public void setStore(String store) {
		this.store = store;
	}

	public List<W_Image> getImageList() {
		return imageList;
	}

	public void setImageList(List<W_Image> imageList) {
		this.imageList = imageList;
	}

	public Integer getImageCount() {
		return imageCount;
	}

	public void setImageCount(Integer imageCount) {
		this.imageCount = imageCount;
	}
}
