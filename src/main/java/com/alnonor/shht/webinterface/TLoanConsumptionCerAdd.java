/*
 * Builds the form for a consumption-loan certification request and parses its reply. The
 * constructor first passes the page name and callback to the superclass. It then copies each value
 * of a filled Param holder into the inherited map, under a key spelled like the field. The static
 * getSuccessResult turns the JSON reply into a W_TLoanConsumptionCerAdd. Param is plain state with
 * no checks, so whatever the caller set, nulls included, is handed to map.put unchanged.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_TLoanConsumptionCerAdd;

public class TLoanConsumptionCerAdd extends TWebBase{

	/**
	 * p must be non-null, since every line calls a getter on it; a null p throws
	 * NullPointerException before the first put. The string keys, not the Param field names, are
	 * what go into map, so renaming a field alone leaves the request unchanged. For example, after
	 * p.setSalary(8000.0) the map gets salary=8000.0.
	 */
	public TLoanConsumptionCerAdd(SHHTAjaxCallBack shhtAjaxCallBack,Param p) {
		super("tLoanConsumptionCerAdd.thtml", shhtAjaxCallBack);
		map.put("cityId", p.getCityId());
		
		map.put("bankId", p.getBankId());
		map.put("companyType", p.getCompanyType());
		map.put("birthYear", p.getBirthYear());
		
		map.put("salaryType", p.getSalaryType());
		map.put("salary", p.getSalary());
		map.put("workingYear", p.getWorkingYear());
		map.put("workingMonth", p.getWorkingMonth());
		
		// The count and limit are sent whatever isCreditCard holds; nothing here ties them to the
		// flag.
		map.put("isCreditCard", p.getIsCreditCard());
		map.put("creditCardCount", p.getCreditCardCount());
		map.put("creditCardLimit", p.getCreditCardLimit());
		
		// debt, isSucceedLoan and loan are likewise sent regardless of the isDebt and isLoan
		// flags.
		map.put("isDebt", p.getIsDebt());
		map.put("debt", p.getDebt());
		map.put("isSucceedLoan", p.getIsSucceedLoan());
		map.put("isLoan", p.getIsLoan());
		map.put("loan", p.getLoan());
		
		map.put("cerName", p.getCerName());
		map.put("phoneNumber", p.getPhoneNumber());
		map.put("icode", p.getIcode());
		map.put("email", p.getEmail());
		map.put("extend", p.getExtend());
	}
	
	/**
	 * Mutable holder filled through setters before it is passed to the constructor. Every field
	 * starts null, and no setter checks its argument, so the flag fields accept values other than
	 * 1 and 2.
	 */
	public static class Param{
		private Long cityId;
		
		private Integer bankId;//意向银行
		private String companyType;//所在公司性质
		private String birthYear;//出生年份
		
		private String salaryType;//收入类型
		private Double salary;//年收入/月收入/平均年收入
		private Integer workingYear;//参加工作年份
		private Integer workingMonth;//参加工作月份
		
		private Integer isCreditCard;//是否有信用卡 1:是; 2:否
		private Integer creditCardCount;//信用卡张数
		private Double creditCardLimit;//信用卡额度 (万元)
		
		private Integer isDebt;//是否有负债 1:是; 2:否
		private Double debt;//负债金额(万元)
		private Integer isSucceedLoan;//负债是否正常还款 1:是; 2:否
		private Integer isLoan;//有无商业贷款 1:是; 2:否
		private Double loan;//商业贷款金额（万元）
		
		private String cerName;
		private String phoneNumber;
		private Integer icode;
		private String email;
		private String extend;
		
		public Integer getBankId() {
			return bankId;
		}
		public void setBankId(Integer bankId) {
			this.bankId = bankId;
		}
		public String getCompanyType() {
			return companyType;
		}
		public void setCompanyType(String companyType) {
			this.companyType = companyType;
		}
		public String getBirthYear() {
			return birthYear;
		}
		public void setBirthYear(String birthYear) {
			this.birthYear = birthYear;
		}
		public String getSalaryType() {
			return salaryType;
		}
		public void setSalaryType(String salaryType) {
			this.salaryType = salaryType;
		}
		public Double getSalary() {
			return salary;
		}
		public void setSalary(Double salary) {
			this.salary = salary;
		}
		public Integer getWorkingYear() {
			return workingYear;
		}
		public void setWorkingYear(Integer workingYear) {
			this.workingYear = workingYear;
		}
		public Integer getWorkingMonth() {
			return workingMonth;
		}
		public void setWorkingMonth(Integer workingMonth) {
			this.workingMonth = workingMonth;
		}
		public Integer getIsCreditCard() {
			return isCreditCard;
		}
		public void setIsCreditCard(Integer isCreditCard) {
			this.isCreditCard = isCreditCard;
		}
		public Integer getCreditCardCount() {
			return creditCardCount;
		}
		public void setCreditCardCount(Integer creditCardCount) {
			this.creditCardCount = creditCardCount;
		}
		public Double getCreditCardLimit() {
			return creditCardLimit;
		}
		public void setCreditCardLimit(Double creditCardLimit) {
			this.creditCardLimit = creditCardLimit;
		}
		public Integer getIsDebt() {
			return isDebt;
		}
		public void setIsDebt(Integer isDebt) {
			this.isDebt = isDebt;
		}
		public Double getDebt() {
			return debt;
		}
		public void setDebt(Double debt) {
			this.debt = debt;
		}
		public Integer getIsSucceedLoan() {
			return isSucceedLoan;
		}
		public void setIsSucceedLoan(Integer isSucceedLoan) {
			this.isSucceedLoan = isSucceedLoan;
		}
		public Integer getIsLoan() {
			return isLoan;
		}
		public void setIsLoan(Integer isLoan) {
			this.isLoan = isLoan;
		}
		public Double getLoan() {
			return loan;
		}
		public void setLoan(Double loan) {
			this.loan = loan;
		}
		public String getCerName() {
			return cerName;
		}
		public void setCerName(String cerName) {
			this.cerName = cerName;
		}
		public String getPhoneNumber() {
			return phoneNumber;
		}
		public void setPhoneNumber(String phoneNumber) {
			this.phoneNumber = phoneNumber;
		}
		public Integer getIcode() {
			return icode;
		}
		public void setIcode(Integer icode) {
			this.icode = icode;
		}
		public String getEmail() {
			return email;
		}
		public void setEmail(String email) {
			this.email = email;
		}
		public String getExtend() {
			return extend;
		}
		public void setExtend(String extend) {
			this.extend = extend;
		}
		public Long getCityId() {
			return cityId;
		}
		public void setCityId(Long cityId) {
			this.cityId = cityId;
		}
	}
	
	/**
	 * A new Gson is built on each call, and its date pattern governs any Date fields in the model.
	 * A null jsonResult yields null, and malformed JSON throws JsonSyntaxException rather than
	 * returning null. The TypeToken names a plain class, so it behaves like passing
	 * W_TLoanConsumptionCerAdd.class.
	 */
	public static W_TLoanConsumptionCerAdd getSuccessResult(String jsonResult){
		Gson gson = new GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create();
		W_TLoanConsumptionCerAdd w = gson.fromJson(jsonResult, new TypeToken<W_TLoanConsumptionCerAdd>(){}.getType());
		return w;
	}
	
}
