/*
 * Carries one service person's card: id, name, photo path, company, contact details, chat id and
 * two status flags. Unlike the response models, it is a mutable bean with a setter for every
 * field, and it is Serializable with a fixed version id.
 */
package com.alnonor.shht.webinterface.model;

import java.io.Serializable;

/**
 * 经纪人、律师、测量师、设计师的名片
 */
public class W_ServerPerson implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String name;
	private String photoPath;
	private String company;
	private String contactInfo;
	private String address;
	private String huanXinId;
	private Boolean online;
	private Boolean identityCertificated;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhotoPath() {
		return photoPath;
	}

	public void setPhotoPath(String photoPath) {
		this.photoPath = photoPath;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getContactInfo() {
		return contactInfo;
	}

	public void setContactInfo(String contactInfo) {
		this.contactInfo = contactInfo;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getHuanXinId() {
		return huanXinId;
	}

	public void setHuanXinId(String huanXinId) {
		this.huanXinId = huanXinId;
	}

	/**
	 * Returns the Boolean wrapper rather than boolean, so a caller that unboxes it gets a
	 * NullPointerException while the field is unset; isIdentityCertificated behaves the same way.
	 */
	public Boolean isOnline() {
		return online;
	}

	public void setOnline(Boolean online) {
		this.online = online;
	}

	public Boolean isIdentityCertificated() {
		return identityCertificated;
	}

	public void setIdentityCertificated(Boolean identityCertificated) {
		this.identityCertificated = identityCertificated;
	}
}
