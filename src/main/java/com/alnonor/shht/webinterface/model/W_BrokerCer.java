/*
 * Read-only broker certification data: company, store, identity, introduction, three image paths
 * and a state code. There are no setters, so the values are only filled from outside.
 */
package com.alnonor.shht.webinterface.model;

import java.io.Serializable;

/**
 * 经纪人认证资料
 */
public class W_BrokerCer implements Serializable {

	private static final long serialVersionUID = 1L;

	private String company;
	private String store;
	private String realName;
	private String idCardNumber;
	private String introduction;
	private String businessCardImagePath;
	private String idCardFrontImagePath;
	private String idCardReverseImagePath;
	/**
	 * Boxed, so a missing state stays null. Check it before unboxing to int.
	 */
	private Integer state;

	public String getCompany() {
		return company;
	}

	public String getStore() {
		return store;
	}

	public String getRealName() {
		return realName;
	}

	public String getIdCardNumber() {
		return idCardNumber;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getBusinessCardImagePath() {
		return businessCardImagePath;
	}

	public String getIdCardFrontImagePath() {
		return idCardFrontImagePath;
	}

	public String getIdCardReverseImagePath() {
		return idCardReverseImagePath;
	}

	public Integer getState() {
		return state;
	}
}
