/*
 * Confirmation screen shown after a refund succeeds; the title back button and the confirm button
 * both just finish it.
 */
package com.alnonor.shht.activity.personinfo;

import android.os.Bundle;
import android.view.View;

import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_Base;
import com.alnonor.shht.view.View_RefundSuccess;

public class Activity_RefundSuccess extends Activity_Base implements
		View.OnClickListener {

	private View_RefundSuccess view_RefundSuccess;

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_RefundSuccess = new View_RefundSuccess(context);
		setContentView(view_RefundSuccess.getView());
		initVariable();
		setListener();
	}

	/**
	 * Empty: this screen reads nothing from its Intent.
	 */
	private void initVariable() {

	}

	private void setListener() {
		view_RefundSuccess.getLayout_title().getImageButton_leftbtn()
				.setOnClickListener(this);
		view_RefundSuccess.getButton_sure().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		// Confirm behaves exactly like the back button, returning to the screen beneath.
		case R.id.sure:
			finish();
			break;

		default:
			break;
		}
	}

}
