/*
 * Extends W_Base with one W_HouseInfoDetail field, exposed as the bean property information and
 * null until set.
 */
package com.alnonor.shht.webinterface.model;

/**
 * 消息详情
 * 
 */
public class W_TInformationDetail extends W_Base {
	private W_HouseInfoDetail information;

	public W_HouseInfoDetail getInformation() {
		return information;
	}

	public void setInformation(W_HouseInfoDetail information) {
		this.information = information;
	}

}
