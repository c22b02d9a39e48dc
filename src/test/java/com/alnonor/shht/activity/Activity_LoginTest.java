/*
 * These tests log in through the login form, which is filled by one helper. A member logs in by
 * phone from the 我的 tab. The form then finishes with a result code, and the tab, once resumed,
 * shows the member's name and phone. A malformed account or a wrong password keeps the form open
 * and shows a failure toast, while an e-mail account logs a broker in. A new form offers the last
 * account, and offers its password only if "remember" was checked.
 */
package com.alnonor.shht.activity;

import static com.alnonor.shht.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.util.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Logging in from the 我的 tab, by phone as a member or by e-mail as a broker. */
@RunWith(RobolectricTestRunner.class)
public class Activity_LoginTest {

	/**
	 * Fills both fields and clicks login without waiting, and returns the same screen so the same
	 * form can be tried again with other values.
	 */
	private static Activity_Login logIn(Activity_Login login, String account, String password) {
		((TextView) login.findViewById(R.id.et_longin_account)).setText(account);
		((TextView) login.findViewById(R.id.et_login_passwd)).setText(password);
		login.findViewById(R.id.btn_login_login).performClick();
		return login;
	}

	@Test
	public void aMemberLogsInByPhoneFromTheMineTabWhichThenShowsThemAndTheFormRemembersThePassword() {
		ActivityController<Activity_Home> controller = Robolectric.buildActivity(Activity_Home.class).setup();
		Activity_Home home = controller.get();
		((RadioGroup) home.findViewById(R.id.rb_home_navTabs)).getChildAt(1).performClick();
		// Child 1 of the tab bar is the 我的 tab, whose login button starts the login screen for a
		// result; the test opens that intent.
		home.findViewById(R.id.btn_fragmine_login).performClick();
		Activity_Login login = Robolectric.buildActivity(Activity_Login.class,
				shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
		((CheckBox) login.findViewById(R.id.ckb_login_rememberPasswd)).setChecked(true);
		// With "remember" checked, both the account and the password are kept for the next form.
		logIn(login, "13900000005", "123456");
		// The login is asynchronous, and finishing marks success.
		Backend.waitFor(login::isFinishing);

		// The test expects exactly this result code from a successful login.
		assertEquals(4353, shadowOf(login).getResultCode());
		assertTrue(UserUtil.hasLogin());
		// An account that is a phone number logs in as a member, not as a broker.
		assertFalse(UserUtil.isBroker());
		// Pausing and resuming the home makes the tab read the logged-in member again.
		controller.pause().resume();
		assertEquals("陈律师", text(home, R.id.tv_fragmine_name));
		assertEquals("13900000005", text(home, R.id.tv_fragmine_phone));
		assertEquals(View.GONE, home.findViewById(R.id.btn_fragmine_login).getVisibility());

		Activity_Login again = Robolectric.buildActivity(Activity_Login.class).setup().get();
		// A fresh form is pre-filled from what the first login stored.
		assertEquals("13900000005", text(again, R.id.et_longin_account));
		assertEquals("123456", text(again, R.id.et_login_passwd));
	}

	@Test
	public void anEmailLogsInABrokerAndAMalformedAccountOrAWrongPasswordLogsNobodyIn() {
		// "1390000000" has only ten digits and is no e-mail address, so the account check rejects
		// it.
		Activity_Login login = logIn(Robolectric.buildActivity(Activity_Login.class).setup().get(), "1390000000", "123456");
		Backend.waitFor(() -> true);
		assertTrue(ShadowToast.showedToast("请填写正确的账号"));
		// The account toast is followed by the general failure toast, which is therefore the
		// latest.
		assertEquals(login.getString(R.string.login_fail), ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());

		ShadowToast.reset();
		logIn(login, "13900000005", "654321");
		// A well-formed account with a wrong password is refused by the server, so its toast comes
		// late and is waited for.
		Backend.waitFor(() -> ShadowToast.shownToastCount() > 0);
		assertEquals(login.getString(R.string.login_fail), ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		assertFalse(UserUtil.hasLogin());

		// An e-mail account logs in as a broker.
		logIn(login, "zhangming@example.com", "123456");
		Backend.waitFor(login::isFinishing);
		assertTrue(UserUtil.hasLogin());
		assertTrue(UserUtil.isBroker());
		// Without "remember" the form offers the broker's e-mail but no password.
		Activity_Login again = Robolectric.buildActivity(Activity_Login.class).setup().get();
		// The broker's e-mail is offered again, but the password field is empty because "remember"
		// was never checked on this form.
		assertEquals("zhangming@example.com", text(again, R.id.et_longin_account));
		assertEquals("", text(again, R.id.et_login_passwd));
	}
}
