/*
 * Maps a member account to the Account table through xUtils annotations, one row per unique
 * memberId, and rebuild turns a JSON object into an unsaved instance. Each region (area, city,
 * province) is stored flattened as an id column and a name column. The fields through md5Password
 * have getters; the region fields, password, accountType, email, company and store have only
 * setters.
 */
package com.alnonor.shht.database.table;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;

import org.json.JSONObject;

@Table(name = "Account")
public class DBAccount extends EntityBase {

	@Column(column = "memberId")
	@Unique
	private Integer memberId;
	@Column(column = "memberName")
	private String memberName;

	@Column(column = "headImagePath")
	private String headImagePath;
	@Column(column = "gender")
	private Integer gender;
	@Column(column = "address")
	private String address;
	@Column(column = "postcode")
	private String postcode;
	@Column(column = "phoneNumber")
	private String phoneNumber;
	@Column(column = "fixedPhone")
	private String fixedPhone;
	@Column(column = "huanXinId")
	private String huanXinId;
	/**
	 * The column name md5Pwd differs from the field name, and rebuild reads the JSON key md5Pwd as
	 * well.
	 */
	@Column(column = "md5Pwd")
	private String md5Password;

	/**
	 * The region id and name columns are filled only from a nested object in rebuild and stay null
	 * when that object is absent.
	 */
	@Column(column = "area_tableId")
	private Long area_tableId;
	@Column(column = "area_theName")
	private String area_theName;

	@Column(column = "city_tableId")
	private Long city_tableId;
	@Column(column = "city_theName")
	private String city_theName;

	@Column(column = "province_tableId")
	private Long province_tableId;
	@Column(column = "province_theName")
	private String province_theName;
	
	@Column(column = "password")
	private String password;
	@Column(column = "accountType")
	private String accountType;
	@Column(column = "email")
	private String email;
	@Column(column = "company")
	private String company;
	@Column(column = "store")
	private String store;

	public Integer getMemberId() {
		return memberId;
	}

	public String getMemberName() {
		return memberName;
	}

	public String getHeadImagePath() {
		return headImagePath;
	}

	public Integer getGender() {
		return gender;
	}

	public String getAddress() {
		return address;
	}

	public String getPostcode() {
		return postcode;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getFixedPhone() {
		return fixedPhone;
	}

	public String getHuanXinId() {
		return huanXinId;
	}

	public String getMd5Password() {
		return md5Password;
	}

	public void setMemberId(Integer memberId) {
		this.memberId = memberId;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public void setHeadImagePath(String headImagePath) {
		this.headImagePath = headImagePath;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setFixedPhone(String fixedPhone) {
		this.fixedPhone = fixedPhone;
	}

	public void setHuanXinId(String huanXinId) {
		this.huanXinId = huanXinId;
	}

	public void setMd5Password(String md5Password) {
		this.md5Password = md5Password;
	}

	public void setArea_tableId(Long area_tableId) {
		this.area_tableId = area_tableId;
	}

	public void setArea_theName(String area_theName) {
		this.area_theName = area_theName;
	}

	public void setCity_tableId(Long city_tableId) {
		this.city_tableId = city_tableId;
	}

	public void setCity_theName(String city_theName) {
		this.city_theName = city_theName;
	}

	public void setProvince_tableId(Long province_tableId) {
		this.province_tableId = province_tableId;
	}

	public void setProvince_theName(String province_theName) {
		this.province_theName = province_theName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setStore(String store) {
		this.store = store;
	}
	
	/**
	 * Uses the opt getters throughout, so a missing or mistyped key never throws; it yields a
	 * default value instead.
	 */
	public static DBAccount rebuild(JSONObject dataJO){
		DBAccount account = new DBAccount();
		// optInt gives 0 when memberId is missing or not numeric, so such input maps to memberId 0
		// and, as the column is unique, collides with any other account built the same way.
		account.setMemberId(dataJO.optInt("memberId")); 
		account.setMemberName(dataJO.optString("memberName")); 
		account.setHeadImagePath(dataJO.optString("headImagePath")); 
		// A missing gender also becomes 0, so it can't be told apart from a gender of 0 that was
		// actually sent.
		account.setGender(dataJO.optInt("gender")); 
		account.setAddress(dataJO.optString("address")); 
		account.setPostcode(dataJO.optString("postcode")); 
		account.setPhoneNumber(dataJO.optString("phoneNumber")); 
		account.setFixedPhone(dataJO.optString("fixedPhone")); 
		account.setHuanXinId(dataJO.optString("huanXinId")); 
		account.setMd5Password(dataJO.optString("md5Pwd")); 
		// optJSONObject returns null when the key is missing or its value isn't an object, which
		// skips the block and leaves both area fields null.
		JSONObject areaJO = dataJO.optJSONObject("area");
		if (areaJO != null) {
			// Keys are read inside the nested object under the same prefixed names as the columns,
			// for example {"area":{"area_tableId":5,"area_theName":"..."}}.
			account.setArea_tableId(areaJO.optLong("area_tableId")); 
			account.setArea_theName(areaJO.optString("area_theName")); 
		}
		JSONObject cityJO = dataJO.optJSONObject("city");
		if (cityJO != null) {
			account.setCity_tableId(cityJO.optLong("city_tableId")); 
			account.setCity_theName(cityJO.optString("city_theName")); 
		}
		JSONObject provinceJO = dataJO.optJSONObject("province");
		if (provinceJO != null) {
			account.setProvince_tableId(provinceJO.optLong("province_tableId")); 
			account.setProvince_theName(provinceJO.optString("province_theName")); 
		}
		// Both password and md5Pwd are copied exactly as sent; nothing here hashes, compares or
		// checks them.
		account.setPassword(dataJO.optString("password")); 
		account.setAccountType(dataJO.optString("accountType")); 
		account.setEmail(dataJO.optString("email")); 
		account.setCompany(dataJO.optString("company")); 
		account.setStore(dataJO.optString("store")); 
		return account;
	}
}
