package com.alnonor.shht.calc;

import static org.junit.Assert.assertEquals;

import com.alnonor.shht.calc.AheadRepayCalculator.CalcResult;
import com.alnonor.shht.calc.S_PredeterminedValues.LoanType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 120000 yuan over 1 year at 12% a year, so the monthly rate r is 1% and there are 12 terms; the
 * first repayment is 2012-01 and the prepayment month 2012-04, so 3 terms are already paid.
 * Expected figures, worked out by hand with a calculator:
 * monthly pay M = 120000 * r * 1.01^12 / (1.01^12 - 1) = 10661.85;
 * principal left after 3 terms B3 = 120000 * 1.01^3 - M * (1.01^3 - 1) / r = 91329.63
 * (step by step: 110538.15, 100981.68, 91329.63), so the interest paid is 3M - (120000 - B3) = 3315.20;
 * owed after the prepayment month's own payment: B3 * 1.01 - M = 81581.08.
 * Interest saved = 12M - (what is paid in all with the prepayment).
 */
@RunWith(RobolectricTestRunner.class)
public class AheadRepayCalculatorTest {

	private static CalcResult calc(boolean payoffOnce, int prePay, boolean shrinkTerms) {
		return new AheadRepayCalculator.Builder().setFirstPayYear(2012).setFirstPayMonth(1)
				.setAheadPayYear(2012).setAheadPayMonth(4).setLoanType(LoanType.COMMERCIAL)
				.setLoanYears(1).setRate(0.12).setTotalLoan(120000).setPayoffOnce(payoffOnce)
				.setPrePay(prePay).setShrinkTerms(shrinkTerms).create().calculate();
	}

	@Test
	public void payingOffAtOnceClearsTheLoanInThatMonth() {
		CalcResult r = calc(true, 0, true);
		assertEquals(10661.85, r.getMonthPay(), 0.01);
		assertEquals(12, r.getDeadlineOriginal());
		assertEquals(3, r.getPaidAlready());
		assertEquals(3315.20, r.getInterestPaid(), 0.01);
		// M + 81581.08
		assertEquals(92242.93, r.getCurMonthPay(), 0.01);
		assertEquals(0, r.getMPayFromNext(), 0);
		assertEquals(0, r.getDeadlineNew());
		// 12M - (3M + 92242.93)
		assertEquals(3713.76, r.getInterestSave(), 0.01);
	}

	@Test
	public void partPrepaymentLowersThePaymentOrShortensTheTerm() {
		// 30000 more in April leaves 81581.08 - 30000 = 51581.08 owed.
		CalcResult lower = calc(false, 30000, false);
		assertEquals(10661.85 + 30000, lower.getCurMonthPay(), 0.01);
		// the same 8 terms left: 51581.08 * r * 1.01^8 / (1.01^8 - 1)
		assertEquals(8, lower.getDeadlineNew());
		assertEquals(6741.15, lower.getMPayFromNext(), 0.01);
		// 12M - (4M + 30000 + 8 * 6741.15)
		assertEquals(1365.67, lower.getInterestSave(), 0.01);

		CalcResult shorter = calc(false, 30000, true);
		// terms at most M a month: -ln(1 - 51581.08 * r / M) / ln(1.01) = 4.98, so 5 terms of
		// 51581.08 * r * 1.01^5 / (1.01^5 - 1)
		assertEquals(5, shorter.getDeadlineNew());
		assertEquals(10627.75, shorter.getMPayFromNext(), 0.01);
		// 12M - (4M + 30000 + 5 * 10627.75)
		assertEquals(2156.06, shorter.getInterestSave(), 0.01);
	}
}
