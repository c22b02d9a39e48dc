/*
 * Last screen of the loan application flow. Its back button only closes this screen. Its OK button
 * first calls removeAllActivity on the BankShm singleton, where earlier steps such as the
 * consumption Step1 register themselves, and then closes this screen.
 */
package com.alnonor.shht.activity;

import android.os.Bundle;
import android.view.View;

import com.alnonor.shht.R;
import com.alnonor.shht.model.sharedmemory.BankShm;
import com.alnonor.shht.view.View_Bank_ApplyResult;

/**
 * 贷款申请步骤
 */
public class Activity_Bank_ApplyResult extends Activity_Base implements View.OnClickListener {

	// View member--------------------------------------
	private View_Bank_ApplyResult view_ApplyResult;

	// Methods------------------------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_ApplyResult = new View_Bank_ApplyResult(context);
		this.setContentView(view_ApplyResult.getView());
		this.setListener();
	}

	/**
	 * 设置监听
	 */
	private void setListener() {
		view_ApplyResult.getLayout_Title_Common().getImageButton_leftbtn().setOnClickListener(this);
		view_ApplyResult.getBtn_ok().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			this.finish();
			break;
		case R.id.btn_bank_ok:
			doComplete();
			break;
		default:
			break;
		}
	}

	private void doComplete() {
		// Acts on the step activities that BankShm holds before this activity finishes.
		BankShm.getInstance().removeAllActivity();
		this.finish();
	}

}
