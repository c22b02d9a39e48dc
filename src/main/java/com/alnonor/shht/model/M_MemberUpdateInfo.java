/*
 * Bean holding the fields of a profile edit, each stored and returned unchanged. Nothing is set by
 * default, so untouched fields stay null.
 */
package com.alnonor.shht.model;

/**
 * 个人资料修改
 */
public class M_MemberUpdateInfo {

	private String headImage;
	private String name;
	/**
	 * gender and area are boxed types, so null can mean not chosen; unboxing a null into an int or
	 * long would throw.
	 */
	private Integer gender;
	private Long area;
	private String address;
	private String postcode;
	private String tel;

	public String getHeadImage() {
		return headImage;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getGender() {
		return gender;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	public Long getArea() {
		return area;
	}

	public void setArea(Long area) {
		this.area = area;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}
}
