/*
 * Profile of the logged-in user: identity, contact details, location objects, account data,
 * professional info and five Boolean flags. Every field has a plain getter and setter with no
 * checks, so the object is mutable and every holder of the same instance sees changes. Because it
 * implements Serializable, W_Area, W_City and W_Province must be serializable too whenever those
 * fields are set, or writing fails with NotSerializableException.
 */
package com.alnonor.shht.webinterface.model;

import java.io.Serializable;

/**
 * 登录用户的资料
 */
public class W_Member implements Serializable {

	/**
	 * Fixed at 1, so a stream written before a field was added or removed still reads. Fields
	 * absent from the stream read back as null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed and null until set. Unboxing it to int without a check throws.
	 */
	private Integer memberId;
	private String memberName;
	private String headImagePath;
	private Integer gender;
	private String address;
	private String postcode;
	private String phoneNumber;
	private String fixedPhone;
	private String huanXinId;
	private String md5Pwd;
	private String objectType;
	/**
	 * setArea, setCity and setProvince store the given instance itself, so later changes to that
	 * object show here.
	 */
	private W_Area area;
	private W_City city;
	private W_Province province;
	private String password;
	private String accountType;
	private String email;
	private String company;
	private String store;
	/**
	 * Boxed integers with no range check in this class.
	 */
	private Integer starLevel;
	private Integer professional;
	/**
	 * These flags are Boolean, not boolean, so null is a third state. `if (m.getIsPush())` throws
	 * on null, while Boolean.TRUE.equals(...) treats null as false.
	 */
	private Boolean isPush;
	private Boolean isMessage;
	private Boolean isIdentityPass;
	private Boolean isCardPass;
	private Boolean isHavingQuestion;

	/**
	 * Getters return the stored reference directly, and setters accept null.
	 */
	public Integer getMemberId() {
		return memberId;
	}

	public void setMemberId(Integer memberId) {
		this.memberId = memberId;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getHeadImagePath() {
		return headImagePath;
	}

	public void setHeadImagePath(String headImagePath) {
		this.headImagePath = headImagePath;
	}

	public Integer getGender() {
		return gender;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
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

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getFixedPhone() {
		return fixedPhone;
	}

	public void setFixedPhone(String fixedPhone) {
		this.fixedPhone = fixedPhone;
	}

	public String getHuanXinId() {
		return huanXinId;
	}

	public void setHuanXinId(String huanXinId) {
		this.huanXinId = huanXinId;
	}

	public String getMd5Pwd() {
		return md5Pwd;
	}

	public void setMd5Pwd(String md5Pwd) {
		this.md5Pwd = md5Pwd;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public W_Area getArea() {
		return area;
	}

	public void setArea(W_Area area) {
		this.area = area;
	}

	public W_City getCity() {
		return city;
	}

	public void setCity(W_City city) {
		this.city = city;
	}

	public W_Province getProvince() {
		return province;
	}

	public void setProvince(W_Province province) {
		this.province = province;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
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

	public Integer getStarLevel() {
		return starLevel;
	}

	public void setStarLevel(Integer starLevel) {
		this.starLevel = starLevel;
	}

	public Integer getProfessional() {
		return professional;
	}

	public void setProfessional(Integer professional) {
		this.professional = professional;
	}

	public Boolean getIsPush() {
		return isPush;
	}

	public void setIsPush(Boolean isPush) {
		this.isPush = isPush;
	}

	public Boolean getIsMessage() {
		return isMessage;
	}

	public void setIsMessage(Boolean isMessage) {
		this.isMessage = isMessage;
	}

	public Boolean getIsIdentityPass() {
		return isIdentityPass;
	}

	public void setIsIdentityPass(Boolean isIdentityPass) {
		this.isIdentityPass = isIdentityPass;
	}

	public Boolean getIsCardPass() {
		return isCardPass;
	}

	public void setIsCardPass(Boolean isCardPass) {
		this.isCardPass = isCardPass;
	}

	public Boolean getIsHavingQuestion() {
		return isHavingQuestion;
	}

	public void setIsHavingQuestion(Boolean isHavingQuestion) {
		this.isHavingQuestion = isHavingQuestion;
	}
}
