/*
 * Order form for a certificate errand. It is Serializable, which lets it travel in Intent or
 * Bundle extras, and writing it out also requires the W_CityPartition held in area to be
 * serializable. It keeps the whole chosen partition object and exposes that partition's id through
 * getAreaId.
 */
package com.alnonor.shht.model;

import com.alnonor.shht.webinterface.model.W_CityPartition;

import java.io.Serializable;

/**
 * 委托办证下单
 */
public class M_Registration implements Serializable {

	private static final long serialVersionUID = 1L;

	private W_CityPartition area;
	private String address;
	private String contactName;
	private String contactPhone;
	private String theType;
	private String orderTime;
	/**
	 * thePrice is a Double and is null until set.
	 */
	private Double thePrice;
	private String payWay;

	public W_CityPartition getArea() {
		return area;
	}

	public void setArea(W_CityPartition area) {
		this.area = area;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getTheType() {
		return theType;
	}

	public void setTheType(String theType) {
		this.theType = theType;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public Double getThePrice() {
		return thePrice;
	}

	public void setThePrice(Double thePrice) {
		this.thePrice = thePrice;
	}

	public String getPayWay() {
		return payWay;
	}

	public void setPayWay(String payWay) {
		this.payWay = payWay;
	}

	/**
	 * 所选片区的 id
	 */
	public Long getAreaId() {
		// Returns null when no partition has been set, and otherwise the partition's tableId.
		return area == null ? null : area.getTableId();
	}
}
