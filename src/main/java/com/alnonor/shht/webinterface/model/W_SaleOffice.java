/*
 * Office for sale on top of W_Base_Office: prices, contact and chat details, store and images, all
 * read-only.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

/**
 * 出售写字楼
 */
public class W_SaleOffice extends W_Base_Office {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed doubles, null when absent. No relation between total and unit price is enforced here.
	 */
	private Double totalPrice;
	private Double unitPrice;
	private String contactName;
	private String phoneNumber;
	private String headImagePath;
	private String huanxinId;
	private Boolean isOnline;
	private String store;
	private List<W_Image> imageList;
	/**
	 * Separate from imageList; this class does not keep the two in step.
	 */
	private Integer imageCount;

	public Double getTotalPrice() {
		return totalPrice;
	}

	public Double getUnitPrice() {
		return unitPrice;
	}

	public String getContactName() {
		return contactName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getHeadImagePath() {
		return headImagePath;
	}

	public String getHuanxinId() {
		return huanxinId;
	}

	public Boolean getIsOnline() {
		return isOnline;
	}

	public String getStore() {
		return store;
	}

	public List<W_Image> getImageList() {
		return imageList;
	}

	public Integer getImageCount() {
		return imageCount;
	}
}
