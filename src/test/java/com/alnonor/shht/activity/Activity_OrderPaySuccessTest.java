/*
 * Tests the payment result screen for a registration order whose first payment failed. It logs in,
 * creates an order through TOrderRegistrationAdd and waits for the reply, then opens the result
 * screen with the extras that a failed payment sends. The AskedPayment shadow records the order
 * info passed to payment, and the static PayTask.paid flag decides whether a payment succeeds.
 * Both are static and would carry over between tests, so the @After method resets them.
 */
package com.alnonor.shht.activity;

import static com.alnonor.shht.Steps.text;
import static com.alnonor.shht.activity.OrderSteps.logIn;
import static com.alnonor.shht.activity.OrderSteps.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.personinfo.Activity_OrderDetailOfRegistration;
import com.alnonor.shht.alipay.AskedPayment;
import com.alnonor.shht.model.M_Registration;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.TOrderRegistrationAdd;
import com.alnonor.shht.webinterface.model.W_OrderRegistration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The payment result: paying again after a failed payment, at the order's price, until it is paid. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AskedPayment.class)
public class Activity_OrderPaySuccessTest {

	@After
	public void unpaid() {
		PayTask.paid = false;
		AskedPayment.orderInfo = null;
	}

	@Test
	public void payingAgainAsksForTheOrdersPriceAndAPaidAnswerIsRecorded() {
		logIn("13900000009");
		M_Registration m = new M_Registration();
		// The first partition of the current city is used as the order's area.
		m.setArea(CityUtil.getCurCityPartitions().get(0));
		m.setAddress("人民路1号");
		m.setContactName("吴先生");
		m.setContactPhone("13900000009");
		m.setTheType("过户(无贷款)");
		m.setOrderTime("2015-07-01 下午");
		// 700.0 is the price later checked in the payment request.
		m.setThePrice(700.0);
		m.setPayWay("ali");
		// A one-slot array lets the callback store the order, because captured locals must be
		// effectively final; waitFor polls until the slot is filled.
		W_OrderRegistration[] order = {null};
		new TOrderRegistrationAdd(new SHHTAjaxCallBack(RuntimeEnvironment.getApplication()) {
			@Override
			public void resultSuccess(String json) {
				order[0] = TOrderRegistrationAdd.getSuccessResult(json).getOrderRegistration();
			}
		}, m).post();
		Backend.waitFor(() -> order[0] != null);

		// the extras Activity_RegistrationConfirm sends after a failed payment
		Intent failed = new Intent().putExtra("commodity_type", 2).putExtra("pay_type", 1).putExtra("paid_status", 4000)
				.putExtra("order_No", order[0].getOrderNumber()).putExtra("order_id", order[0].getTableId())
				.putExtra("price", order[0].getThePrice()).putExtra("subject", "智屋交易").putExtra("body", "委托办证");
		Activity_OrderPaySuccess result = Robolectric.buildActivity(Activity_OrderPaySuccess.class, failed).setup().get();
		// Built from the failed-payment extras, the screen shows the title 支付失败, and its look
		// button pays again.
		assertEquals("支付失败", text(result, R.id.title_middleText));
		result.findViewById(R.id.look).performClick();
		Backend.waitFor(() -> AskedPayment.orderInfo != null);
		// The retry's order info must carry the order's price, quoted, as total_fee.
		assertTrue(AskedPayment.orderInfo, AskedPayment.orderInfo.contains("total_fee=\"700.0\""));
		// PayTask.paid is still false, so the retry fails as well.
		assertEquals("对不起！支付失败", text(result, R.id.text));

		PayTask.paid = true;
		result.findViewById(R.id.look).performClick();
		// With paid set, the retry succeeds. The wait also requires the progress dialog to be
		// closed before the title is checked.
		Backend.waitFor(() -> "恭喜！订单提交成功".equals(text(result, R.id.text)) && !result.getProgressDialog().isShowing());
		assertEquals("支付成功", text(result, R.id.title_middleText));
		result.findViewById(R.id.look).performClick();
		Activity_OrderDetailOfRegistration detail = next(result, Activity_OrderDetailOfRegistration.class);
		Backend.waitFor(() -> text(detail, R.id.payTime).length() > 0);
		// After success the same button opens the order's detail, whose pay time must be filled in
		// as year-month-day hours:minutes:seconds.
		assertTrue(text(detail, R.id.payTime).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
	}
}
