/*
 * Shows the outcome of an order payment and lets the user open the order detail or retry an Alipay
 * payment. initVariable reads the pay type, status, order id, order number and price from the
 * intent, and closes the screen if the pay type or order id is missing; showForResult then sets
 * the title, icon, tip and button text. The shared isSuccess flag decides whether the "look"
 * button opens the order detail or calls payAgain. A successful retry sets the flag, redraws the
 * screen and calls handlePaidSuccess, which posts a "paid" state update and reposts the same
 * request on failure until RETRIES attempts are used.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.personinfo.Activity_OrderDetailOfRegistration;
import com.alnonor.shht.activity.personinfo.Activity_OrderDetailOfValuation;
import com.alnonor.shht.alipay.AliPayBase;
import com.alnonor.shht.alipay.AliPayUtil;
import com.alnonor.shht.view.View_OrderPaySuccess;
import com.alnonor.shht.webinterface.TuOrderStateUpdate;

import java.text.NumberFormat;
import java.util.Locale;

public class Activity_OrderPaySuccess extends Activity_Base implements
View.OnClickListener {
	
	public static final String EXTRA_COMMODITY = "commodity_type";//商品类型
	public static final String EXTRA_PAY_TYPE = "pay_type";//支付方式
	public static final String EXTRA_PAID_STATUS = "paid_status";//支付状态
	public static final String EXTRA_PRICE = "price";//价格
	public static final String EXTRA_ORDER_ID = "order_id";//订单ID
	public static final String EXTRA_ORDER_NO = "order_No";//订单号
	
	public static final String EXTRA_BODY = "body";//支付宝专用
	public static final String EXTRA_SUBJECT = "subject";//支付宝专用
	
	public static final int COMMODITY_VALUATION = 1;//商品：评估
	public static final int COMMODITY_CERTIFICATE = 2;//商品：证书
	
	public static final int PAY_TYPE_OFFLINE = 0;//线下支付
	public static final int PAY_TYPE_ONLINE_ARLIPAY = 1;//联机支付
	
	/**
	 * Compared against EXTRA_PAID_STATUS; only PAID_FAILURE counts as a failure, so PAID_PENDING
	 * is shown as a success.
	 */
	public static final int PAID_SUCCESS = 9000;//付款成功
	public static final int PAID_PENDING = 8000;//处理中
	public static final int PAID_FAILURE = 4000;//付款失败

	/**
	 * Total number of posts of the state update, the first one included.
	 */
	public static final int RETRIES = 3;
	
	private View_OrderPaySuccess view_OrderPaySuccess;
	
	private int orderId = 0;
	private String orderNumber = null;
	private int payMode = -1;
	private boolean isSuccess;//是否支付成功

	/**
	 * Failed attempts of the current handlePaidSuccess run; reset to 0 on each call.
	 */
	private int try_cnt = 0;
	
	private double price = -1;
	private TuOrderStateUpdate tuOrderStateUpdate;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_OrderPaySuccess = new View_OrderPaySuccess(context);
		setContentView(view_OrderPaySuccess.getView());
		initVariable();
		setListener();
	}
	
	private void initVariable(){
		payMode = getIntent().getIntExtra(EXTRA_PAY_TYPE, -1);
		if (payMode == -1) {
			Toast.makeText(context, "发生了错误", Toast.LENGTH_SHORT).show();
			finish();
			// finish() does not stop this method, so the return keeps the rest from running
			// without a pay type.
			return;
		}
		if (payMode==PAY_TYPE_OFFLINE) {
			isSuccess=true;
		} else {
			// A missing status defaults to PAID_FAILURE; any other value, such as 8000 or 9000,
			// counts as paid.
			isSuccess = (getIntent().getIntExtra(EXTRA_PAID_STATUS, PAID_FAILURE)!=PAID_FAILURE);			
		}
		orderId = getIntent().getIntExtra(EXTRA_ORDER_ID, 0);
		orderNumber =getIntent().getStringExtra(EXTRA_ORDER_NO);
		if (orderId == 0) {
			Toast.makeText(context, "订单号异常", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		view_OrderPaySuccess.getTextView_number().setText(orderNumber);
		price = getIntent().getDoubleExtra(EXTRA_PRICE, -1);
		// A missing price is shown as 0.00, and payAgain then refuses to retry because price <= 0.
		if (price==-1) {
			price=0;
		}
		// Always two decimals with default-locale grouping, e.g. 1234.5 shows as "1,234.50" in an
		// English locale.
		NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());
		nf.setMinimumFractionDigits(2);
		nf.setMaximumFractionDigits(2);
		String strPrice = nf.format(price);
		if (payMode==PAY_TYPE_OFFLINE) {
			view_OrderPaySuccess.getTextView_price().setText(strPrice + "元(" + "线下支付" + ")");
		} else {
			view_OrderPaySuccess.getTextView_price().setText(strPrice + "元");
		}
		if (isSuccess) {
			showForResult(true);
		} else {
			showForResult(false);
		}
	}

	private void showForResult(boolean success) {
		view_OrderPaySuccess.getLayout_Title().getTextView_title().setText(success ? "支付成功" : "支付失败");
		if (success) {
			view_OrderPaySuccess.getImageView_tip().setImageResource(R.drawable.ico_submit_success);
			view_OrderPaySuccess.getTextView_tip().setText("恭喜！订单提交成功");
			view_OrderPaySuccess.getTextView_tip().setTextColor(context.getResources().getColor(R.color.submit_green));
			view_OrderPaySuccess.getButton_look().setText("查看订单详情");
		} else {
			view_OrderPaySuccess.getImageView_tip().setImageResource(R.drawable.ico_submit_fail);
			view_OrderPaySuccess.getTextView_tip().setText("对不起！支付失败");
			view_OrderPaySuccess.getTextView_tip().setTextColor(context.getResources().getColor(R.color.red));
			view_OrderPaySuccess.getButton_look().setText("重新支付");
		}
	}

	private void setListener(){
		view_OrderPaySuccess.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_OrderPaySuccess.getButton_look().setOnClickListener(this);
		view_OrderPaySuccess.getButton_sure().setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.title_leftBtn://返回
			finish();
			break;
		case R.id.sure://返回
			finish();
			break;
		case R.id.look://查看订单详情或重新支付
			if (isSuccess) {
				lookAtOrder();
			} else {
				payAgain();
			}
			break;
		}
	}

	private void lookAtOrder() {
		// -1 means the caller gave no commodity type; any value other than -1, 1 or 2 does
		// nothing.
		int commodity=getIntent().getIntExtra(EXTRA_COMMODITY, -1);
		if (commodity==-1) {
			Toast.makeText(context, "发生了异常情况，不能查看", Toast.LENGTH_SHORT).show();
		} else if(commodity==COMMODITY_VALUATION) {
			startActivity(new Intent(context, Activity_OrderDetailOfValuation.class).putExtra("OrderDetail", orderId));
		} else if(commodity==COMMODITY_CERTIFICATE) {
			startActivity(new Intent(context, Activity_OrderDetailOfRegistration.class).putExtra("OrderDetail", orderId));
		}
		
	}
	
	private void payAgain(){
		// Returns silently if any needed field is missing; only PAY_TYPE_ONLINE_ARLIPAY starts a
		// new payment.
		if (payMode==-1 || price<=0 || orderId==0) {
			return;
		}
		if (payMode==PAY_TYPE_ONLINE_ARLIPAY) {
			String subject=getIntent().getStringExtra(EXTRA_SUBJECT);
			String body=getIntent().getStringExtra(EXTRA_BODY);
			// Sent as the plain double text, e.g. 100.0 becomes "100.0", not the formatted display
			// string.
			String thePrice = String.valueOf(price);
			AliPayUtil.payCommit(context, subject, body, thePrice, new AliPayBase.AliPayCallback() {
				
				@Override
				public void resultSuccess() {
					isSuccess=true;
					showForResult(true);
					handlePaidSuccess(orderId);//通知服务器支付成功，并维护本地和服务器的订单状态
				}
				
				@Override
				public void resultFailure() {
					isSuccess=false;
					showForResult(false);
				}

				// Marks success on screen but, unlike resultSuccess, sends no state update to the
				// server.
				@Override
				public void resultSubmit() {
					isSuccess=true;
					showForResult(true);
				}
			});
		}
	}

	/**
	 * Receives orderId, an int; the parameter hides the orderNumber field.
	 */
	private void handlePaidSuccess(int orderNumber) {
		progressDialog.show(getString(R.string.wait_prompt));
		try_cnt=0;
		SHHTAjaxCallBack callBack=new SHHTAjaxCallBack(context) {
			// Set only by resultSuccess, so onEnd can tell whether this attempt worked.
			boolean isRight=false;
			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				isRight=true;
			}
			
			@Override
			public void onEnd() {
				super.onEnd();
				if (isRight) {
					progressDialog.dismiss();
				} else {
					// With RETRIES = 3, failures raise try_cnt to 1 and then 2, each time
					// reposting, and at 3 it stops, giving three posts in all.
					if ((++try_cnt)<RETRIES) {
						tuOrderStateUpdate.post();
					} else {
						progressDialog.dismiss();
					}
				}
			}
		};
		// Kept in a field so onEnd can repost the same request object.
		tuOrderStateUpdate = new TuOrderStateUpdate(callBack, orderNumber, "paid", null);
		tuOrderStateUpdate.post();
	}
}
