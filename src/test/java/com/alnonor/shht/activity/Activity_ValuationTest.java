/*
 * Robolectric tests of booking and paying for a property valuation. book fills the valuation form,
 * moves to the confirm screen and fills in the report's receiver. Each test then clicks sure and
 * follows the started screens through the OrderSteps helpers. Payment runs against the
 * AskedPayment shadow, which records the order info it was asked to pay in a static field, while
 * the static PayTask.paid decides whether payment succeeds. Both fields are static, so unpaid
 * resets them after every test.
 */
package com.alnonor.shht.activity;

import static com.alnonor.shht.Steps.text;
import static com.alnonor.shht.Steps.type;
import static com.alnonor.shht.activity.OrderSteps.logIn;
import static com.alnonor.shht.activity.OrderSteps.next;
import static com.alnonor.shht.activity.OrderSteps.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.alipay.sdk.app.PayTask;
import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.activity.personinfo.Activity_OrderDetailOfValuation;
import com.alnonor.shht.alipay.AskedPayment;
import com.alnonor.shht.util.UserUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Book a property valuation and pay; the form's checks, the login the booking needs, offline payment. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AskedPayment.class)
public class Activity_ValuationTest {

	@After
	public void unpaid() {
		PayTask.paid = false;
		AskedPayment.orderInfo = null;
	}

	/** Fills the form (type row: 0 成套住宅, 1 别墅), goes on and fills the report's receiver. */
	private static Activity_ValuationConfirm book(int propertyType) {
		Activity_Valuation form = Robolectric.buildActivity(Activity_Valuation.class).setup().get();
		// Area row 1 and purpose row 0 come back in the order detail as 工业园区 and 二手房贷款.
		pick(form, R.id.area, 1);
		pick(form, R.id.estate, propertyType);
		pick(form, R.id.time, 2);
		pick(form, R.id.purpose, 0);
		type(form, R.id.address, "星海街200号");
		type(form, R.id.person, "周设计");
		type(form, R.id.phone, "13900000008");
		type(form, R.id.square, "90");
		((CheckBox) form.findViewById(R.id.choice)).setChecked(true);
		form.findViewById(R.id.next).performClick();
		Activity_ValuationConfirm confirm = next(form, Activity_ValuationConfirm.class);
		type(confirm, R.id.name, "周设计");
		type(confirm, R.id.pnum, "13900000008");
		type(confirm, R.id.recevierAddress, "工业园区星海街200号");
		return confirm;
	}

	@Test
	public void aBookedValuationAsksForItsPriceAndStaysUnpaidWhenThePaymentFails() {
		logIn("13900000008");
		Activity_ValuationConfirm confirm = book(0);
		assertEquals("1000.0元", text(confirm, R.id.money));
		confirm.findViewById(R.id.sure).performClick();

		Activity_OrderPaySuccess result = next(confirm, Activity_OrderPaySuccess.class);
		// The order info sent for payment carries the same 1000.0 as total_fee, so the price shown
		// is the price charged.
		assertTrue(AskedPayment.orderInfo, AskedPayment.orderInfo.contains("total_fee=\"1000.0\""));
		// With PayTask.paid left false, the result screen reports failure and offers 重新支付.
		assertEquals("支付失败", text(result, R.id.title_middleText));
		assertEquals("对不起！支付失败", text(result, R.id.text));
		assertEquals("重新支付", text(result, R.id.look));

		// The result screen's order_id extra lets the order be reopened on its own; the detail
		// loads from the server, hence the wait on the pay-time field.
		Activity_OrderDetailOfValuation detail = Robolectric.buildActivity(Activity_OrderDetailOfValuation.class,
				new Intent().putExtra("OrderDetail", result.getIntent().getIntExtra("order_id", 0))).setup().get();
		Backend.waitFor(() -> text(detail, R.id.payTime).length() > 0);
		// An unpaid order shows 未支付 in the field that holds a paid order's pay time.
		assertEquals("未支付", text(detail, R.id.payTime));
		assertEquals("工业园区", text(detail, R.id.area));
		assertEquals("二手房贷款", text(detail, R.id.purpose));
		assertEquals("1000.0元", text(detail, R.id.payNum));
	}

	@Test
	public void aCompletedPaymentIsRecordedAsPaid() {
		logIn("13900000008");
		PayTask.paid = true;
		Activity_ValuationConfirm confirm = book(0);
		confirm.findViewById(R.id.sure).performClick();

		Activity_OrderPaySuccess result = next(confirm, Activity_OrderPaySuccess.class);
		assertEquals("恭喜！订单提交成功", text(result, R.id.text));
		result.findViewById(R.id.look).performClick();
		Activity_OrderDetailOfValuation detail = next(result, Activity_OrderDetailOfValuation.class);
		Backend.waitFor(() -> text(detail, R.id.payTime).length() > 0);
		// Once paid, the same field holds a timestamp in the form yyyy-MM-dd HH:mm:ss.
		assertTrue(text(detail, R.id.payTime).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
	}

	@Test
	public void aVillaIsPaidOfflineAtAPriceAgreedLater() {
		logIn("13900000008");
		Activity_ValuationConfirm confirm = book(1);
		// A villa's price is the fixed price_villa_evaluation text rather than a number, and the
		// Alipay choice is disabled for it.
		assertEquals(confirm.getString(R.string.price_villa_evaluation), text(confirm, R.id.money));
		assertFalse(confirm.findViewById(R.id.alipay).isEnabled());
		confirm.findViewById(R.id.sure).performClick();

		Activity_OrderPaySuccess result = next(confirm, Activity_OrderPaySuccess.class);
		// pay_type 0 together with a null order info shows that the villa order was placed without
		// asking for any payment.
		assertEquals(0, result.getIntent().getIntExtra("pay_type", -1));
		assertEquals("恭喜！订单提交成功", text(result, R.id.text));
		assertNull(AskedPayment.orderInfo);
	}

	@Test
	public void theFormSaysWhatIsMissingInItsOrderAndGoesNoFurther() {
		logIn("13900000008");
		Activity_Valuation form = Robolectric.buildActivity(Activity_Valuation.class).setup().get();
		// An empty form stops at its first check, the area.
		form.findViewById(R.id.next).performClick();
		assertEquals("没有选区域", ShadowToast.getTextOfLatestToast());
		pick(form, R.id.area, 0);
		pick(form, R.id.estate, 0);
		// Time and purpose are still unpicked, yet the 7-digit phone is refused first, so the
		// phone is checked before them.
		type(form, R.id.phone, "1390000");
		form.findViewById(R.id.next).performClick();
		assertEquals("联系方式有误", ShadowToast.getTextOfLatestToast());
		type(form, R.id.phone, "13900000008");
		pick(form, R.id.time, 0);
		pick(form, R.id.purpose, 0);
		type(form, R.id.square, "90");
		form.findViewById(R.id.next).performClick();
		// With everything filled but the agreement box, the form still refuses, and no next screen
		// has been started.
		assertEquals(form.getString(R.string.agree_to_transaction), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void afterALogoutTheBookingIsRefusedAndTheLoginOpens() {
		logIn("13900000008");
		// The logout completes asynchronously, so the booking starts only after hasLogin turns
		// false.
		UserUtil.logout(RuntimeEnvironment.getApplication(), null);
		Backend.waitFor(() -> !UserUtil.hasLogin());
		Activity_ValuationConfirm confirm = book(0);
		confirm.findViewById(R.id.sure).performClick();
		// Sure without a login starts the login screen and asks for no payment.
		next(confirm, Activity_Login.class);
		assertNull(AskedPayment.orderInfo);
	}

	@Test
	public void anUnsupportedBankPaymentLetsTheSameOrderBePaidByAlipay() {
		logIn("13900000008");
		Activity_ValuationConfirm confirm = book(0);
		// yinlian selects the bank payment, which the 暂不支持 toast answers, and sure stays enabled
		// for a second try.
		confirm.findViewById(R.id.yinlian).performClick();
		confirm.findViewById(R.id.sure).performClick();
		Backend.waitFor(() -> ShadowToast.showedToast("暂不支持"));
		assertTrue(confirm.findViewById(R.id.sure).isEnabled());
		confirm.findViewById(R.id.alipay).performClick();
		confirm.findViewById(R.id.sure).performClick();

		// the order paid is the one booked for the bank, not a second one
		Activity_OrderPaySuccess result = next(confirm, Activity_OrderPaySuccess.class);
		Activity_OrderDetailOfValuation detail = Robolectric.buildActivity(Activity_OrderDetailOfValuation.class,
				new Intent().putExtra("OrderDetail", result.getIntent().getIntExtra("order_id", 0))).setup().get();
		Backend.waitFor(() -> text(detail, R.id.payType).length() > 0);
		// The pay type recorded for the order stays 银联 after the Alipay payment.
		assertEquals("银联", text(detail, R.id.payType));
	}
}
