/*
 * One line of a repayment schedule: a month label and that month's payment, both set through
 * setData.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.R;

/**
 * 条目月供
 */
public class Item_CalcResultMonthlyPay extends LinearLayout {

	private TextView textView_month;
	private TextView textView_monthPay;

	public Item_CalcResultMonthlyPay(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.item_purcalc_result_monthlypay, this, true);
		
		
		textView_month = (TextView) findViewById(R.id.tv_item_monthlypay_month);
		textView_monthPay= (TextView) findViewById(R.id.tv_item_monthlypay_pay);
	}

	public void setData(int month,String pay){
		// The label is built from the number, so month 3 shows "3月还款额: ". The pay string is shown
		// exactly as given.
		textView_month.setText(month+"月还款额: ");
		textView_monthPay.setText(pay);
		
	}
}
