/*
 * Builds the monthly repayment screen: inflates activity_purchasecalc_result_monthly, wraps its
 * root in a Layout_Title_Common to show the left title button and set the title, and keeps the
 * ListView that callers fill with an adapter.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.alnonor.shht.R;

//月均还款页面根布局
public class View_PurchaseCalcResultMonthly {
	private View container;
	private Layout_Title_Common layout_Title_Common;

	private ListView listView_monthlyPay;

	public View_PurchaseCalcResultMonthly(Context callerActivity) {
		container = LayoutInflater.from(callerActivity).inflate(
				R.layout.activity_purchasecalc_result_monthly, null);
		// The title helper is given the inflated root, so it must be created after inflation; the
		// title text is fixed here in code.
		layout_Title_Common = new Layout_Title_Common(container);
		this.layout_Title_Common.getImageButton_leftbtn().setVisibility(
				View.VISIBLE);
		this.layout_Title_Common.getTextView_title().setText("月还款额");
		this.listView_monthlyPay = (ListView) container
				.findViewById(R.id.lv_purcalcresult_monthly_content);
	}

	public View getContainer() {
		return container;
	}

	/**
	 * Swapping the root leaves the title helper and list view tied to the originally inflated
	 * layout.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public Layout_Title_Common getLayout_Title_Common() {
		return layout_Title_Common;
	}

	public void setLayout_Title_Common(Layout_Title_Common layout_Title_Common) {
		this.layout_Title_Common = layout_Title_Common;
	}

	public View getView() {
		return container;
	}

	public ListView getListView_monthlyPay() {
		return listView_monthlyPay;
	}

	public void setListView_monthlyPay(ListView listView_monthlyPay) {
		this.listView_monthlyPay = listView_monthlyPay;
	}

}
