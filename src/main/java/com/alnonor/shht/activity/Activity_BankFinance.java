/*
 * Bank finance screen with two tabs backed by one fragment class. onCreate builds two
 * Fragment_BankFinance_BankList instances that differ only in the serialized "apply_type"
 * argument, House or Consumption. It hands them, with the radio group and content container, to
 * FragmentTabAdapter. The back button closes the screen, and each resume refreshes the contact
 * bar's inquiry text.
 */
package com.alnonor.shht.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;

import com.alnonor.shht.FragmentTabAdapter;
import com.alnonor.shht.R;
import com.alnonor.shht.constant.S_BankFinance;
import com.alnonor.shht.fragment.Fragment_BankFinance_BankList;
import com.alnonor.shht.view.View_BankFinance;

import java.util.ArrayList;
import java.util.List;

public class Activity_BankFinance extends FragmentActivity_Base implements View.OnClickListener {

	// Data member--------------------------------------
	private Context context;
	private List<Fragment> fragments;
	private Fragment_BankFinance_BankList fragForHouse, fragForConsumption;

	// View member--------------------------------------
	private View_BankFinance view_bankFinance;

	// Methods------------------------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		view_bankFinance = new View_BankFinance(context);
		this.setContentView(view_bankFinance.getView());
		this.setListener();

		fragments = new ArrayList<Fragment>();
		fragForHouse = new Fragment_BankFinance_BankList();
		fragForConsumption = new Fragment_BankFinance_BankList();
		// Each fragment gets its own bundle so it keeps its own apply type; arguments must be set
		// before the fragment is attached.
		Bundle bundle = new Bundle();
		bundle.putSerializable("apply_type", S_BankFinance.ApplyType.House);
		fragForHouse.setArguments(bundle);
		Bundle bundle2 = new Bundle();
		bundle2.putSerializable("apply_type", S_BankFinance.ApplyType.Consumption);
		fragForConsumption.setArguments(bundle2);
		// House is added first and Consumption second, and the adapter receives the list in this
		// order.
		fragments.add(fragForHouse);
		fragments.add(fragForConsumption);

		FragmentTabAdapter tabAdapter = new FragmentTabAdapter(this, fragments, R.id.fl_bankfinance_content, view_bankFinance
				.getRadioGroup_tab());
		// Tab switches run without animation.
		tabAdapter.setIsShowAnim(false);
		tabAdapter.setOnRgsExtraCheckedChangedListener(onRgsExtraCheckedChangedListener);
	}

	/**
	 * Receives each tab change with the checked id and its index, and takes no action.
	 */
	FragmentTabAdapter.OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener = new FragmentTabAdapter.OnRgsExtraCheckedChangedListener() {
		@Override
		public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
		}
	};

	/**
	 * 设置监听
	 */
	private void setListener() {
		view_bankFinance.getLayout_Title_Common().getImageButton_leftbtn().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			this.finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the text is refreshed after the user returns from another
		// screen.
		view_bankFinance.getContactBar().displayInquireTxt();
	}

}
