/*
 * Drives the registration booking form under Robolectric, with AskedPayment as a shadow that
 * records the order string handed to payment. One test fills every field and ticks the choice box.
 * It then goes through the confirm screen to the payment result, and opens the stored order's
 * detail to see that it is still unpaid. The other test presses next with fields missing and
 * checks that the toasts name them one at a time. The steps logIn, pick, type and next come from
 * OrderSteps and Steps.
 */
package com.alnonor.shht.activity;

import static com.alnonor.shht.Steps.text;
import static com.alnonor.shht.Steps.type;
import static com.alnonor.shht.activity.OrderSteps.logIn;
import static com.alnonor.shht.activity.OrderSteps.next;
import static com.alnonor.shht.activity.OrderSteps.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.activity.personinfo.Activity_OrderDetailOfRegistration;
import com.alnonor.shht.alipay.AskedPayment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Book a title registration or transfer and pay; the form's checks. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AskedPayment.class)
public class Activity_RegistrationTest {

	/**
	 * Clears the recorded order string after each test, because it is a static field on the shadow
	 * and would otherwise carry into the next test's checks.
	 */
	@After
	public void forget() {
		AskedPayment.orderInfo = null;
	}

	@Test
	public void aBookedTransferAsksForItsPriceAndStaysUnpaidWhenThePaymentFails() {
		logIn("13900000007");
		Activity_Registration form = Robolectric.buildActivity(Activity_Registration.class).setup().get();
		pick(form, R.id.area, 0);
		type(form, R.id.address, "人民路1号");
		type(form, R.id.person, "孙工");
		type(form, R.id.phone, "13900000007");
		pick(form, R.id.type, 2);
		// The time is picked with two indexes; the detail screen checked below expects the chosen
		// slot to read as an afternoon one.
		pick(form, R.id.time, 1, 1);
		((CheckBox) form.findViewById(R.id.choice)).setChecked(true);
		form.findViewById(R.id.next).performClick();
		Activity_RegistrationConfirm confirm = next(form, Activity_RegistrationConfirm.class);
		assertEquals("过户(有贷款)", text(confirm, R.id.type));
		assertEquals("1000.0元", text(confirm, R.id.price));
		confirm.findViewById(R.id.sure).performClick();

		Activity_OrderPaySuccess result = next(confirm, Activity_OrderPaySuccess.class);
		// The recorded order string must carry the same 1000.0 total the confirm screen showed;
		// passing the string as the message prints it whole when the check fails.
		assertTrue(AskedPayment.orderInfo, AskedPayment.orderInfo.contains("total_fee=\"1000.0\""));
		assertEquals("对不起！支付失败", text(result, R.id.text));
		Activity_OrderDetailOfRegistration detail = Robolectric.buildActivity(Activity_OrderDetailOfRegistration.class,
				new Intent().putExtra("OrderDetail", result.getIntent().getIntExtra("order_id", 0))).setup().get();
		// The detail fills from the backend after setup, so the test waits until the pay-time
		// field has text before reading any field.
		Backend.waitFor(() -> text(detail, R.id.payTime).length() > 0);
		assertEquals("未支付", text(detail, R.id.payTime));
		assertEquals("姑苏区", text(detail, R.id.area));
		assertTrue(text(detail, R.id.time).endsWith(" 下午"));
	}

	@Test
	public void theFormSaysWhatIsMissingInItsOrderAndGoesNoFurther() {
		logIn("13900000007");
		Activity_Registration form = Robolectric.buildActivity(Activity_Registration.class).setup().get();
		// Each click reports only the first missing field: district on an empty form, then type
		// once district and contact fields are filled, then time once the type is picked.
		form.findViewById(R.id.next).performClick();
		assertEquals("行政区域没有选择", ShadowToast.getTextOfLatestToast());
		pick(form, R.id.area, 0);
		type(form, R.id.address, "人民路1号");
		type(form, R.id.person, "孙工");
		type(form, R.id.phone, "13900000007");
		form.findViewById(R.id.next).performClick();
		assertEquals("办证类型没有选择", ShadowToast.getTextOfLatestToast());
		pick(form, R.id.type, 0);
		form.findViewById(R.id.next).performClick();
		assertEquals("预约时间没有选择", ShadowToast.getTextOfLatestToast());
		// None of the three clicks started another activity.
		assertNull(shadowOf(form).getNextStartedActivity());
	}
}
