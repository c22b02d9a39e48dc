/*
 * Serializable bean for one order: where it is, its price and payment way, contact details, time,
 * type fields, a numeric state and an evaluation marker. It has no logic. Getters and setters
 * appear out of field order, but each touches only its own field.
 */
package com.alnonor.shht.webinterface.model;

import java.io.Serializable;

public class W_Base_Order implements Serializable {
	/**
	 * The fixed serialVersionUID must stay unchanged for stored serialized orders to keep
	 * deserializing.
	 */
	private static final long serialVersionUID = 2521470751982429579L;
	private Integer tableId;
	/**
	 * The field and its accessors are spelled areName. setAreName takes a parameter called theName
	 * but stores it here.
	 */
	private String areName;
	private String address;
	private Double thePrice;
	private String payWay;
	private String contactName;
	private String contactPhone;
	private String orderTime;
	private String orderType;
	/**
	 * state is a boxed Integer whose codes come from the producer, and it is null when absent.
	 */
	private Integer state;
	private String theType;
	/**
	 * isEvaluated is an Integer, not a Boolean, so its values are whatever numbers are sent, and
	 * null when missing. Compare with equals, not ==, to avoid identity comparison of boxed
	 * values.
	 */
	private Integer isEvaluated;

	public Integer getTableId() {
		return tableId;
	}

	public String getAreName() {
		return areName;
	}

	public String getAddress() {
		return address;
	}

	public String getPayWay() {
		return payWay;
	}

	public void setPayWay(String payWay) {
		this.payWay = payWay;
	}

	public Integer getIsEvaluated() {
		return isEvaluated;
	}

	public void setIsEvaluated(Integer isEvaluated) {
		this.isEvaluated = isEvaluated;
	}

	public String getContactName() {
		return contactName;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public String getOrderType() {
		return orderType;
	}

	public Integer getState() {
		return state;
	}

	public String getTheType() {
		return theType;
	}

	public void setTableId(Integer tableId) {
		this.tableId = tableId;
	}

	public void setAreName(String theName) {
		this.areName = theName;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public void setTheType(String theType) {
		this.theType = theType;
	}

	public Double getThePrice() {
		return thePrice;
	}

	public void setThePrice(Double thePrice) {
		this.thePrice = thePrice;
	}
}
