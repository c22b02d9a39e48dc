/*
 * Adds an order number and a pay time, both plain strings, to W_Base_Order, with no setters.
 */
package com.alnonor.shht.webinterface.model;

/**
 * 委托办证订单
 */
public class W_OrderRegistration extends W_Base_Order {

	private static final long serialVersionUID = 1L;

	private String orderNumber;
	private String payTime;

	public String getOrderNumber() {
		return orderNumber;
	}

	public String getPayTime() {
		return payTime;
	}
}
