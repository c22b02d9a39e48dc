/*
 * Account type strings: phone number, email, and the normal member and broker kinds, all sent as
 * plain identifiers.
 */
package com.alnonor.shht.constant;

public class S_AccountType {

	/**
	 * 账号类型：手机号
	 */
	public static final String PhoneNumber = "PhoneNumber";

	public static final String ACCOUNT_TYPE_MEMBERNORMALMEMBER = "MemberNormalMember";
	public static final String ACCOUNT_TYPE_MEMBERBROKER = "MemberBroker";
	/**
	 * 账号类型：电子邮箱
	 */
	public static final String Email = "Email";

}
