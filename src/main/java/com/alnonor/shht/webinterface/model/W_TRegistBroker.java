/*
 * Broker registration response; it holds a W_Member, not a broker type.
 */
package com.alnonor.shht.webinterface.model;

public class W_TRegistBroker extends W_Base {

	private W_Member member;

	public W_Member getMember() {
		return member;
	}
}
