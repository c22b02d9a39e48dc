/*
 * Shows one registration order. initVariable takes the order's table id from the "OrderDetail"
 * extra and requests its details. On success, initView fills the text views from the parsed order.
 * The payWay string decides three things: the amount suffix, the pay-time text and the
 * payment-method label. "offline", "ali" and "online" each get their own handling. The back button
 * finishes the screen.
 */
package com.alnonor.shht.activity.personinfo;

import android.os.Bundle;
import android.view.View;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.Activity_Base;
import com.alnonor.shht.view.View_OrderDetailOfRegistration;
import com.alnonor.shht.webinterface.TuOrderRegistrationDetail;
import com.alnonor.shht.webinterface.model.W_OrderRegistration;
import com.alnonor.shht.webinterface.model.W_OrderRegistrationDetail;

public class Activity_OrderDetailOfRegistration extends Activity_Base implements View.OnClickListener {

	private View_OrderDetailOfRegistration view_OrderDetail;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		view_OrderDetail = new View_OrderDetailOfRegistration(context);
		setContentView(view_OrderDetail.getView());
		initVariable();
		setListener();
	}

	private void initVariable() {
		// If the extra is missing, -1 is passed unchanged to the request as the table id.
		Integer tableId = getIntent().getIntExtra("OrderDetail", -1);
		// Dismissed in the callback's onEnd rather than in resultSuccess.
		progressDialog.show(getString(R.string.wait_prompt));
		new TuOrderRegistrationDetail(new SHHTAjaxCallBack(context) {
			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				// Parses the response into the detail wrapper; only its order registration object
				// is used for display.
				W_OrderRegistrationDetail w = TuOrderRegistrationDetail.getSuccessResult(jsonStr);
				Activity_OrderDetailOfRegistration.this.initView(w.getOrderRegistration());
			}
			@Override
			public void onEnd() {
				super.onEnd();
				Activity_OrderDetailOfRegistration.this.progressDialog.dismiss();
			}
		},tableId).post();
	}

	private void initView(W_OrderRegistration w) {
		view_OrderDetail.getTextView_area().setText(w.getAreName());
		view_OrderDetail.getTextView_address().setText(w.getAddress());
		view_OrderDetail.getTextView_contactNum().setText(w.getContactPhone());
		view_OrderDetail.getTextView_contactName().setText(w.getContactName());
		view_OrderDetail.getTextView_time().setText(w.getOrderTime());
		view_OrderDetail.getTextView_Type().setText(w.getTheType());
		view_OrderDetail.getTextView_orderNum().setText(w.getOrderNumber());
		setPaytimeView(w);
		// An offline order gets an offline-payment suffix on its amount. For example, a price of
		// 200 shows "200元(线下支付)" offline and "200元" otherwise.
		if (w.getPayWay().equals("offline")) {
			view_OrderDetail.getTextView_payNum().setText(w.getThePrice().toString() + "元("+ "线下支付" + ")");
		} else {
			view_OrderDetail.getTextView_payNum().setText(w.getThePrice().toString() + "元");
		}
		setPaywayView(w.getPayWay());
	}

	/**
	 * A non-null pay time is shown as is. Without one, "offline" shows the paid_offline string and
	 * "ali" shows not_paid_yet. Any other way, such as "online", leaves the view's existing text.
	 */
	private void setPaytimeView(W_OrderRegistration order) {
		if (order.getPayTime() != null) {
			view_OrderDetail.getTextView_payTime().setText(order.getPayTime());
		} else {
			if (order.getPayWay().equals("offline")) {
				view_OrderDetail.getTextView_payTime().setText(R.string.paid_offline);
			} else if (order.getPayWay().equals("ali")) {
				view_OrderDetail.getTextView_payTime().setText(R.string.not_paid_yet);
			}
		}
	}

	/**
	 * Maps the three known payWay codes to fixed labels; any other code leaves the view's existing
	 * text.
	 */
	private void setPaywayView(String type) {
		if (type.equals("ali")) {
			view_OrderDetail.getTextView_payType().setText("支付宝");
		} else if (type.equals("online")) {
			view_OrderDetail.getTextView_payType().setText("银联");
		} else if (type.equals("offline")) {
			view_OrderDetail.getTextView_payType().setText("线下支付");
		}
	}

	private void setListener() {
		view_OrderDetail.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		default:
			break;
		}
	}

}
