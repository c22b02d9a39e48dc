/*
 * Shows a registration order for confirmation and submits it: either it books a new order from an
 * M_Registration and then pays for it, or it pays an existing W_OrderRegistration, as chosen by
 * EXTRA_PAY_ORIGINAL. The confirm button runs orderCommit. That method records the chosen pay way
 * and, for a new booking, posts TOrderRegistrationAdd; on success it routes by payIndex to Alipay,
 * a "not supported" notice or the result page. Each Alipay outcome ends in goToResultPage, and a
 * successful payment is first reported to the server through TuOrderStateUpdate. isCommitted is
 * saved in the instance state so that a recreated screen still refuses a second submit.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.alipay.AliPayBase;
import com.alnonor.shht.alipay.AliPayUtil;
import com.alnonor.shht.model.M_Registration;
import com.alnonor.shht.view.View_RegistrationConfirm;
import com.alnonor.shht.webinterface.TOrderRegistrationAdd;
import com.alnonor.shht.webinterface.TuOrderStateUpdate;
import com.alnonor.shht.webinterface.model.W_OrderRegistration;
import com.alnonor.shht.webinterface.model.W_OrderRegistrationAdd;

/**
 * 订单 预览：办证预览和 二手订单支付
 * 
 */
public class Activity_RegistrationConfirm extends Activity_Base implements View.OnClickListener {
	/**
	 * Bundle key under which isCommitted is saved in onSaveInstanceState and read back in
	 * onCreate.
	 */
	public static final String EXTRA_ISPAID = "is_paid";
	public static final String EXTRA_INFO = "information";
	/**
	 * Intent flag that defaults to true. True means EXTRA_INFO holds an M_Registration to book;
	 * false means it holds an existing W_OrderRegistration to pay.
	 */
	public static final String EXTRA_PAY_ORIGINAL = "is_orignal_pay";
	/**
	 * Total number of state-update posts. With 3, the failures at try_cnt 1 and 2 post again, and
	 * the third failure stops and opens the result page.
	 */
	public static final int RETRIES = 3;
	private View_RegistrationConfirm view_RegistrationConfirm;
	private M_Registration m_Registration;
	private W_OrderRegistration mOrder;
	/**
	 * 1 means Alipay, 2 online bank, 3 offline. The radio group listener sets it, and it is read
	 * only after a new booking succeeds.
	 */
	private Integer payIndex = 1;
	private int try_cnt = 0;
	private boolean isCommitted = false;
	/**
	 * Starts from EXTRA_PAY_ORIGINAL. It turns false once a booking exists but is still unpaid, so
	 * the next submit pays mOrder instead of booking again.
	 */
	private boolean isOriginal = true;
	// 支付宝 支付请求参数
	private String subject;
	private String body;
	/**
	 * Kept in a field so the callback's onEnd can post the same request again after a failure.
	 */
	private TuOrderStateUpdate tuOrderStateUpdate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_RegistrationConfirm = new View_RegistrationConfirm(context);
		setContentView(view_RegistrationConfirm.getView());
		if (savedInstanceState != null) {
			isCommitted = savedInstanceState.getBoolean(EXTRA_ISPAID);
		}
		initVariable();
		setListener();
	}

	private void initVariable() {
		isOriginal = getIntent().getBooleanExtra(EXTRA_PAY_ORIGINAL, true);
		if (isOriginal) {
			// The extra's type must match the flag; if it does not, the cast throws
			// ClassCastException. The same holds for the cast in the else branch.
			m_Registration = (M_Registration) getIntent().getSerializableExtra(EXTRA_INFO);
			view_RegistrationConfirm.getTextView_area().setText(m_Registration.getArea().getTheName());
			view_RegistrationConfirm.getTextView_person().setText(m_Registration.getContactName());
			view_RegistrationConfirm.getTextView_phone().setText(m_Registration.getContactPhone());
			view_RegistrationConfirm.getTextView_address().setText(m_Registration.getAddress());
			view_RegistrationConfirm.getTextView_time().setText(m_Registration.getOrderTime());
			view_RegistrationConfirm.getTextView_type().setText(m_Registration.getTheType());
			view_RegistrationConfirm.getTextView_price().setText(m_Registration.getThePrice() + "元");
		} else {
			mOrder = (W_OrderRegistration) getIntent().getSerializableExtra(EXTRA_INFO);
			view_RegistrationConfirm.getTextView_area().setText(mOrder.getAreName());
			view_RegistrationConfirm.getTextView_person().setText(mOrder.getContactName());
			view_RegistrationConfirm.getTextView_phone().setText(mOrder.getContactPhone());
			view_RegistrationConfirm.getTextView_address().setText(mOrder.getAddress());
			view_RegistrationConfirm.getTextView_time().setText(mOrder.getOrderTime());
			view_RegistrationConfirm.getTextView_type().setText(mOrder.getTheType());
			view_RegistrationConfirm.getTextView_price().setText(mOrder.getThePrice() + "元");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(EXTRA_ISPAID, isCommitted);
	}

	private void setListener() {
		view_RegistrationConfirm.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_RegistrationConfirm.getRadioGroup_pay().setOnCheckedChangeListener(
				new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Only payIndex is set here; setPayMode separately turns the checked id
						// into the pay way string.
						switch (checkedId) {
						case R.id.alipay:
							payIndex = 1;
							break;
						case R.id.yinlian:
							payIndex = 2;
							break;
						case R.id.offline:
							payIndex = 3;
							break;
						default:
							break;
						}
					}
				});
		view_RegistrationConfirm.getButton_sure().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.sure:
			if (isCommitted) {// 已经递交过了，防止订单重复一直递交
				Toast.makeText(context, "该订单已递交过了", Toast.LENGTH_SHORT).show();
			} else {
				orderCommit();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 订单递交
	 */
	public void orderCommit() {
		// 设定支付模式
		setPayMode(isOriginal);
		// setPayMode has just copied the current radio choice into mOrder, so choosing offline for
		// an existing order only shows a toast and sends nothing.
		if (!isOriginal && mOrder.getPayWay().equals("offline")) {
			// 二手订单线下支付并且已经commit就不再递交(初步解决重复递交线下支付)
			Toast.makeText(context, "你已经提交了该订单", Toast.LENGTH_SHORT).show();
		} else {
			// The button stays disabled while a request or payment is running; the failure
			// callbacks and the unsupported branches enable it again.
			view_RegistrationConfirm.getButton_sure().setEnabled(false);
			if (!isOriginal) {// 二手订单支付
				if (mOrder.getPayWay().equals("ali")) {// 支付宝支付
					// Set before Alipay starts, so any later tap is refused whatever the payment
					// result.
					isCommitted = true;
					payUseAlipay(mOrder);
				} else {
					Toast.makeText(context, "暂不支持", Toast.LENGTH_SHORT).show();
					view_RegistrationConfirm.getButton_sure().setEnabled(true);
				}
			} else {// 办证
				progressDialog.show("请稍候……");
				new TOrderRegistrationAdd(new SHHTAjaxCallBack(context) {
					@Override
					public void resultSuccess(String jsonStr) {
						super.resultSuccess(jsonStr);
						progressDialog.dismiss();
						// Nothing happens unless the reply, its order, table id and price are all
						// present. In that case the dialog is dismissed and the button stays
						// disabled.
						W_OrderRegistrationAdd w = TOrderRegistrationAdd.getSuccessResult(jsonStr);
						W_OrderRegistration order = w != null ? w.getOrderRegistration() : null;
						if (w != null && order != null && order.getTableId() != null && order.getThePrice() != null) {
							// The route is chosen by payIndex, not by the pay way string sent with
							// the booking.
							switch (payIndex) {
							case 1:// 支付宝支付
								isCommitted = true;
								payUseAlipay(order);
								break;
							case 2:// 网银支付
								Toast.makeText(context, "暂不支持", Toast.LENGTH_SHORT).show();
								// The order exists now, so the next submit pays it instead of
								// booking another.
								isOriginal = false;
								mOrder = order;
								view_RegistrationConfirm.getButton_sure().setEnabled(true);
								break;
							case 3:// 线下支付
								isCommitted = true;
								// payType 0 passes the first check in goToResultPage, so the
								// result page opens without a paid status.
								goToResultPage(order, 0, 0);
								break;
							default:
								break;
							}
						}
					};

					@Override
					public void resultFailure(String jsonStr) {
						super.resultFailure(jsonStr);
						// If the failure message contains "先登录" (log in first), the login screen
						// opens; the dialog is dismissed and the button is enabled either way.
						if (jsonStr.indexOf("先登录") >= 0) {
							startActivity(new Intent(context, Activity_Login.class));
						}
						progressDialog.dismiss();
						view_RegistrationConfirm.getButton_sure().setEnabled(true);
					};

					@Override
					public void onFailure(Throwable t, int errorNo, String strMsg) {
						super.onFailure(t, errorNo, strMsg);
						progressDialog.dismiss();
						view_RegistrationConfirm.getButton_sure().setEnabled(true);
					}
				}, m_Registration).post();
			}
		}
	}

	/**
	 * 设定支付的模式
	 * 
	 * @param isFirst
	 *            判断是办证还是二手，true为办证，false为二手
	 */
	private void setPayMode(boolean isFirst) {
		// If no button is checked, the id is -1 and the pay way is left unchanged.
		int id = view_RegistrationConfirm.getRadioGroup_pay().getCheckedRadioButtonId();
		if (isFirst) {
			if (id == R.id.alipay) {
				m_Registration.setPayWay("ali");
			} else if (id == R.id.yinlian) {
				m_Registration.setPayWay("online");
			} else if (id == R.id.offline) {
				m_Registration.setPayWay("offline");
			}
		} else {
			if (id == R.id.alipay) {
				mOrder.setPayWay("ali");
			} else if (id == R.id.yinlian) {
				mOrder.setPayWay("online");
			} else if (id == R.id.offline) {
				mOrder.setPayWay("offline");
			}
		}
	}

	/**
	 * 跳转到支付结果页面
	 */
	private void goToResultPage(W_OrderRegistration order, int payType, int paidStatus) {
		// Non-Alipay types always proceed. For Alipay (payType 1), only the codes 4000, 8000 and
		// 9000 open the page, and these are the only codes this class passes.
		if ((payType != 1) || (paidStatus == 4000) || (paidStatus == 8000) || (paidStatus == 9000)) {
			Intent resultIntent = new Intent(context, Activity_OrderPaySuccess.class);
			resultIntent.putExtra("commodity_type", 2);
			resultIntent.putExtra("pay_type", payType);
			resultIntent.putExtra("order_No", order.getOrderNumber());
			resultIntent.putExtra("order_id", order.getTableId());
			resultIntent.putExtra("price", order.getThePrice());
			if (payType == 1) {
				resultIntent.putExtra("paid_status", paidStatus);
			}
			// subject and body are passed only with 4000, the code used when Alipay reports
			// failure.
			if (paidStatus == 4000) {
				resultIntent.putExtra("subject", subject);
				resultIntent.putExtra("body", body);
			}
			startActivity(resultIntent);
			view_RegistrationConfirm.getButton_sure().setEnabled(true);
			// Closes this screen so that going back does not return to an order that was already
			// handled.
			finish();
		}
	}

	/**
	 * 当支付宝返回支付成功后，再向服务器请求，让服务器更新订单状态，当服务器更新成功后再跳转到支付成功页面
	 */
	private void handlePaidSuccess(final W_OrderRegistration order) {
		progressDialog.show(getString(R.string.wait_prompt));
		// 如果上一次请求失败，则这次重新向服务器请求再次更新订单
		try_cnt = 0;
		SHHTAjaxCallBack callBack = new SHHTAjaxCallBack(context) {
			boolean isSuccess = false;

			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				isSuccess = true;
			}

			@Override
			public void onEnd() {
				super.onEnd();
				// The choice is made in onEnd, and the flag is set only by resultSuccess.
				if (isSuccess) {
					progressDialog.dismiss();
					goToResultPage(order, 1, 9000);
				} else {// 请求失败，重试
					try_cnt++;
					if (try_cnt < RETRIES) {
						tuOrderStateUpdate.post();
					} else {
						progressDialog.dismiss();
						// After the last failed attempt the page still opens with 9000, because
						// Alipay has already reported success.
						goToResultPage(order, 1, 9000);
					}
				}
			}
		};
		// Asks the server to set this order's state to "paid".
		tuOrderStateUpdate = new TuOrderStateUpdate(callBack, order.getTableId(), "paid", null);
		tuOrderStateUpdate.post();
	}

	/**
	 * 使用支付宝进行支付
	 */
	private void payUseAlipay(final W_OrderRegistration order) {
		subject = "智屋交易";
		body = "委托办证";
		String price = order.getThePrice().toString();
		AliPayUtil.payCommit(context, subject, body, price, new AliPayBase.AliPayCallback() {
			@Override
			public void resultSuccess() {
				// A success goes through the server update first; submit (8000) and failure (4000)
				// go straight to the result page.
				handlePaidSuccess(order);
			}

			@Override
			public void resultSubmit() {
				goToResultPage(order, 1, 8000);
			}

			@Override
			public void resultFailure() {
				goToResultPage(order, 1, 4000);
			}
		});
	}
}
