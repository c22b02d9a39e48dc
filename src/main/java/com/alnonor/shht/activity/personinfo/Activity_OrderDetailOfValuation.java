/*
 * Shows one valuation order, using the same flow as the registration detail screen. The table id
 * comes from the "OrderDetail" extra and TuOrderValuationDetail is posted. On success, initView
 * fills the property, receiver and payment fields. The payment amount depends on both payWay and
 * the property type: offline villas and offline non-residential properties show fixed string
 * resources instead of a computed price. Pay time and method labels follow the payWay string. The
 * back button finishes.
 */
package com.alnonor.shht.activity.personinfo;

import android.os.Bundle;
import android.view.View;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.Activity_Base;
import com.alnonor.shht.view.View_OrderDetailOfValuation;
import com.alnonor.shht.webinterface.TuOrderValuationDetail;
import com.alnonor.shht.webinterface.model.W_OrderValuation;
import com.alnonor.shht.webinterface.model.W_OrderValuationDetail;

public class Activity_OrderDetailOfValuation extends Activity_Base implements View.OnClickListener {

	private View_OrderDetailOfValuation view_OrderDetail;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		view_OrderDetail = new View_OrderDetailOfValuation(context);
		setContentView(view_OrderDetail.getView());
		
		initVariable();
		setListener();
	}

	private void initVariable() {
		// A missing extra sends -1 as the table id.
		Integer tableId = getIntent().getIntExtra("OrderDetail", -1);
		// Dismissed in the callback's onEnd.
		progressDialog.show(getString(R.string.wait_prompt));
		new TuOrderValuationDetail(new SHHTAjaxCallBack(context) {
			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				// Only the valuation order inside the parsed wrapper is displayed.
				W_OrderValuationDetail w = TuOrderValuationDetail.getSuccessResult(jsonStr);
				Activity_OrderDetailOfValuation.this.initView(w.getOrderValuation());
			}
			@Override
			public void onEnd() {
				super.onEnd();
				Activity_OrderDetailOfValuation.this.progressDialog.dismiss();
			}
		},tableId).post();
	}

	private void initView(W_OrderValuation w) {
		view_OrderDetail.getTextView_area().setText(w.getAreName());
		view_OrderDetail.getTextView_address().setText(w.getAddress());
		view_OrderDetail.getTextView_contactNum().setText(w.getContactPhone());
		view_OrderDetail.getTextView_contactName().setText(w.getContactName());
		view_OrderDetail.getTextView_time().setText(w.getOrderTime());
		view_OrderDetail.getTextView_purpose().setText(w.getPurpose());
		// theType is shown here and is also the value setPayAmount compares against the two
		// property-type strings.
		view_OrderDetail.getTextView_propertyType().setText(w.getTheType());
		view_OrderDetail.getTextView_name().setText(w.getReceiverName());
		view_OrderDetail.getTextView_phone().setText(w.getReceiverPhone());
		view_OrderDetail.getTextView_addressDetail().setText(w.getReceiverAddress());
		view_OrderDetail.getTextView_orderNum().setText(w.getOrderNumber());
		setPaytimeView(w);
		// The area gets a square-metre suffix, e.g. 120 becomes "120m²".
		view_OrderDetail.getTextView_square().setText(w.getSquare()+"m²");
		setPayAmount(w);
		setPaywayView(w.getPayWay());
	}

	/**
	 * Offline orders pick their text by property type. Villa and non-residential types use fixed
	 * string resources, and other types show the price with an offline-payment suffix. Non-offline
	 * orders always show the price plus 元, e.g. 350 becomes "350元".
	 */
	private void setPayAmount(W_OrderValuation w) {
		if (w.getPayWay().equals("offline")) {
			if (w.getTheType().equals("别墅")) {
				view_OrderDetail.getTextView_payNum().setText(R.string.price_villa_evaluation);
			} else if (w.getTheType().equals("非居住")) {
				view_OrderDetail.getTextView_payNum().setText(R.string.price_not_reside_evaluation);
			} else {
				view_OrderDetail.getTextView_payNum().setText(w.getThePrice().toString() + "元("+ "线下支付" + ")");
			}
		} else {
			view_OrderDetail.getTextView_payNum().setText(w.getThePrice().toString() + "元");
		}
	}


	/**
	 * A non-null pay time is shown as is. Without one, "offline" and "ali" get their resource
	 * strings, and other ways leave the view unchanged.
	 */
	private void setPaytimeView(W_OrderValuation order) {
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
	 * Only "ali", "online" and "offline" set a label; other codes leave the existing text.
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
