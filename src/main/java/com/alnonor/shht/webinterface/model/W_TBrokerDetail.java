/*
 * Response model extending W_Base that wraps a single W_BrokerRaw, null until set.
 */
package com.alnonor.shht.webinterface.model;

public class W_TBrokerDetail extends W_Base {
	private W_BrokerRaw broker;

	public W_BrokerRaw getBroker() {
		return broker;
	}

	public void setBroker(W_BrokerRaw broker) {
		this.broker = broker;
	}
}
