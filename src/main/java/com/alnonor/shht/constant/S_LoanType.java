/*
 * The two loan type strings that LoanType in the calculator returns from getName.
 */
package com.alnonor.shht.constant;

public class S_LoanType {
	/**
	 * 公积金贷款
	 */
	public static final String LOAN_TYPE_PROVIDENTFUND = "providentFund";
	/**
	 * 商业贷款
	 */
	public static final String LOAN_TYPE_BUSINESS = "business";

}
