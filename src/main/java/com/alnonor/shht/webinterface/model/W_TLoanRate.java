/*
 * Response that holds a single loan rate, read through its getter.
 */
package com.alnonor.shht.webinterface.model;

public class W_TLoanRate extends W_Base {

	private Double loanRate;

	public Double getLoanRate() {
		return loanRate;
	}
}
