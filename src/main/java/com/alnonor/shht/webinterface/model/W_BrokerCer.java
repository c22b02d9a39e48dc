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
	private Integer state;

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getStore() {
		return store;
	}

	public void setStore(String store) {
		this.store = store;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getIdCardNumber() {
		return idCardNumber;
	}

	public void setIdCardNumber(String idCardNumber) {
		this.idCardNumber = idCardNumber;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getBusinessCardImagePath() {
		return businessCardImagePath;
	}

	public void setBusinessCardImagePath(String businessCardImagePath) {
		this.businessCardImagePath = businessCardImagePath;
	}

	public String getIdCardFrontImagePath() {
		return idCardFrontImagePath;
	}

	public void setIdCardFrontImagePath(String idCardFrontImagePath) {
		this.idCardFrontImagePath = idCardFrontImagePath;
	}

	public String getIdCardReverseImagePath() {
		return idCardReverseImagePath;
	}

	public void setIdCardReverseImagePath(String idCardReverseImagePath) {
		this.idCardReverseImagePath = idCardReverseImagePath;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}
}
