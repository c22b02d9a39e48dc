/*
 * Walks a house-mortgage application with the first bank of the house tab. steps fills step 1 with
 * the given salary and returns step 1 together with step 2, or null in place of step 2 when step 1
 * refused to go on; fill types every field of step 2. The first test applies with the code Backend
 * gives for the phone and checks that OK closes the screens; the second checks each refusal toast
 * and that a wrong code starts no screen. toast waits on the latest toast having a text, for
 * toasts that can come later than their click.
 */
package com.alnonor.shht.activity;

import static com.alnonor.shht.Steps.type;
import static com.alnonor.shht.activity.Activity_BankFinanceTest.apply;
import static com.alnonor.shht.activity.Activity_BankFinanceTest.next;
import static com.alnonor.shht.activity.Activity_BankFinanceTest.openBanks;
import static com.alnonor.shht.activity.Activity_MortgageCalculatorTest.wheel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A house-mortgage loan application in two steps with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class Activity_Bank_HouseMortgageApplyStep1Test {

	/**
	 * The condition reads the latest toast anew each time, so it holds only once a toast with
	 * exactly this text has appeared.
	 */
	private static void toast(String text) {
		Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Step 1 filled in for the first house-loan bank, and step 2 opened. */
	private static Activity[] steps(String salary) throws Exception {
		Activity step1 = apply(openBanks(0), 0);
		step1.findViewById(R.id.btn_bank_next).performClick();
		toast("请选择房屋类型");
		step1.findViewById(R.id.ll_bank_housetype).performClick();
		wheel(1);
		step1.findViewById(R.id.ll_bank_first).performClick();
		wheel(0);
		step1.findViewById(R.id.btn_bank_next).performClick();
		toast("请选择是否二手房");
		step1.findViewById(R.id.ll_bank_secondhand).performClick();
		wheel(1);
		type(step1, R.id.et_bank_salary, salary);
		step1.findViewById(R.id.btn_bank_next).performClick();
		// peekNextStartedActivity leaves the intent queued so next still finds it; a null second
		// element means step 1 refused, as with the salary 一万.
		return new Activity[] {step1, shadowOf(step1).peekNextStartedActivity() == null ? null : next(step1)};
	}

	private static void fill(Activity step2, String phone, String code, String email) {
		type(step2, R.id.et_bank_username, "张三");
		type(step2, R.id.et_bank_contactinfo, phone);
		type(step2, R.id.et_bank_identifycode, code);
		type(step2, R.id.et_bank_email, email);
		type(step2, R.id.et_bank_moreinfo, "首付已备齐");
	}

	@Test
	public void anApplicationWithTheSmsCodeIsTakenAndOkClosesTheSteps() throws Exception {
		Activity[] steps = steps("12000");
		Activity step2 = steps[1];
		assertEquals(Activity_Bank_HouseMortgageApplyStep2.class, step2.getClass());
		type(step2, R.id.et_bank_contactinfo, "13911110001");
		step2.findViewById(R.id.tv_bank_identifycode).performClick();
		toast("验证码已发送，请查收");
		fill(step2, "13911110001", Backend.code("13911110001"), "zhang@example.com");
		step2.findViewById(R.id.btn_bank_apply).performClick();

		Activity result = next(step2);
		assertEquals(Activity_Bank_ApplyResult.class, result.getClass());
		result.findViewById(R.id.btn_bank_ok).performClick();
		assertTrue(steps[0].isFinishing() && step2.isFinishing() && result.isFinishing());
	}

	@Test
	public void theChecksSendNothingAndAWrongCodeIsRefused() throws Exception {
		// A salary that is not in digits stops step 1 with 请输入数字.
		assertNull(steps("一万")[1]);
		assertEquals("请输入数字", ShadowToast.getTextOfLatestToast());

		Activity step2 = steps("12000")[1];
		// A ten-digit number starting with 2 is refused with a format toast, and Backend.code
		// giving null for it shows no code was made.
		type(step2, R.id.et_bank_contactinfo, "2391111000");
		step2.findViewById(R.id.tv_bank_identifycode).performClick();
		assertEquals("手机号格式有误", ShadowToast.getTextOfLatestToast());
		assertNull(Backend.code("2391111000"));

		// Checks come in order: a code like 12ab is refused first, then, with a six-digit code, an
		// email without a domain.
		fill(step2, "13911110002", "12ab", "zhang@example.com");
		step2.findViewById(R.id.btn_bank_apply).performClick();
		assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
		fill(step2, "13911110002", "123456", "zhang@");
		step2.findViewById(R.id.btn_bank_apply).performClick();
		assertEquals("邮箱格式有误", ShadowToast.getTextOfLatestToast());

		step2.findViewById(R.id.tv_bank_identifycode).performClick();
		toast("验证码已发送，请查收");
		// Gives a six-digit code different from a six-digit real one: c % 900000 + 100001 lies in
		// 100001..999999; for c = 123456 it is 223457, for c = 950000 it is 150001.
		String wrong = String.valueOf(Integer.parseInt(Backend.code("13911110002")) % 900000 + 100001);
		fill(step2, "13911110002", wrong, "zhang@example.com");
		step2.findViewById(R.id.btn_bank_apply).performClick();
		toast("验证码错误");
		// The wrong code shows 验证码错误 and no result screen is started.
		assertNull(shadowOf(step2).getNextStartedActivity());
	}
}
