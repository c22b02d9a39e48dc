/*
 * Lets the user type a refund reason and posts it with the order id from the launching Intent as a
 * "refund" state update for that order. onCreate builds the view, reads the id, then wires the
 * back and confirm buttons. Confirming shows the progress dialog, which the request's onEnd
 * dismisses, and a successful reply opens the refund success screen.
 */
package com.alnonor.shht.activity.personinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.Activity_Base;
import com.alnonor.shht.view.View_Refund;
import com.alnonor.shht.webinterface.TuOrderStateUpdate;

public class Activity_Refund extends Activity_Base implements View.OnClickListener {

	private View_Refund view_Refund;

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_Refund = new View_Refund(context);
		setContentView(view_Refund.getView());
		initVariable();
		setListener();
	}

	private void initVariable() {
		// If the "Refund" extra is missing, tableId becomes -1 and that value is still sent with
		// the request.
		tableId = getIntent().getIntExtra("Refund", -1);
	}

	private void setListener() {
		view_Refund.getLayout_Title().getImageButton_leftbtn()
				.setOnClickListener(this);
		view_Refund.getButton_sure().setOnClickListener(this);
	}

	/**
	 * Set once in initVariable, which onCreate runs before any button can be clicked.
	 */
	private Integer tableId;

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.sure:
			String loginName = view_Refund.getEditText_content().getText()
					.toString();
			// An empty reason stops here with a short toast (duration 0 is Toast.LENGTH_SHORT), so
			// no dialog is shown and no request is sent.
			if (loginName.equals("")) {
				Toast.makeText(context, "没有填写", 0).show();
				return;
			}
			progressDialog.show("请稍候……");
			new TuOrderStateUpdate(new SHHTAjaxCallBack(context) {
				@Override
				public void resultSuccess(String jsonStr) {
					Intent intent = new Intent(Activity_Refund.this.context,
							Activity_RefundSuccess.class);
					Activity_Refund.this.startActivityForResult(intent, 10);
				}

				@Override
				public void onEnd() {
					Activity_Refund.this.progressDialog.dismiss();
				}
			}, tableId, "refund", loginName).post();
			break;

		default:
			break;
		}
	}

}
