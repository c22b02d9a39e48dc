/*
 * Response that holds loan-rate names as a list of plain strings.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_TLoanRateOfNameList extends W_Base {

	private List<String> nameList;

	public List<String> getNameList() {
		return nameList;
	}
}
