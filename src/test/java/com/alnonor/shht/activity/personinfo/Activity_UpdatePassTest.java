/*
 * Tests changing the password. `change` fills the old password, the new one and its repeat, taps
 * confirm and returns the toast. One test changes the password and logs in again with it. The
 * other walks the refusals in the order they are checked.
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

/** Changing the password, which the next login then uses. */
@RunWith(RobolectricTestRunner.class)
public class Activity_UpdatePassTest {

	private Activity_UpdatePass screen;

	/**
	 * All three fields are overwritten on each call, so no value carries over between checks.
	 */
	private String change(String old, String password, String again) {
		((TextView) screen.findViewById(R.id.oldpass)).setText(old);
		((TextView) screen.findViewById(R.id.newpass)).setText(password);
		((TextView) screen.findViewById(R.id.resetnewpass)).setText(again);
		return Steps.toast(screen, R.id.sure);
	}

	@Test
	public void theNewPasswordIsStoredAndTheNextLoginGoesThroughWithIt() {
		UserUtilLoginTest.registerAndLogIn("13610100007", "pw0007");
		screen = Robolectric.buildActivity(Activity_UpdatePass.class).setup().get();
		assertEquals("修改成功", change("pw0007", "pw1007", "pw1007"));
		Backend.waitFor(screen::isFinishing);

		// The stored member holds the new password, which the next login uses.
		assertEquals("pw1007", UserUtil.getCurUser().getPassword());
		UserUtilLoginTest.logInAgain();
	}

	@Test
	public void theFieldsAreCheckedOnTheDeviceAndAWrongOldPasswordIsRefused() {
		UserUtilLoginTest.registerAndLogIn("13610100008", "pw0008");
		screen = Robolectric.buildActivity(Activity_UpdatePass.class).setup().get();
		// The checks run in this order: an empty old password, then an empty new one, then a
		// repeat that does not match. Each case fills the earlier fields so that only the intended
		// check can fail.
		assertEquals("旧密码没有填写", change("", "pw1008", "pw1008"));
		assertEquals("新密码没有填写", change("pw0008", "", ""));
		assertEquals("密码不一致", change("pw0008", "pw1008", "pw2008"));
		// Only a wrong old password gets past the on-device checks, and it is refused with 原密码错误.
		assertEquals("原密码错误", change("pw9008", "pw1008", "pw1008"));
		assertFalse(screen.isFinishing());
		// After every refusal the stored password is unchanged.
		assertEquals("pw0008", UserUtil.getCurUser().getPassword());
	}
}
