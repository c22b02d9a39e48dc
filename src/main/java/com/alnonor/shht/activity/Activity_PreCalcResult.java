/*
 * Displays a prepayment calculation result passed in as a serialized
 * AheadRepayCalculator.CalcResult under EXTRA_CALC_RESULT. setData writes money amounts through a
 * NumberFormat with no decimals and month counts through String.valueOf. The title's left button
 * closes the screen and its right text opens Activity_BankFinance.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alnonor.shht.R;
import com.alnonor.shht.calc.AheadRepayCalculator;
import com.alnonor.shht.view.View_PreCalcResult;

import java.text.NumberFormat;

public class Activity_PreCalcResult extends Activity_Base implements View.OnClickListener{

	public static final String EXTRA_CALC_RESULT = "com.alnonor.shht.pre_calc_result";
	private View_PreCalcResult view_preCalcResult;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		view_preCalcResult = new View_PreCalcResult(context);
		setContentView(view_preCalcResult.getView());

		setData();
		
		setListener();
	}
	
	private void setData(){
		// Default-locale format rounded to whole units with half-even rounding, e.g. 1234.5 shows
		// as "1,234" and 1235.5 as "1,236".
		NumberFormat format = NumberFormat.getInstance();
		format.setMaximumFractionDigits(0);
		format.setMinimumFractionDigits(0);

		// The caller must put this extra; without it the getter calls below fail on null.
		AheadRepayCalculator.CalcResult result = (AheadRepayCalculator.CalcResult) getIntent().getSerializableExtra(EXTRA_CALC_RESULT);
		view_preCalcResult.getTextView_monthPay().setText(format.format(result.getMonthPay()));//每月月缴
		// Month counts are written unformatted, without grouping.
		view_preCalcResult.getTextView_deadlineOriginal().setText(String.valueOf(result.getDeadlineOriginal()));//原还款期限
		view_preCalcResult.getTextView_paidAlready().setText(String.valueOf(result.getPaidAlready()));//已缴月数
		view_preCalcResult.getTextView_interestPaid().setText(format.format(result.getInterestPaid()));//已缴利息
		view_preCalcResult.getTextView_curMonthPay().setText(format.format(result.getCurMonthPay()));//本月缴额
		view_preCalcResult.getTextView_mPayFromNext().setText(format.format(result.getMPayFromNext()));//下月起月缴额
		view_preCalcResult.getTextView_interestSave().setText(format.format(result.getInterestSave()));//省利息
		view_preCalcResult.getTextView_deadlineNew().setText(String.valueOf(result.getDeadlineNew()));//剩余月缴期数    (新)
	}
	
	private void setListener(){
		view_preCalcResult.getLayout_Title_Common().getImageButton_leftbtn().setOnClickListener(this);
		view_preCalcResult.getLayout_Title_Common().getTextView_right().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.title_leftBtn://返回
			finish();
			break;
		case R.id.title_rightText://银行房贷
			Intent intent = new Intent(this, Activity_BankFinance.class);
			startActivity(intent);
			break;
		}
	}
}
