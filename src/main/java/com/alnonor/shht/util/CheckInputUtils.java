/*
 * Accepts a phone number only as "1" followed by ten digits; null fails.
 */
package com.alnonor.shht.util;

public class CheckInputUtils {

	/**
	 * 手机号：1 开头的 11 位数字
	 */
	public static boolean checkPhone(String phone) {
		return phone != null && phone.matches("^1[0-9]{10}$");
	}
}
