/*
 * Hosts two mortgage calculator tabs, a purchase calculator and a prepayment calculator, switched
 * by a radio group through FragmentTabAdapter. onCreate builds the view, wires the title buttons,
 * then passes the "SQUARE" and "PRICE" intent strings to the purchase tab only, as fragment
 * arguments. The title's left button closes the screen and its right text opens
 * Activity_BankFinance.
 */
package com.alnonor.shht.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;

import com.alnonor.shht.FragmentTabAdapter;
import com.alnonor.shht.R;
import com.alnonor.shht.fragment.Fragment_PrematureRepayCalc;
import com.alnonor.shht.fragment.Fragment_PurchaseCalc;
import com.alnonor.shht.view.View_MortgageCalculator;

import java.util.ArrayList;
import java.util.List;

public class Activity_MortgageCalculator extends FragmentActivity_Base implements View.OnClickListener{

	private Context context;
	private View_MortgageCalculator view_MortgageCalculator;
	private List<Fragment> fragments;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context = this;
		
		view_MortgageCalculator = new View_MortgageCalculator(context);
		setContentView(view_MortgageCalculator.getView());
		
		// Must run after the view is built, since it reads the title widgets from
		// view_MortgageCalculator.
		setListener();
		
		String square = getIntent().getStringExtra("SQUARE");
		String price = getIntent().getStringExtra("PRICE");
		
		fragments = new ArrayList<Fragment>();
		// Either extra may be null when the caller did not supply it; the values are forwarded as
		// they are.
		Bundle b = new Bundle();
		b.putString("SQUARE", square);
		b.putString("PRICE", price);
		Fragment_PurchaseCalc fragment_PurchaseCalc = new Fragment_PurchaseCalc();
		fragment_PurchaseCalc.setArguments(b);
		fragments.add(fragment_PurchaseCalc);
		// List order sets tab order: index 0 is the purchase calculator and index 1 the prepayment
		// calculator.
		fragments.add(new Fragment_PrematureRepayCalc());
		
		FragmentTabAdapter tabAdapter = new FragmentTabAdapter(this, fragments, R.id.fl_mortgagecalc_content, view_MortgageCalculator.getRadioGroup_tab());
		tabAdapter.setIsShowAnim(false);
		tabAdapter.setOnRgsExtraCheckedChangedListener(onRgsExtraCheckedChangedListener);
	}

	private void setListener(){
		view_MortgageCalculator.getLayout_Title_Common().getImageButton_leftbtn().setOnClickListener(this);
		view_MortgageCalculator.getLayout_Title_Common().getTextView_right().setOnClickListener(this);
	}

	/**
	 * The callback body is empty, so a tab change does no extra work in this activity.
	 */
	FragmentTabAdapter.OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener = new FragmentTabAdapter.OnRgsExtraCheckedChangedListener() {
		@Override
		public void OnRgsExtraCheckedChanged(RadioGroup radioGroup,
				int checkedId, int index) {
		}
	};	
	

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
