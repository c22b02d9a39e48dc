/*
 * Drives the password reset screen, built once per test as a field, by filling its text fields and
 * reading the toast each button gives through Steps.toast. One test requests a code, reads it back
 * with Backend.code, sets a new password and then logs in with it. The other walks through the
 * form's checks in order and ends by logging in with the old password, which shows that nothing
 * changed.
 */
package com.alnonor.shht.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.Steps;
import com.alnonor.shht.util.UserUtilLoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A forgotten password is reset with a code sent to the account, and logs in afterwards. */
@RunWith(RobolectricTestRunner.class)
public class Activity_ResetPwdTest {

	/**
	 * Built with setup, so the screen is created and resumed and its views exist before any type
	 * call; JUnit makes a new instance, and so a new screen, for each test.
	 */
	private final Activity_ResetPwd screen = Robolectric.buildActivity(Activity_ResetPwd.class).setup().get();

	/**
	 * Sets the text directly on the view, with no key events.
	 */
	private void type(int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	@Test
	public void theCodeSentToTheAccountLetsANewPasswordBeSetWhichThenLogsIn() {
		UserUtilLoginTest.register("13610100003", "forgot1");
		type(R.id.et_passwdRetrieve_phoneOrEmail, "13610100003");
		Steps.toast(screen, R.id.tv_passwdRetrieve_IdentifyCode);
		// The code sent to the account is read from the test backend instead of being typed from a
		// message.
		type(R.id.et_passwdRetrieve_IdentifyCode, Backend.code("13610100003"));
		type(R.id.et_passwdRetrieve_passwd, "newpw3");
		type(R.id.et_passwdRetrieve_comfirmedPasswd, "newpw3");
		assertEquals("密码重置成功，请重新登录", Steps.toast(screen, R.id.btn_passwdRetrieve_confirm));
		// The screen finishes itself after a successful reset; the test waits for that before
		// logging in.
		Backend.waitFor(screen::isFinishing);

		UserUtilLoginTest.logIn("13610100003", "newpw3");
	}

	@Test
	public void aMalformedAccountAMissingCodeOrAWrongCodeChangesNothing() {
		UserUtilLoginTest.register("13610100013", "kept13");
		type(R.id.et_passwdRetrieve_phoneOrEmail, "13610");
		// An account of only five digits is rejected both when asking for a code and when
		// confirming.
		assertEquals("请填写正确的注册账号", Steps.toast(screen, R.id.tv_passwdRetrieve_IdentifyCode));
		assertEquals("请填写正确的注册账号", Steps.toast(screen, R.id.btn_passwdRetrieve_confirm));
		type(R.id.et_passwdRetrieve_phoneOrEmail, "13610100013");
		assertEquals("请输入验证码", Steps.toast(screen, R.id.btn_passwdRetrieve_confirm));
		type(R.id.et_passwdRetrieve_IdentifyCode, "111111");
		type(R.id.et_passwdRetrieve_passwd, "newpw4");
		assertEquals("密码不能为空", Steps.toast(screen, R.id.btn_passwdRetrieve_confirm));
		type(R.id.et_passwdRetrieve_comfirmedPasswd, "newpw5");
		assertEquals("两次输入的密码不相同", Steps.toast(screen, R.id.btn_passwdRetrieve_confirm));
		type(R.id.et_passwdRetrieve_comfirmedPasswd, "newpw4");
		// Every other field is valid by now, so the only error left is the code, which was never
		// requested for this account.
		assertEquals("验证码错误", Steps.toast(screen, R.id.btn_passwdRetrieve_confirm));
		assertFalse(screen.isFinishing());

		UserUtilLoginTest.logIn("13610100013", "kept13");
	}
}
