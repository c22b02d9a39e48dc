/*
 * Tests changing the phone number with an SMS code. `tap` fills the phone and code fields, taps a
 * button and returns the toast it produced. `Backend.code` supplies the code the backend sent to a
 * number. The success test then logs in again to confirm the new number is accepted.
 */
package com.alnonor.shht.activity.personinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.Steps;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.util.UserUtilLoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A member changes the phone number with a code sent to it, and logs in with it. */
@RunWith(RobolectricTestRunner.class)
public class Activity_UpdateMobileTest {

	private Activity_UpdateMobile screen;

	/**
	 * Both fields are written on every call, so each tap sees only the values given here.
	 */
	private String tap(int id, String phone, String code) {
		((TextView) screen.findViewById(R.id.phone)).setText(phone);
		((TextView) screen.findViewById(R.id.code)).setText(code);
		return Steps.toast(screen, id);
	}

	@Test
	public void theNewNumberIsStoredAndTheNextLoginGoesThroughWithIt() {
		UserUtilLoginTest.registerAndLogIn("13610100009", "pw0009");
		screen = Robolectric.buildActivity(Activity_UpdateMobile.class).setup().get();
		// Requesting a code needs only the number; the code field is left empty.
		assertEquals("验证码已发送，请查收", tap(R.id.getcode, "13610100019", ""));
		// The code the backend sent to the new number is read from `Backend` and entered.
		assertEquals("修改成功", tap(R.id.sure, "13610100019", Backend.code("13610100019")));
		Backend.waitFor(screen::isFinishing);

		// The stored member carries the new number.
		assertEquals("13610100019", UserUtil.getCurUser().getPhoneNumber());
		UserUtilLoginTest.logInAgain();
	}

	@Test
	public void aNumberAndACodeAreNeededAndAWrongCodeChangesNothing() {
		UserUtilLoginTest.registerAndLogIn("13610100010", "pw0010");
		screen = Robolectric.buildActivity(Activity_UpdateMobile.class).setup().get();
		// An empty number is refused before anything else, on both the code button and the confirm
		// button.
		assertEquals("请填写手机号码", tap(R.id.getcode, "", ""));
		assertEquals("请填写手机号码", tap(R.id.sure, "", "123456"));
		// With a number but no code, the code is the next check.
		assertEquals("请输入验证码", tap(R.id.sure, "13610100020", ""));
		// A well-formed but wrong code reaches the server and is refused.
		assertEquals("验证码错误", tap(R.id.sure, "13610100020", "123456"));
		assertFalse(screen.isFinishing());
		// After the refusals the stored number is still the registered one.
		assertEquals("13610100010", UserUtil.getCurUser().getPhoneNumber());
	}
}
