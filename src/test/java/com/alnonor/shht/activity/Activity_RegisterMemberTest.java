/*
 * Fills the member registration screen and reads its answers from the toasts each tap leaves, the
 * screen finishing and the saved current user. The first test registers with the SMS code the
 * backend holds for the phone. The second walks every local check in order, then lets the server
 * refuse a made-up code. Each test builds its own screen, since JUnit makes a new instance per
 * test.
 */
package com.alnonor.shht.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.TextView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.Steps;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.webinterface.model.W_Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Registering as a member with a phone number and its SMS code, then logged in. */
@RunWith(RobolectricTestRunner.class)
public class Activity_RegisterMemberTest {

	private final Activity_RegisterMember screen = Robolectric.buildActivity(Activity_RegisterMember.class).setup().get();

	private void type(int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	/** Taps 注册 and gives the toast it shows. */
	private String register() {
		return Steps.toast(screen, R.id.btn_memberRegister_register);
	}

	@Test
	public void aMemberRegistersWithTheCodeSentToTheirPhoneAndLandsLoggedInOnTheHomeScreen() {
		type(R.id.et_memberRegister_phoneNo, "13610100001");
		screen.findViewById(R.id.tv_memberRegister_IdentifyCode).performClick();
		// The code is typed only after the backend holds one for the number.
		Backend.waitFor(() -> Backend.code("13610100001") != null);
		type(R.id.et_memberRegister_IdentifyCode, Backend.code("13610100001"));
		type(R.id.et_memberRegister_username, "小周");
		type(R.id.et_memberRegister_passwd, "pw0001");
		type(R.id.et_memberRegister_confirmedpasswd, "pw0001");
		((CheckBox) screen.findViewById(R.id.ckb_memberRegister_readTerms)).setChecked(true);
		screen.findViewById(R.id.btn_memberRegister_register).performClick();
		Backend.waitFor(screen::isFinishing);

		assertEquals(Activity_Home.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(UserUtil.hasLogin());
		assertFalse(UserUtil.isBroker());
		W_Member member = UserUtil.getCurUser();
		assertEquals("小周", member.getMemberName());
		assertEquals("13610100001", member.getPhoneNumber());
	}

	@Test
	public void theFormIsCheckedInOrderBeforeAnythingIsSentAndTheServerRefusesAWrongCode() {
		// With nothing filled in, the unticked terms are named before any field.
		assertEquals("您必须同意用户协议", register());
		((CheckBox) screen.findViewById(R.id.ckb_memberRegister_readTerms)).setChecked(true);
		// A number beginning with 2 is refused as malformed, both by the register tap and by the
		// code button.
		type(R.id.et_memberRegister_phoneNo, "23610100002");
		assertEquals("手机号格式有误", register());
		assertEquals("手机号格式有误", Steps.toast(screen, R.id.tv_memberRegister_IdentifyCode));
		type(R.id.et_memberRegister_phoneNo, "13610100002");
		assertEquals("请输入验证码", register());
		type(R.id.et_memberRegister_IdentifyCode, "123456");
		assertEquals("请输入用户名", register());
		type(R.id.et_memberRegister_username, "小吴");
		assertEquals("密码不能为空", register());
		type(R.id.et_memberRegister_passwd, "pw0002");
		type(R.id.et_memberRegister_confirmedpasswd, "pw0003");
		assertEquals("两次输入的密码不相同", register());
		// Every refusal above came from the screen's own checks, and no code was ever sent to this
		// number.
		assertNull(Backend.code("13610100002"));

		type(R.id.et_memberRegister_confirmedpasswd, "pw0002");
		// With all local checks passed, the made-up 123456 goes to the server, which refuses it;
		// the screen stays open and nobody is logged in.
		assertEquals("验证码错误", register());
		assertFalse(screen.isFinishing());
		assertFalse(UserUtil.hasLogin());
	}
}
