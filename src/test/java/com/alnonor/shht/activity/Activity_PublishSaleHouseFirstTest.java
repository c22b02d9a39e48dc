/*
 * Drives the first publishing step for a house for sale, through the home screen and the step's
 * own screen under Robolectric. Results are read from toasts and from the activities each screen
 * starts. A guest is sent to login first, and once the login result reaches home, the broker
 * variant of the step opens for this e-mail account. The form's checks are then walked one at a
 * time: contact, phone, code, the agreement, and last the server's verdict on the code.
 */
package com.alnonor.shht.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.Steps;
import com.alnonor.shht.constant.S_DataOfIntent;
import com.alnonor.shht.util.UserUtilLoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The first step of publishing: login first, the contact fields, the agreement and the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class Activity_PublishSaleHouseFirstTest {

	@Rule
	public final TestRule nanjing = Steps.inCity("南京市");

	@Test
	public void aGuestLogsInFirstAndThenGetsTheFormOfHisRole() {
		Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
		Steps.tap(home, R.id.tv_homepagetab1_sale);
		ShadowActivity.IntentForResult login = Steps.started(home);
		assertEquals(Activity_Login.class.getName(), login.intent.getComponent().getClassName());
		UserUtilLoginTest.register("first13@example.com", "pw1343");
		Steps.city("南京市");
		UserUtilLoginTest.logIn("first13@example.com", "pw1343");
		// The login screen is not run here, so its OK result is handed to home by hand; only then
		// does home start the next step.
		shadowOf(home).receiveResult(login.intent, S_DataOfIntent.LOGIN_RESULT_OK, null);
		assertEquals(Activity_PublishSaleHouseFirstForBroker.class.getName(), Steps.started(home).intent.getComponent().getClassName());
	}

	@Test
	public void eachMissingFieldAndAWrongCodeStopTheFirstStep() {
		UserUtilLoginTest.registerAndLogIn("13700130431", "pw1343");
		Activity_PublishSaleHouseFirst first = Robolectric.buildActivity(Activity_PublishSaleHouseFirst.class).setup().get();
		Steps.tap(first, R.id.next);
		assertTrue(ShadowToast.showedToast("联系人没有填写"));
		Steps.type(first, R.id.name, "陈女士");
		Steps.tap(first, R.id.next);
		assertTrue(ShadowToast.showedToast("联系方式没有填写"));
		Steps.type(first, R.id.phone, "13700130431");
		Steps.tap(first, R.id.next);
		assertTrue(ShadowToast.showedToast("验证码没有填写"));
		Steps.tap(first, R.id.getcode);
		Backend.waitFor(() -> ShadowToast.showedToast("发送成功"));
		// Gives a six-digit code that can't match the real one: below 899999 it is code + 100001,
		// from 899999 up it is code − 799998, so 123456 becomes 223457 and 950000 becomes 150002.
		String wrong = String.valueOf(Integer.parseInt(Backend.code("13700130431")) % 899999 + 100001);
		Steps.type(first, R.id.putcode, wrong);
		Steps.tap(first, R.id.next);
		// The agreement is checked after the three fields but before the code reaches the server,
		// so this toast needs no wait.
		assertTrue(ShadowToast.showedToast(first.getString(R.string.agree_service_declaration_to_continue)));
		Steps.tap(first, R.id.choice);
		Steps.tap(first, R.id.next);
		Backend.waitFor(() -> ShadowToast.showedToast("验证码错误"));
		assertNull(shadowOf(first).getNextStartedActivityForResult());
	}

	@Test
	public void aCodeTooLongForANumberIsToldAsMalformed() {
		Activity_PublishSaleHouseFirst first = Robolectric.buildActivity(Activity_PublishSaleHouseFirst.class).setup().get();
		Steps.type(first, R.id.name, "陈女士");
		Steps.type(first, R.id.phone, "13700130432");
		// Eleven digits exceed int's largest value, 2147483647, and the toast is checked at once,
		// with no wait on the backend.
		Steps.type(first, R.id.putcode, "12345678901");
		Steps.tap(first, R.id.choice);
		Steps.tap(first, R.id.next);
		assertTrue(ShadowToast.showedToast("验证码格式不正确"));
		assertNull(shadowOf(first).getNextStartedActivityForResult());
	}
}
