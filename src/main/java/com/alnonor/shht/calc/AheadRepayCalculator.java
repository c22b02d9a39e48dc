/*
 * Computes the effect of repaying a level-payment loan early. A Builder fills the private fields,
 * and create hands back that same instance. calculate() then derives the original payment, the
 * terms already paid and the remaining balance with closed-form annuity formulas. It either clears
 * the balance, or takes prePay off it and re-amortises the rest. The overload with a listener runs
 * the same computation on a new thread and posts the result through the given Handler.
 */
package com.alnonor.shht.calc;

import android.os.Handler;

import com.alnonor.shht.calc.S_PredeterminedValues.LoanType;

import java.io.Serializable;

/**
 * 提前还款计算：原贷款按等额本息（月利率 = 年利率 / 12）偿还，从第一次还款的年月起每月一期。
 * 预计提前还款的那个月照常还当月月供，再一次性还清剩余本金，或另还一笔 prePay：
 * 缩短期限时月供大致不变、期数减少，否则期数不变、月供减少。
 */
public class AheadRepayCalculator {

	/**
	 * Each year and month pair becomes a month count as year*12+month, so months work 1-based or
	 * 0-based as long as both pairs use the same base.
	 */
	private int firstPayYear;
	private int firstPayMonth;
	private int aheadPayYear;
	private int aheadPayMonth;
	// 贷款类型：利率已按它取得，计算本身不再区分
	private LoanType loanType;
	// 原贷款年数
	private int loanYears;
	// 是否一次性全部还清
	private boolean isPayoffOnce;
	// 部分提前还款的金额（元）
	private int prePay;
	// 年利率（小数，如 0.049）
	private double rate;
	// 部分提前还款后是缩短期限（true）还是减少月供（false）
	private boolean isShrinkTerms;
	// 贷款总额（元）
	private int totalLoan;

	/**
	 * Instances are made only through Builder.
	 */
	private AheadRepayCalculator() {
	}

	public interface onGetResultListener {
		void onGetResult(CalcResult result);
	}

	/**
	 * 在后台线程中计算，并通过handler回调结果
	 */
	public void calculate(final onGetResultListener listener, final Handler handler) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				// calculate() reads the fields without locking, so they must not change while this
				// thread runs.
				final CalcResult result = calculate();
				if (listener != null) {
					// With a null listener the result is computed and dropped; when a listener is
					// given, the handler must be non-null.
					handler.post(new Runnable() {

						@Override
						public void run() {
							listener.onGetResult(result);
						}
					});
				}
			}
		}).start();
	}

	/**
	 * 等额本息的月供
	 */
	private static double getPayMonthly(double loan, double monthRate, int terms) {
		// Annuity payment L*r*(1+r)^n/((1+r)^n-1). For example, 100000 at r = 0.004 over 12 terms
		// comes to about 8552 a month. A zero rate gives 0/0, which is NaN.
		double rateUp = Math.pow(1.0 + monthRate, terms);
		return loan * monthRate * rateUp / (rateUp - 1.0);
	}

	public CalcResult calculate() {
		// The rate is a yearly fraction, so 0.049 becomes about 0.004083 per month.
		double monthRate = rate / 12.0;
		int terms = loanYears * 12;
		double monthPay = getPayMonthly(totalLoan, monthRate, terms);
		// 提前还款当月之前已还的期数；早于第一次还款算作第一期，晚于最后一期算作最后一期
		int paid = (aheadPayYear - firstPayYear) * 12 + (aheadPayMonth - firstPayMonth);
		// Example: a first payment in month 3 of year Y and early repayment in month 1 of year Y+1
		// gives 12 - 2 = 10 terms paid. The clamp keeps at least the final term inside the
		// early-repayment month.
		paid = Math.max(0, Math.min(paid, terms - 1));
		// 已还 paid 期后的剩余本金
		double rateUp = Math.pow(1.0 + monthRate, paid);
		// Balance after k payments is L(1+r)^k minus the future value of k payments; with k = 0 it
		// is the whole loan.
		double principalLeft = totalLoan * rateUp - monthPay * (rateUp - 1.0) / monthRate;

		CalcResult result = new CalcResult();
		result.monthPay = monthPay;
		result.deadlineOriginal = terms;
		result.paidAlready = paid;
		// Interest paid so far is the total of the payments made minus the principal they retired.
		result.interestPaid = monthPay * paid - (totalLoan - principalLeft);
		// 当月照常还款后尚欠的本金
		double owed = principalLeft * (1.0 + monthRate) - monthPay;
		// A prePay that covers what is still owed after this month's payment also pays the loan
		// off, leaving no terms and no monthly payment.
		if (isPayoffOnce || prePay >= owed) {
			result.curMonthPay = monthPay + owed;
			result.mPayFromNext = 0;
			result.deadlineNew = 0;
		} else {
			// rest is the balance left after both the normal payment and the extra prePay.
			double rest = owed - prePay;
			result.curMonthPay = monthPay + prePay;
			if (isShrinkTerms) {
				// 月供不超过原月供所需的最少期数，再按此期数重算月供
				result.deadlineNew = (int) Math.ceil(-Math.log(1.0 - rest * monthRate / monthPay)
						/ Math.log(1.0 + monthRate));
			} else {
				// The term is kept: the terms remaining minus the current month. For example, 360
				// terms with 10 paid leaves 349.
				result.deadlineNew = terms - paid - 1;
			}
			// The payment over the new term count. When shrinking terms it is at most the old
			// payment, because the term count was rounded up.
			result.mPayFromNext = getPayMonthly(rest, monthRate, result.deadlineNew);
		}
		// 两种还法还的本金相同，总还款之差即省下的利息
		result.interestSave = monthPay * terms
				- (monthPay * paid + result.curMonthPay + result.mPayFromNext * result.deadlineNew);
		return result;
	}

	/**
	 * 计算结果，金额单位为元
	 */
	public static class CalcResult implements Serializable {
		private static final long serialVersionUID = 1L;

		// 原月供
		private double monthPay;
		// 原还款期数
		private int deadlineOriginal;
		// 已还期数
		private int paidAlready;
		// 已还利息
		private double interestPaid;
		// 提前还款当月的还款额
		private double curMonthPay;
		// 下月起的月供
		private double mPayFromNext;
		// 节省的利息
		private double interestSave;
		// 剩余还款期数
		private int deadlineNew;

		public double getMonthPay() {
			return monthPay;
		}

		public int getDeadlineOriginal() {
			return deadlineOriginal;
		}

		public int getPaidAlready() {
			return paidAlready;
		}

		public double getInterestPaid() {
			return interestPaid;
		}

		public double getCurMonthPay() {
			return curMonthPay;
		}

		public double getMPayFromNext() {
			return mPayFromNext;
		}

		public double getInterestSave() {
			return interestSave;
		}

		public int getDeadlineNew() {
			return deadlineNew;
		}
	}

	/**
	 * Each setter writes straight into one calculator; any field left unset stays 0 or false.
	 */
	public static class Builder {
		AheadRepayCalculator calculator = new AheadRepayCalculator();

		public Builder() {
		}

		public Builder setFirstPayYear(int year) {
			calculator.firstPayYear = year;
			return this;
		}

		public Builder setFirstPayMonth(int month) {
			calculator.firstPayMonth = month;
			return this;
		}

		public Builder setAheadPayYear(int year) {
			calculator.aheadPayYear = year;
			return this;
		}

		public Builder setAheadPayMonth(int month) {
			calculator.aheadPayMonth = month;
			return this;
		}

		public Builder setLoanType(LoanType loanType) {
			calculator.loanType = loanType;
			return this;
		}

		public Builder setLoanYears(int years) {
			calculator.loanYears = years;
			return this;
		}

		public Builder setPayoffOnce(boolean isPayoffOnce) {
			calculator.isPayoffOnce = isPayoffOnce;
			return this;
		}

		public Builder setPrePay(int prePay) {
			calculator.prePay = prePay;
			return this;
		}

		public Builder setRate(double rate) {
			calculator.rate = rate;
			return this;
		}

		public Builder setShrinkTerms(boolean isShrinkTerms) {
			calculator.isShrinkTerms = isShrinkTerms;
			return this;
		}

		public Builder setTotalLoan(int totalLoan) {
			calculator.totalLoan = totalLoan;
			return this;
		}

		/**
		 * Returns the same instance every time, so setter calls made later still change it.
		 */
		public AheadRepayCalculator create() {
			return calculator;
		}
	}
}
