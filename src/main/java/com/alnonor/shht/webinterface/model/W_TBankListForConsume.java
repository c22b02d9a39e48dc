/*
 * Response model extending W_Base with one list of W_Bank entries, stored and returned as the same
 * reference.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

/**
 * 获取消费贷数据
 * 
 */
public class W_TBankListForConsume extends W_Base {
	private List<W_Bank> bankList;

	public List<W_Bank> getBankList() {
		return bankList;
	}

	public void setBankList(List<W_Bank> bankList) {
		this.bankList = bankList;
	}

}
