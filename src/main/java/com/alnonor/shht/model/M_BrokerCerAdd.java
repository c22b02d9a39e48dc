/*
 * Plain bean for the broker certification form: eight String fields with matching getters and
 * setters, with no defaults or checks, so any field never set stays null. Each setter stores the
 * reference given, and each getter returns it.
 */
package com.alnonor.shht.model;

/**
 * 经纪人认证提交
 */
public class M_BrokerCerAdd {

	/**
	 * name and identNum are taken as they are; no length or format rule is applied.
	 */
	private String name;
	private String identNum;
	private String company;
	private String store;
	private String selfDesc;
	private String card;
	private String identFront;
	private String identBeside;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdentNum() {
		return identNum;
	}

	public void setIdentNum(String identNum) {
		this.identNum = identNum;
	}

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

	public String getSelfDesc() {
		return selfDesc;
	}

	public void setSelfDesc(String selfDesc) {
		this.selfDesc = selfDesc;
	}

	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public String getIdentFront() {
		return identFront;
	}

	public void setIdentFront(String identFront) {
		this.identFront = identFront;
	}

	public String getIdentBeside() {
		return identBeside;
	}

	public void setIdentBeside(String identBeside) {
		this.identBeside = identBeside;
	}
}
