/*
 * Builds a ListView in code rather than from a layout, and uses that same list as the root
 * returned by getView.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

/**
 * 银行金融贷款页面
 *
 */
public class View_BankFinance_BankList {
	private ListView				bankListView;
	/**
	 * 贷款产品列表
	 */
	private View					container;

	public View_BankFinance_BankList(Context context) {
		bankListView=new ListView(context);
		container = bankListView;
	}

	public View getView() {
		return container;
	}

	public ListView getBankListView() {
		return bankListView;
	}
	

}
