/*
 * Confirms a property appraisal order and takes payment for it, in one of two modes chosen by the
 * EXTRA_PAY_ORIGINAL extra. In the first mode an unsaved M_Valuation is booked through
 * TOrderValuationAdd. In the second, an existing W_OrderValuation is paid again. After the
 * receiver fields are checked, the chosen pay way is written into the model. A new booking then
 * goes to Alipay or straight to the result screen, and an existing order can only go to Alipay. An
 * Alipay success marks the order paid through TuOrderStateUpdate, with retries, before
 * Activity_OrderPaySuccess opens. The isCommitted flag blocks a second submit and survives
 * recreation through the saved instance state.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.alipay.AliPayBase;
import com.alnonor.shht.alipay.AliPayUtil;
import com.alnonor.shht.model.M_Valuation;
import com.alnonor.shht.util.CheckInputUtils;
import com.alnonor.shht.view.View_ValuationConfirm;
import com.alnonor.shht.webinterface.TOrderValuationAdd;
import com.alnonor.shht.webinterface.TuOrderStateUpdate;
import com.alnonor.shht.webinterface.model.W_OrderValuation;
import com.alnonor.shht.webinterface.model.W_OrderValuationAdd;

public class Activity_ValuationConfirm extends Activity_Base implements
		View.OnClickListener {
	/**
	 * handlePaidSuccess compares the incremented try_cnt against this, so a failing paid-status
	 * update is posted 3 times in total before giving up.
	 */
	public static final int RETRIES = 3;
	/**
	 * Key under which isCommitted is saved and restored, so a recreated screen still refuses a
	 * second submit.
	 */
	public static final String EXTRA_ISPAID = "is_paid";
	/**
	 * Holds an M_Valuation when EXTRA_PAY_ORIGINAL is true and a W_OrderValuation when it is
	 * false; initVariable casts to match.
	 */
	public static final String EXTRA_INFO = "information";
	public static final String EXTRA_PAY_ORIGINAL = "is_orignal_pay";

	/**
	 * Codes produced by getTargetCode; any other type label yields -1, which none of these
	 * matches.
	 */
	private int TARGET_SET = 1;
	private int TARGET_VILLA = 2;
	private int TARGET_NOT_RESIDE = 3;

	private View_ValuationConfirm view_ValuationConfirm;
	private M_Valuation m_Valuation;
	private W_OrderValuation mOrder;

	private int type_target;
	/**
	 * 1 means Alipay, 2 yinlian, 3 offline; the radio listener and the villa/non-residential rule
	 * in initVariable set it, and the upload callback switches on it.
	 */
	private int payIndex = 1;
	private int try_cnt = 0;
	private String subject;
	private String body;
	private TuOrderStateUpdate tuOrderStateUpdate;
	private boolean isCommitted = false;
	/**
	 * True while the order still has to be created on the server; set to false once an order
	 * exists, which switches payCommit to the pay-existing-order path.
	 */
	private boolean isOriginal = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_ValuationConfirm = new View_ValuationConfirm(context);
		setContentView(view_ValuationConfirm.getView());

		if (savedInstanceState != null) {
			isCommitted = savedInstanceState.getBoolean(EXTRA_ISPAID);
		}
		initVariable();
		setListener();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(EXTRA_ISPAID, isCommitted);
	}

	/**
	 * Matches the type label by exact string equality. A label like "别墅" gives TARGET_VILLA, and
	 * an unrecognised label gives -1, which keeps the model's price and all pay options.
	 */
	private int getTargetCode(String target) {
		int tarCode = -1;

		if (target.equals("成套住宅"))
			tarCode = TARGET_SET;
		else if (target.equals("别墅"))
			tarCode = TARGET_VILLA;
		else if (target.equals("非居住"))
			tarCode = TARGET_NOT_RESIDE;

		return tarCode;
	}

	private void initVariable() {
		isOriginal = getIntent().getBooleanExtra(EXTRA_PAY_ORIGINAL, true);
		if (isOriginal) {
			m_Valuation = (M_Valuation) getIntent().getSerializableExtra(
					EXTRA_INFO);
			view_ValuationConfirm.getTextView_address().setText(
					m_Valuation.getAddress());
			view_ValuationConfirm.getTextView_area().setText(
					m_Valuation.getArea().getTheName());
			view_ValuationConfirm.getTextView_person().setText(
					m_Valuation.getContactName());
			view_ValuationConfirm.getTextView_phone().setText(
					m_Valuation.getContactPhone());
			view_ValuationConfirm.getTextView_purpose().setText(
					m_Valuation.getValuationPurpose());
			view_ValuationConfirm.getTextView_square().setText(
					m_Valuation.getSquare() + "m²");
			view_ValuationConfirm.getTextView_time().setText(
					m_Valuation.getOrderTime());
			view_ValuationConfirm.getTextView_type().setText(
					m_Valuation.getTheType());
			type_target = getTargetCode(m_Valuation.getTheType());

			// Price is shown only when present; villa and non-residential types overwrite it below
			// with a fixed text.
			if (m_Valuation.getThePrice() != null)
				view_ValuationConfirm.getTextView_money().setText(
						m_Valuation.getThePrice().toString() + "元");
		} else {
			mOrder = (W_OrderValuation) getIntent().getSerializableExtra(
					EXTRA_INFO);
			view_ValuationConfirm.getTextView_address().setText(
					mOrder.getAddress());
			view_ValuationConfirm.getTextView_area().setText(
					mOrder.getAreName());
			view_ValuationConfirm.getTextView_person().setText(
					mOrder.getContactName());
			view_ValuationConfirm.getTextView_phone().setText(
					mOrder.getContactPhone());
			view_ValuationConfirm.getTextView_purpose().setText(
					mOrder.getPurpose());
			view_ValuationConfirm.getTextView_square().setText(
					mOrder.getSquare() + "m²");
			view_ValuationConfirm.getTextView_time().setText(
					mOrder.getOrderTime());
			view_ValuationConfirm.getTextView_type().setText(
					mOrder.getTheType());

			if (mOrder.getThePrice() != null) {
				view_ValuationConfirm.getTextView_money().setText(
						mOrder.getThePrice().toString() + "元");
			}

			type_target = getTargetCode(mOrder.getTheType());
			// The order already exists, so its receiver details are filled in and locked against
			// editing.
			view_ValuationConfirm.getEditText_address().setText(
					mOrder.getReceiverAddress());
			view_ValuationConfirm.getEditText_name().setText(
					mOrder.getReceiverName());
			view_ValuationConfirm.getEditText_phone().setText(
					mOrder.getReceiverPhone());

			view_ValuationConfirm.getEditText_address().setEnabled(false);
			view_ValuationConfirm.getEditText_name().setEnabled(false);
			view_ValuationConfirm.getEditText_phone().setEnabled(false);
		}

		if (type_target == TARGET_VILLA)
			view_ValuationConfirm.getTextView_money().setText(
					R.string.price_villa_evaluation);
		else if (type_target == TARGET_NOT_RESIDE)
			view_ValuationConfirm.getTextView_money().setText(
					R.string.price_not_reside_evaluation);

		// These types can only be paid offline. The radio group listener is attached later in
		// setListener, so payIndex must be set here by hand.
		if ((type_target == TARGET_VILLA)
				|| (type_target == TARGET_NOT_RESIDE)) {
			view_ValuationConfirm.getRadioButton_alipay().setEnabled(false);
			view_ValuationConfirm.getRadioButton_yinlian().setEnabled(false);
			view_ValuationConfirm.getRadioButton_xianxia().setChecked(true);
			payIndex = 3;
		}
	}

	private void setListener() {
		view_ValuationConfirm.getLayout_Title().getImageButton_leftbtn()
				.setOnClickListener(this);
		view_ValuationConfirm.getButton_sure().setOnClickListener(this);
		view_ValuationConfirm
				.getRadioGroup_pay()
				.setOnCheckedChangeListener(
						new RadioGroup.OnCheckedChangeListener() {

							@Override
							public void onCheckedChanged(RadioGroup group,
									int checkedId) {
								// An id other than these three leaves payIndex unchanged.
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
								}
							}

						});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.sure:
			if (isCommitted)
				Toast.makeText(context, "该订单已递交过了", Toast.LENGTH_SHORT).show();
			else
				payCommit();
			break;
		}
	}

	/**
	 * Checks name, then phone, then address, and shows only the message for the first one that
	 * fails; returns true only when all three pass.
	 */
	private boolean checkInput(String name, String phone, String address) {
		boolean isAllOk = false;

		if (TextUtils.isEmpty(name))
			Toast.makeText(context, "收货人的姓名有误", Toast.LENGTH_SHORT).show();
		else if (!CheckInputUtils.checkPhone(phone))
			Toast.makeText(context, "收货人的联系电话有误", Toast.LENGTH_SHORT).show();
		else if (TextUtils.isEmpty(address))
			Toast.makeText(context, "收货人的地址有误", Toast.LENGTH_SHORT).show();
		else
			isAllOk = true;

		return isAllOk;
	}

	public void payCommit() {
		String name = view_ValuationConfirm.getEditText_name().getText()
				.toString();
		String phone = view_ValuationConfirm.getEditText_phone().getText()
				.toString();
		String address = view_ValuationConfirm.getEditText_address().getText()
				.toString();

		if (checkInput(name, phone, address)) {
			// Runs before the branch below so that, for an existing order, its pay way reflects
			// the current radio choice rather than the stored one.
			setPayMode(isOriginal);
			if (!isOriginal && mOrder.getPayWay().equals("offline")) {
				Toast.makeText(context, "你已经提交了该订单", Toast.LENGTH_SHORT).show();
			} else {
				// Disabled to stop repeated posts; the failure callbacks and the
				// unsupported-payment paths enable it again.
				view_ValuationConfirm.getButton_sure().setEnabled(false);

				if (isOriginal) {
					m_Valuation.setReceiverAddress(address);
					m_Valuation.setReceiverName(name);
					m_Valuation.setReceiverPhone(phone);

					progressDialog.show(getString(R.string.wait_prompt));
					new TOrderValuationAdd(new SHHTAjaxCallBack(context) {

						@Override
						public void resultSuccess(String jsonStr) {
							super.resultSuccess(jsonStr);
							progressDialog.dismiss();

							W_OrderValuationAdd tmp = TOrderValuationAdd
									.getSuccessResult(jsonStr);
							W_OrderValuation tmpOrder = tmp != null ? tmp
									.getOrderValuation() : null;
							// All four must be present to continue; if any is missing no case
							// runs, and the sure button stays disabled with the dialog already
							// dismissed.
							if (tmp != null && tmpOrder != null
									&& tmpOrder.getTableId() != null
									&& tmpOrder.getThePrice() != null) {
								switch (payIndex) {
								case 1:
									isCommitted = true;
									payUseAlipay(tmpOrder);
									break;
								case 2:
									Toast.makeText(context, "暂不支持", 0).show();
									// The order exists now, so the next submit pays it
									// instead of booking another.
									isOriginal = false;
									mOrder = tmpOrder;
									view_ValuationConfirm.getButton_sure()
											.setEnabled(true);
									break;
								case 3:
									isCommitted = true;
									goToResultPage(tmpOrder, 0, 0);
									break;
								}
							}
						}

						@Override
						public void resultFailure(String jsonStr) {
							super.resultFailure(jsonStr);
							// A failure text containing the login phrase opens the login screen;
							// the button is re-enabled in both cases.
							if (jsonStr.indexOf("先登录") >= 0) {
								startActivity(new Intent(context,
										Activity_Login.class));
							}
							progressDialog.dismiss();
							view_ValuationConfirm.getButton_sure()
									.setEnabled(true);
						}

						@Override
						public void onFailure(Throwable t, int errorNo,
								String strMsg) {
							super.onFailure(t, errorNo, strMsg);
							progressDialog.dismiss();
							view_ValuationConfirm.getButton_sure()
									.setEnabled(true);
						}

					}, m_Valuation).post();
				} else {
					// An existing order is paid only when its pay way is "ali"; "offline" was
					// already turned away above, so this else branch shows the not-supported
					// message.
					if (mOrder.getPayWay().equals("ali")) {
						isCommitted = true;
						payUseAlipay(mOrder);
					} else {
						Toast.makeText(context, "暂不支持", 0).show();
						view_ValuationConfirm.getButton_sure().setEnabled(true);
					}
				}
			}
		}
	}

	/**
	 * Copies the checked radio button into payWay as "ali", "online" or "offline". With no button
	 * checked, the stored value is kept.
	 */
	private void setPayMode(boolean isFirst) {
		int i = view_ValuationConfirm.getRadioGroup_pay()
				.getCheckedRadioButtonId();

		if (isFirst) {
			if (i == R.id.alipay)
				m_Valuation.setPayWay("ali");
			else if (i == R.id.yinlian)
				m_Valuation.setPayWay("online");
			else if (i == R.id.offline)
				m_Valuation.setPayWay("offline");
		} else {
			if (i == R.id.alipay)
				mOrder.setPayWay("ali");
			else if (i == R.id.yinlian)
				mOrder.setPayWay("online");
			else if (i == R.id.offline)
				mOrder.setPayWay("offline");
		}
	}

	/**
	 * Marks the order paid and, on success, opens the success screen with the order's table id and
	 * the price taken from m_Valuation.
	 */
	public void changePay(final W_OrderValuation order) {
		new TuOrderStateUpdate(new SHHTAjaxCallBack(context) {
			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);

				startActivity(new Intent(context,
						Activity_OrderPaySuccess.class)
						.putExtra("isSuccess", true)
						.putExtra("orderNum", order.getTableId().toString())
						.putExtra("price", m_Valuation.getThePrice().toString()));
			}
		}, order.getTableId(), "paid", null).post();
	}

	/**
	 * try_cnt is reset on each call, and the request is kept in tuOrderStateUpdate so onEnd can
	 * post the same object again. Example: three failed ends give try_cnt 1, 2, 3, and at 3 the
	 * loop stops.
	 */
	private void handlePaidSuccess(final W_OrderValuation order) {
		progressDialog.show(getString(R.string.wait_prompt));
		try_cnt = 0;
		SHHTAjaxCallBack mCallBack = new SHHTAjaxCallBack(context) {
			// Belongs to this one callback instance, which is reused by every re-post of
			// tuOrderStateUpdate, so it turns true once any attempt succeeds.
			boolean isSuccess = false;

			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				isSuccess = true;
			}

			@Override
			public void onEnd() {
				super.onEnd();
				// Both the success branch and the exhausted-retries branch reach the result page
				// with status 9000, so the user is never left waiting on this screen.
				if (isSuccess) {
					progressDialog.dismiss();
					goToResultPage(order, 1, 9000);
				} else if (++try_cnt < RETRIES) {
					tuOrderStateUpdate.post();
				} else {
					progressDialog.dismiss();
					goToResultPage(order, 1, 9000); // 重试次数用尽，仍跳转到支付结果界面
				}
			}
		};
		tuOrderStateUpdate = new TuOrderStateUpdate(mCallBack, order
				.getTableId(), "paid", null);
		tuOrderStateUpdate.post();
	}

	/**
	 * @param paidStatus 支付宝方式时的处理结果：9000 成功、8000 已提交、4000 失败
	 */
	private void goToResultPage(W_OrderValuation order, int payType,
			int paidStatus) {
		// Non-Alipay calls (payType 0 from the offline case) always pass; Alipay calls pass only
		// with one of the three known status codes, otherwise nothing happens.
		if ((payType != 1 || paidStatus == 4000 || paidStatus == 8000 || paidStatus == 9000)) {
			Intent intent = new Intent(context,
					Activity_OrderPaySuccess.class);
			intent.putExtra("commodity_type", 1); // 1 代表的是委托评估
			intent.putExtra("pay_type", payType);
			intent.putExtra("order_No", order.getOrderNumber());
			intent.putExtra("price", order.getThePrice());
			intent.putExtra("order_id", order.getTableId());

			if (payType == 1) // payType == 1 代表是支付宝方式
				intent.putExtra("paid_status", paidStatus);

			// subject and body are set only by payUseAlipay, which always runs before an Alipay
			// failure reaches here.
			if (paidStatus == 4000) {
				// 交易失败时把商品的标题和描述信息传给支付结果界面
				intent.putExtra("subject", subject);
				intent.putExtra("body", body);
			}

			startActivity(intent);

			// Re-enabled before finish so the button state is consistent if this instance is shown
			// again.
			view_ValuationConfirm.getButton_sure().setEnabled(true);
			finish();
		}
	}

	/**
	 * Stores subject and body in fields so goToResultPage can pass them on after a failure.
	 * Success leads to the paid-status update, while submitted and failed outcomes go straight to
	 * the result page with 8000 and 4000.
	 */
	private void payUseAlipay(final W_OrderValuation order) {
		subject = "智屋交易";
		body = "委托评估";
		String price = order.getThePrice().toString();

		AliPayUtil.payCommit(context, subject, body, price,
				new AliPayBase.AliPayCallback() {
					@Override
					public void resultSuccess() {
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
