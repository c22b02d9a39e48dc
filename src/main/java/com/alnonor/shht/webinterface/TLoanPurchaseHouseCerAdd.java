/*
 * Builds a home-purchase loan certification request and parses its reply. The constructor copies
 * each value of a filled Param into the inherited map, and getSuccessResult decodes the JSON reply
 * into W_TLoanPurchaseHouseCerAdd.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TLoanPurchaseHouseCerAdd;

public class TLoanPurchaseHouseCerAdd extends TWebBase{

	/**
	 * Each key except cityId carries the suffix 2, exactly like the Param field it reads. The
	 * strings, not the field names, are what go into map, so a field rename leaves the request
	 * unchanged. A null p throws NullPointerException at the first getter.
	 */
	public TLoanPurchaseHouseCerAdd(SHHTAjaxCallBack shhtAjaxCallBack,Param p) {
		super("tLoanPurchaseHouseCerAdd.thtml", shhtAjaxCallBack);
		map.put("cityId", p.getCityId());
		map.put("bankId2", p.getBankId2());
		map.put("houseType", p.getHouseType());
		map.put("salary2", p.getSalary2());
		// isFirst and isSecondHouse are sent independently; nothing here rejects both being set to
		// 1.
		map.put("isFirst", p.getIsFirst());
		map.put("isSecondHouse", p.getIsSecondHouse());
		map.put("cerName2", p.getCerName2());
		map.put("phoneNumber2", p.getPhoneNumber2());
		map.put("icode2", p.getIcode2());
		map.put("email2", p.getEmail2());
		map.put("extend2", p.getExtend2());
	}
	
	/**
	 * Setter-filled holder whose fields all stay null until set; the setters store values as
	 * given, with no range checks.
	 */
	public static class Param{
		private Long cityId;
		private Integer bankId2;//意向银行
		private String houseType;//购买房屋类型
		private Double salary2;//平均年收入
		private Integer isFirst;//是否首次购房 1:是; 2:否
		private Integer isSecondHouse;//是否购买二套房 1:是; 2:否
		private String cerName2;//认证名称
		private String phoneNumber2;//认证手机号
		private Integer icode2;//认证验证码
		private String email2;//认证邮箱
		private String extend2;//个人需求、其他特殊说明信息
		
		public Integer getBankId2() {
			return bankId2;
		}
		public void setBankId2(Integer bankId2) {
			this.bankId2 = bankId2;
		}
		public String getHouseType() {
			return houseType;
		}
		public void setHouseType(String houseType) {
			this.houseType = houseType;
		}
		public Double getSalary2() {
			return salary2;
		}
		public void setSalary2(Double salary2) {
			this.salary2 = salary2;
		}
		public Integer getIsFirst() {
			return isFirst;
		}
		public void setIsFirst(Integer isFirst) {
			this.isFirst = isFirst;
		}
		public Integer getIsSecondHouse() {
			return isSecondHouse;
		}
		public void setIsSecondHouse(Integer isSecondHouse) {
			this.isSecondHouse = isSecondHouse;
		}
		public String getCerName2() {
			return cerName2;
		}
		public void setCerName2(String cerName2) {
			this.cerName2 = cerName2;
		}
		public String getPhoneNumber2() {
			return phoneNumber2;
		}
		public void setPhoneNumber2(String phoneNumber2) {
			this.phoneNumber2 = phoneNumber2;
		}
		public Integer getIcode2() {
			return icode2;
		}
		public void setIcode2(Integer icode2) {
			this.icode2 = icode2;
		}
		public String getEmail2() {
			return email2;
		}
		public void setEmail2(String email2) {
			this.email2 = email2;
		}
		public String getExtend2() {
			return extend2;
		}
		public void setExtend2(String extend2) {
			this.extend2 = extend2;
		}
		public Long getCityId() {
			return cityId;
		}
		public void setCityId(Long cityId) {
			this.cityId = cityId;
		}
	}
	
	/**
	 * Decodes the reply with a freshly built Gson on each call. Null input gives null, and
	 * malformed JSON throws JsonSyntaxException.
	 */
	public static W_TLoanPurchaseHouseCerAdd getSuccessResult(String jsonResult){
		Gson gson = new GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create();
		W_TLoanPurchaseHouseCerAdd w = gson.fromJson(jsonResult, new TypeToken<W_TLoanPurchaseHouseCerAdd>(){}.getType());
		return w;
	}
	
}
