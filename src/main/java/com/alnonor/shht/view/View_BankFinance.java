/*
 * Builds the bank-finance screen from activity_bank_finance. It binds the common title bar, sets
 * its title and shows the left button. It then finds the tab group and a BlackContactBar so the
 * caller can react to tab changes and use the contact bar. getView and getContainer return the
 * same root.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.alnonor.shht.R;
import com.alnonor.shht.customv_view.BlackContactBar;

/**
 * 银行金融页面布局
 *
 */
public class View_BankFinance {
	/**
	 * 外层容器
	 */
	private View					container;
	private Layout_Title_Common		layout_Title_Common;
	/**
	 * 滑动标签单组
	 */
	private RadioGroup				radioGroup_tab;
	/**
	 * 黑色特殊联系栏
	 */
	private BlackContactBar			contactBar;

	public View_BankFinance(Context context) {
		container = LayoutInflater.from(context).inflate(R.layout.activity_bank_finance, null);
		layout_Title_Common = new Layout_Title_Common(container);

		layout_Title_Common.getTextView_title().setText("银行金融");
		layout_Title_Common.getImageButton_leftbtn().setVisibility(View.VISIBLE);

		radioGroup_tab = (RadioGroup) container.findViewById(R.id.rg_bankfinance_navTabs);
		// The view with id bar_contactbar must be a BlackContactBar or this cast throws
		// ClassCastException.
		contactBar = (BlackContactBar) container.findViewById(R.id.bar_contactbar);
	}

	public View getView() {
		return container;
	}
	public View getContainer() {
		return container;
	}

	/**
	 * Only the root changes; the title bar, tab group and contact bar still point into the first
	 * layout.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public BlackContactBar getContactBar() {
		return contactBar;
	}

	public void setContactBar(BlackContactBar contactBar) {
		this.contactBar = contactBar;
	}

	public Layout_Title_Common getLayout_Title_Common() {
		return layout_Title_Common;
	}

	public void setLayout_Title_Common(Layout_Title_Common layout_Title_Common) {
		this.layout_Title_Common = layout_Title_Common;
	}

	public RadioGroup getRadioGroup_tab() {
		return radioGroup_tab;
	}

	public void setRadioGroup_tab(RadioGroup radioGroup_tab) {
		this.radioGroup_tab = radioGroup_tab;
	}
}
