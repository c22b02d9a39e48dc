/*
 * Holds the marker word shown in place of a price that is open to negotiation.
 */
package com.alnonor.shht.constant;

public class S_Rent {
	/**
	 * 标志词：面议
	 */
	public static final String NEGOTIATION = "面议";
}
