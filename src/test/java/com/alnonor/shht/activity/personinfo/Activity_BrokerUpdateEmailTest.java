/*
 * Changes a logged-in broker's e-mail address in two taps, requesting a code and then confirming.
 * The answer to each tap is read from its toast. The success test then logs in again to show that
 * the new address works for the login.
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

/** A broker changes the e-mail address, the account they log in with. */
@RunWith(RobolectricTestRunner.class)
public class Activity_BrokerUpdateEmailTest {

	private Activity_BrokerUpdateEmail screen;

	/**
	 * Fills both fields before every tap, so each call sets the whole form. It returns the toast
	 * text that Steps.toast gives for tapping the button with this id.
	 */
	private String tap(int id, String email, String code) {
		((TextView) screen.findViewById(R.id.email)).setText(email);
		((TextView) screen.findViewById(R.id.code)).setText(code);
		return Steps.toast(screen, id);
	}

	@Test
	public void theNewEmailIsStoredAndTheNextLoginGoesThroughWithIt() {
		UserUtilLoginTest.registerAndLogIn("broker10c@example.com", "pw0011");
		screen = Robolectric.buildActivity(Activity_BrokerUpdateEmail.class).setup().get();
		assertEquals("验证码已发送，请查收", tap(R.id.getcode, "broker10d@example.com", ""));
		// The code is fetched from the backend for the new address, so it exists only because the
		// getcode tap above asked for it.
		assertEquals("修改成功", tap(R.id.sure, "broker10d@example.com", Backend.code("broker10d@example.com")));
		Backend.waitFor(screen::isFinishing);

		assertEquals("broker10d@example.com", UserUtil.getCurUser().getEmail());
		UserUtilLoginTest.logInAgain();
	}

	@Test
	public void anAddressAndACodeAreNeeded() {
		UserUtilLoginTest.registerAndLogIn("broker10e@example.com", "pw0012");
		screen = Robolectric.buildActivity(Activity_BrokerUpdateEmail.class).setup().get();
		// An empty address gets the same message from both buttons; the code is checked only once
		// an address is present.
		assertEquals("请填写邮箱", tap(R.id.getcode, "", ""));
		assertEquals("请填写邮箱", tap(R.id.sure, "", "123456"));
		assertEquals("请输入验证码", tap(R.id.sure, "broker10f@example.com", ""));
		assertFalse(screen.isFinishing());
	}
}
