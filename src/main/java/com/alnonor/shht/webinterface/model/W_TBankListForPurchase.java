/*
 * Extends W_Base with a list of W_Bank entries, the same shape as W_TBankListForConsume.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

/**
 * 购房贷款数据
 * 
 */
public class W_TBankListForPurchase extends W_Base {
	private List<W_Bank> bankList;

	public List<W_Bank> getBankList() {
		return bankList;
	}

	public void setBankList(List<W_Bank> bankList) {
		this.bankList = bankList;
	}
}
