/*
 * Walks a consumption loan application from the second bank of the consumption tab through three
 * steps, the result screen and its OK button, then checks that a later birth year clears a service
 * time that no longer fits. click taps a view, asserts the latest toast and that nothing was
 * started, and so marks each refused step. wheel, shared with the mortgage calculator test, is
 * called right after a chooser row is tapped; its arguments end up as the shown values, as the
 * assertions on birth year and service time show.
 */
package com.alnonor.shht.activity;

import static com.alnonor.shht.Steps.text;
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
import android.widget.RadioGroup;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.constant.S_BankFinance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A consumption loan application in three steps with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class Activity_Bank_ConsumptionMortgageApplyStep1Test {

	/**
	 * getNextStartedActivity takes the queued intent off, so a null here shows the tap started no
	 * screen; the latest toast may be left from an earlier tap, so each expected text differs from
	 * the one before it.
	 */
	private static void click(Activity a, int id, String toast) {
		a.findViewById(id).performClick();
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void anApplicationGoesThroughTheThreeStepsWithTheSmsCode() throws Exception {
		Activity step1 = apply(openBanks(1), 1);
		// With nothing chosen, next asks for the firm type first, and the service-years row
		// refuses until a birth year is set.
		click(step1, R.id.btn_bank_next, "请选择房公司类型");
		click(step1, R.id.ll_bank_serviceyears, "请先选择出身年份");
		step1.findViewById(R.id.ll_bank_firmtype).performClick();
		wheel(2);
		step1.findViewById(R.id.ll_bank_paymode).performClick();
		wheel(0);
		// After firm type and pay mode, the salary is checked before the service time.
		click(step1, R.id.btn_bank_next, "请输入正确的工资数字");
		type(step1, R.id.et_bank_monthpay, "8000");
		click(step1, R.id.btn_bank_next, "请选择工龄");
		step1.findViewById(R.id.ll_bank_birthyear).performClick();
		wheel(70);
		step1.findViewById(R.id.ll_bank_serviceyears).performClick();
		wheel(8, 3);
		// Worked example: wheel(70) shows BIRTH_YEAR_START + 70 followed by " 年", and wheel(8, 3)
		// shows 8年3月.
		assertEquals((S_BankFinance.BIRTH_YEAR_START + 70) + " 年", text(step1, R.id.tv_bank_birthyear));
		assertEquals("8年3月", text(step1, R.id.tv_bank_serviceyears));
		step1.findViewById(R.id.btn_bank_next).performClick();

		Activity step2 = next(step1);
		step2.findViewById(R.id.rb_bank_cercard_yes).performClick();
		type(step2, R.id.et_bank_card_count, "2");
		// With the credit-card answer yes and a count of 2, next still refuses until the loans
		// limit is typed.
		click(step2, R.id.btn_bank_next, "请填写正确的数字");
		type(step2, R.id.et_bank_cards_loanlimit, "5");
		((RadioGroup) step2.findViewById(R.id.rg_bank_hasloan_card)).getChildAt(1).performClick();
		step2.findViewById(R.id.btn_bank_next).performClick();

		Activity step3 = next(step2);
		type(step3, R.id.et_bank_contactinfo, "13911110003");
		step3.findViewById(R.id.tv_bank_identifycode).performClick();
		// The send toast is awaited before Backend.code is read for the same number below.
		Backend.waitFor(() -> "验证码已发送，请查收".equals(ShadowToast.getTextOfLatestToast()));
		type(step3, R.id.et_bank_username, "李四");
		type(step3, R.id.et_bank_identifycode, Backend.code("13911110003"));
		type(step3, R.id.et_bank_email, "li@example.com");
		// All other fields are valid here, so the only refusal left is the empty extra-info field.
		click(step3, R.id.btn_bank_apply, "请输入补充信息");
		type(step3, R.id.et_bank_moreinfo, "装修贷款");
		step3.findViewById(R.id.btn_bank_apply).performClick();

		Activity result = next(step3);
		assertEquals(Activity_Bank_ApplyResult.class, result.getClass());
		result.findViewById(R.id.btn_bank_ok).performClick();
		// OK on the result screen finishes all three steps, not only itself.
		assertTrue(step1.isFinishing() && step2.isFinishing() && step3.isFinishing());
	}

	@Test
	public void aLaterBirthYearClearsAServiceTimeLongerThanTheAge() throws Exception {
		Activity step1 = apply(openBanks(1), 1);
		step1.findViewById(R.id.ll_bank_birthyear).performClick();
		wheel(70);
		step1.findViewById(R.id.ll_bank_serviceyears).performClick();
		// Worked example: birth year at index 70 with 25 years of service, then index 95, 25 years
		// later; the service time is then longer than the age allows and its text is emptied.
		wheel(25, 0);
		step1.findViewById(R.id.ll_bank_birthyear).performClick();
		wheel(95);
		assertEquals("", text(step1, R.id.tv_bank_serviceyears));
	}
}
