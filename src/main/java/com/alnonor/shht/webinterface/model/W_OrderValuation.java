/*
 * Extends W_Base_Order with order number, pay time, purpose, square value, and receiver name,
 * phone and address, all read-only.
 */
package com.alnonor.shht.webinterface.model;

/**
 * 委托评估订单
 */
public class W_OrderValuation extends W_Base_Order {

	private static final long serialVersionUID = 1L;

	private String orderNumber;
	private String payTime;
	private String purpose;
	/**
	 * Boxed whole number, null when absent; no unit conversion happens here.
	 */
	private Integer square;
	private String receiverName;
	private String receiverPhone;
	private String receiverAddress;

	public String getOrderNumber() {
		return orderNumber;
	}

	public String getPayTime() {
		return payTime;
	}

	public String getPurpose() {
		return purpose;
	}

	public Integer getSquare() {
		return square;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public String getReceiverPhone() {
		return receiverPhone;
	}

	public String getReceiverAddress() {
		return receiverAddress;
	}
}
