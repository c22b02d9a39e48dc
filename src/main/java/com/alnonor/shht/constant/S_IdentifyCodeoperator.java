/*
 * Boxed Integer codes 1 to 6 for what a verification code is requested for: register, reset
 * password, publish, loan, bind account and unbind account.
 */
package com.alnonor.shht.constant;

public class S_IdentifyCodeoperator {
	/**
	 * 注册
	 */
	public static final Integer Regist = 1;
	/**
	 * 重置密码
	 */
	public static final Integer ResetPwd = 2;
	/**
	 * 发布房源
	 */
	public static final Integer Publish = 3;
	/**
	 * 申请贷款
	 */
	public static final Integer Loan = 4;
	/**
	 * 绑定账号
	 */
	public static final Integer BindAccount = 5;
	/**
	 * 解绑定账号
	 */
	public static final Integer UnbindAccount = 6;
	
}
