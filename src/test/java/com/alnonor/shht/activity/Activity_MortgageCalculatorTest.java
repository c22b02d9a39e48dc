/*
 * Tests the mortgage calculator's two tabs: the purchase calculator with its result screen and
 * monthly schedule, and the prepayment calculator with its result. Every test starts from open,
 * which builds the calculator with a price and an area as a sale detail sends them, then waits for
 * the served rates to fill the rate fields. Tests fill the form through Steps.type and view
 * clicks, pick terms and dates in the wheel dialog with wheel, and follow each started screen with
 * next. The validation cases check the toast text and that no screen was started.
 */
package com.alnonor.shht.activity;

import static com.alnonor.shht.Steps.text;
import static com.alnonor.shht.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.customv_view.Dialog_WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/**
 * The purchase calculator with its result and monthly schedule, and the
 * prepayment calculator with its result, both with the rates the stand-in serves.
 */
@RunWith(RobolectricTestRunner.class)
public class Activity_MortgageCalculatorTest {

	/**
	 * Rebuilt by open before each test; every test acts on this instance.
	 */
	private Activity_MortgageCalculator calc;

	/** Opened as a sale detail opens it: 20000 yuan a square metre, 100 square metres. */
	@Before
	public void open() {
		// PRICE and SQUARE are passed as strings; 20000 × 100 gives the 2,000,000 total that the
		// result screen shows.
		calc = Robolectric.buildActivity(Activity_MortgageCalculator.class,
				new Intent().putExtra("PRICE", "20000").putExtra("SQUARE", "100")).setup().get();
		// 20-year terms: the current rate set's rates for over 5 years
		Backend.waitFor(() -> text(calc, R.id.et_purchasecalc_commercial_momentratio).equals("4.9")
				&& text(calc, R.id.et_purchasecalc_accumulation_momentratio).equals("3.25"));
	}

	/** Turns the wheel dialog that is open to these items and saves. */
	static void wheel(int... items) {
		// Takes the latest dialog, so it has to be called straight after the click that opens a
		// wheel. The second item is used only by two-wheel dialogs such as the year-and-month
		// picker.
		Dialog_WheelView d = (Dialog_WheelView) ShadowDialog.getLatestDialog();
		d.getConstellationView1().setCurrentItem(items[0]);
		if (items.length > 1)
			d.getConstellationView2().setCurrentItem(items[1]);
		d.getButton_sure().performClick();
	}

	private Activity next(Activity from) throws ClassNotFoundException {
		// Waits because the start can come after background work. It then builds the started class
		// by name from the same intent, so callers get whichever screen was opened.
		Backend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	private void answerTheQuestions() {
		// All three yes answers are needed before calculating; without the first one the
		// calculator shows the toast 请选择是否首套.
		calc.findViewById(R.id.rb_purchasecalc_isfirst_yes).performClick();
		calc.findViewById(R.id.rb_purchasecalc_for5years_yes).performClick();
		calc.findViewById(R.id.rb_purchasecalc_isonly_yes).performClick();
	}

	@Test
	public void aPurchaseIsCalculatedWithTheServedRatesAndItsMonthlyScheduleShown() throws Exception {
		// 7 of 10 parts of 2,000,000 are lent: 140 (ten thousand yuan)
		assertEquals("140", text(calc, R.id.et_purchasecalc_commercialloan));
		answerTheQuestions();
		((RadioGroup) calc.findViewById(R.id.rg_purchasecalc_repaypattern)).getChildAt(1).performClick();
		// The second repayment pattern was picked just above; the first-month figure below
		// identifies it as equal principal.
		calc.findViewById(R.id.btn_purchasecalc_calculate).performClick();

		Activity result = next(calc);
		assertEquals(Activity_PurchaseCalculatorResult.class, result.getClass());
		// The 140 (ten thousand yuan) loan is 1,400,000. At 4.9% the first month pays 5,833.33 of
		// principal plus 5,716.67 of interest, which rounds to 11,550.
		assertEquals("1,400,000元", text(result, R.id.tv_purcalc_result_commloan));
		assertEquals("4.9%", text(result, R.id.tv_purcalc_result_commratio));
		assertEquals("2,000,000", text(result, R.id.tv_purcalc_result_totalprice));
		// equal principal: 1400000 / 240 + 1400000 * 4.9% / 12 in the first month
		assertEquals("1月:   11,550", text(result, R.id.tv_purcalc_result_monthpay));

		result.findViewById(R.id.rl_purcalc_result_monthpay).performClick();
		Activity monthly = next(result);
		ListView list = (ListView) monthly.findViewById(R.id.lv_purcalcresult_monthly_content);
		// 240 rows, one for each month of the 20-year term.
		assertEquals(240, list.getAdapter().getCount());
		View second = list.getAdapter().getView(1, null, list);
		// In month two the principal is still 5,833.33, and the interest on 1,394,166.67 at
		// 4.9%/12 is 5,692.85. The total of 11,526.18 is shown as 11,526.
		assertEquals("11,526", ((TextView) second.findViewById(R.id.tv_item_monthlypay_pay)).getText().toString());
	}

	@Test
	public void theRateFollowsTermAndRateSetAndTheChecksSendNothing() {
		calc.findViewById(R.id.ll_purchasecalc_mortgage_commyears).performClick();
		wheel(2);
		// Picking item 2 on the term wheel replaces 4.9 with that term's served rate, 4.75.
		Backend.waitFor(() -> text(calc, R.id.et_purchasecalc_commercial_momentratio).equals("4.75"));
		calc.findViewById(R.id.ll_purchasecalc_commercialloan_ratio).performClick();
		wheel(1);
		// Item 1 of the rate-set wheel switches to another rate set, whose label is asserted
		// below; its rate for this term is 5.0.
		Backend.waitFor(() -> text(calc, R.id.et_purchasecalc_commercial_momentratio).equals("5.0"));
		assertEquals("2015年8月26日基准利率", text(calc, R.id.tv_purchasecalc_commercialloan_ratio));

		calc.findViewById(R.id.btn_purchasecalc_calculate).performClick();
		// Calculating before the questions are answered stops at the first question.
		assertEquals("请选择是否首套", ShadowToast.getTextOfLatestToast());
		answerTheQuestions();
		type(calc, R.id.et_purchasecalc_accumulationloan, "20");
		// The typed amount is checked as soon as it is entered: 140 commercial + 20 accumulation =
		// 160, which exceeds the 140 that 7 of 10 parts allow.
		assertEquals("您输入的贷款金额已经大于按揭成数", ShadowToast.getTextOfLatestToast());
		type(calc, R.id.et_purchasecalc_commercial_momentratio, "");
		calc.findViewById(R.id.btn_purchasecalc_calculate).performClick();
		assertEquals("请填写正确的商业贷款当时利率", ShadowToast.getTextOfLatestToast());
		// An emptied rate field fails with its own message, and none of the failed attempts
		// started a screen.
		assertNull(shadowOf(calc).getNextStartedActivity());
	}

	/** The prepayment tab, with the current rate for 20 years of a commercial loan. */
	private void prepaymentTab() {
		((RadioGroup) calc.findViewById(R.id.rg_mortgagecalc_navTabs)).getChildAt(1).performClick();
		// The rate field exists only once the tab's view is shown, hence the null check before
		// reading it; on this tab the rate is written with four decimals.
		Backend.waitFor(() -> calc.findViewById(R.id.et_prerepay_momentratio) != null
				&& text(calc, R.id.et_prerepay_momentratio).equals("4.9000"));
	}

	@Test
	public void aPartPrepaymentShowsWhatTheCalculationGives() throws Exception {
		prepaymentTab();
		// 500,000 first repaid 2012-01; 100,000 more in 2015-06, after 41 terms
		type(calc, R.id.et_prerepay_totalamount, "50");
		calc.findViewById(R.id.rb_prerepay_prerepaymethod_parts).performClick();
		type(calc, R.id.et_prerepay_prepay, "10");
		calc.findViewById(R.id.ll_prerepay_payoffdateplaned).performClick();
		// Items 15 and 5 select the year and month that the label check asserts.
		wheel(15, 5);
		assertEquals("2015年06月", text(calc, R.id.tv_prerepay_payoffdateplaned));
		calc.findViewById(R.id.btn_prerepay_calculate).performClick();

		Activity result = next(calc);
		assertEquals(Activity_PreCalcResult.class, result.getClass());
		// 3,272 is the equal-installment payment on 500,000 over 240 months at r = 0.049/12:
		// 500000·r·(1+r)^240 / ((1+r)^240 − 1) ≈ 3,272.3.
		assertEquals("3,272", text(result, R.id.tv_premcalc_result_mpayoriginal));
		assertEquals("240", text(result, R.id.tv_premcalc_result_dealineoriginal));
		assertEquals("41", text(result, R.id.tv_premcalc_result_repaid));
		assertEquals("79,361", text(result, R.id.tv_premcalc_result_interestrepaid));
		// 103,272 is this month's usual 3,272 plus the 100,000 prepaid.
		assertEquals("103,272", text(result, R.id.tv_premcalc_result_curmonthpay));
		// the term shrinks so that the monthly pay stays at most the old one
		assertEquals("3,263", text(result, R.id.tv_premcalc_result_mpayfromnext));
		assertEquals("97,573", text(result, R.id.tv_premcalc_result_interestpaysave));
		// The remaining term drops to 138 months, which keeps the new payment of 3,263 at or below
		// the old 3,272.
		assertEquals("138", text(result, R.id.tv_premcalc_result_deadlinenew));
	}

	@Test
	public void thePrepaymentChecksSendNothingAndTheChoicesReachTheCalculation() throws Exception {
		prepaymentTab();
		calc.findViewById(R.id.btn_prerepay_calculate).performClick();
		// An empty total amount is the first thing rejected.
		assertEquals("请输入正确的贷款总额", ShadowToast.getTextOfLatestToast());
		type(calc, R.id.et_prerepay_totalamount, "50");
		calc.findViewById(R.id.rb_prerepay_prerepaymethod_parts).performClick();
		calc.findViewById(R.id.btn_prerepay_calculate).performClick();
		// With part prepayment chosen and no amount entered, the next check fails; neither attempt
		// starts the result screen.
		assertEquals("请输入正确的提前还款额", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(calc).getNextStartedActivity());

		((RadioGroup) calc.findViewById(R.id.rg_prerepay_loanpattern)).getChildAt(1).performClick();
		// The second loan pattern loads the 3.25 accumulation rate seen in open, here written with
		// four decimals.
		Backend.waitFor(() -> text(calc, R.id.et_prerepay_momentratio).equals("3.2500"));
		type(calc, R.id.et_prerepay_prepay, "10");
		((RadioGroup) calc.findViewById(R.id.rg_prerepay_handlepattern)).getChildAt(1).performClick();
		calc.findViewById(R.id.ll_prerepay_payoffdateplaned).performClick();
		wheel(15, 5);
		calc.findViewById(R.id.btn_prerepay_calculate).performClick();
		// a lower monthly pay keeps the 240 - 41 - 1 terms left
		Activity result = next(calc);
		// 198 shows that the handling choice reached the calculation; the term-shortening choice
		// gave 138 in the previous test.
		assertEquals("198", text(result, R.id.tv_premcalc_result_deadlinenew));
	}

	/** A phone whose language writes decimals with a comma. */
	@Test
	public void aTypedLoanIsKeptOnALocaleWithDecimalCommas() {
		Locale locale = Locale.getDefault();
		// The process-wide default locale is changed and then restored in finally, so other tests
		// keep their default even if the assertion fails.
		Locale.setDefault(Locale.GERMANY);
		try {
			type(calc, R.id.et_purchasecalc_commercialloan, "100");
			// The typed 100 must come back unchanged, without being rewritten by the locale's
			// decimal format.
			assertEquals("100", text(calc, R.id.et_purchasecalc_commercialloan));
		} finally {
			Locale.setDefault(locale);
		}
	}
}
