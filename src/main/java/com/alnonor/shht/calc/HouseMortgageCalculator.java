/*
 * Calculates a home purchase's loan repayments and its taxes and fees from a unit price, an area,
 * two loan amounts with their annual rates and terms, three yes/no buyer conditions and a
 * repayment method. Builder writes these into the private fields of one calculator, and
 * calculate() reads them. setComm first copies the inputs and every price-based tax and fee into a
 * result. The chosen repayment branch then adds monthly, total and interest figures for each loan
 * and for both loans together. Results use one of two CalcResult subclasses: one keeps a single
 * payment per loan, the other keeps one payment per month. A callback overload runs the same work
 * on a new thread and delivers the result through an Android Handler.
 */
package com.alnonor.shht.calc;

import android.os.Handler;

import com.alnonor.shht.calc.S_PredeterminedValues.AreaRank;
import com.alnonor.shht.calc.S_PredeterminedValues.RepayType;

import java.io.Serializable;

/**
 * Holds the inputs for one calculation; calculate() only reads the fields, so it can be called
 * repeatedly on the same instance with the same outcome.
 */
public class HouseMortgageCalculator {

	// 商贷年利率
	private double commercialMomentRatio;
	// 公积金年利率
	private double accumulationMomentRatio;

	// 商贷贷款年数
	private int commerMortgageYears; // for commercial mortage
	// 公积金贷款年数
	private int accuMortgageYears; // for accmulation fund

	// 商贷金额（原始）
	private int commercialLoan; // for commercial mortage
	// 公积金金额（原始）
	private int accumulationLoan; // for accmulation fund

	// 按揭成数
	private int loanToValue;
	// 当前单价
	private double pricePerSquareMeter;
	// 面积
	private double area;

	/**
	 * Together with the area rank, these three flags select one of eight rate sets for the deed
	 * tax, the operating fee and the income tax.
	 */
	private boolean isFirst;
	private boolean isFor2Years;
	private boolean isOnly;

	// 还款方式
	private RepayType repayMethod;

	/**
	 * Private, so instances come only from Builder.create().
	 */
	private HouseMortgageCalculator() {
	}

	public interface onGetResultListener{
		/**
		 * Receives null when the repayment method is neither of the two handled types.
		 */
		void onGetResult(CalcResult result);
	}
	
	/**
	 * 在后台线程中计算，并通过handler回调结果
	 * 
	 * @param listener
	 * @param handler
	 */
	public void calculate(final onGetResultListener listener, Handler handler) {
		// Each call starts a new thread that runs the synchronous calculate(); the calculation
		// still happens when listener is null, and only the delivery is skipped.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// Final so the inner Runnable can capture it.
				final CalcResult result = calculate();
				if (listener != null) {
					// Posting makes onGetResult run on the handler's looper thread rather than on
					// the worker thread, for example on the UI thread when the handler was created
					// there.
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
	 * 舍位处理、取数值近似值
	 * 
	 * @param value
	 * @return
	 */
	private static double roundValue(double value) {
		// Math.round rounds half up to the nearest whole number and returns a long, which is
		// widened back to double; 8606.64 becomes 8607.0, 2.5 becomes 3.0, and NaN becomes 0.
		return Math.round(value);
	}

	/**
	 * 根据输入的参数、对房屋按揭金额及利率进行计算
	 * @return
	 */
	public CalcResult calculate() {
		// Returns null when repayMethod is neither handled type, including when the Builder never
		// set it. In both branches setComm runs first, so the shared fields are filled before the
		// payment figures.
		final CalcResult result;
		if (repayMethod == RepayType.PrincipalAndInterestEqual) { // 等额本息
			result = new PrincipalAndInterestEqualCalcResult();
			result.setMortageType(RepayType.PrincipalAndInterestEqual);
			setComm(result);

			double temp;
			// Example: a loan of 100000 at 0.06 over 1 year gives about 8606.64, rounded to 8607,
			// so the total pay is 1 × 8607 × 12 = 103284 and the interest is 3284.
			temp = getPayMonthly(commerMortgageYears * 12, commercialLoan, commercialMomentRatio);
			temp = roundValue(temp);
			result.setCommercialMonthlyPay(new double[] { temp });
			// The total is built from the rounded monthly figure, so the rounding difference is
			// multiplied by the month count.
			result.setCommercialTotalPay(commerMortgageYears * temp * 12);
			result.setCommercialInterest(roundValue(result.getCommercialTotalPay() - commercialLoan));

			temp = getPayMonthly(accuMortgageYears * 12, accumulationLoan, accumulationMomentRatio);
			temp = roundValue(temp);
			result.setAccumulationMonthlyPay(new double[] { temp });
			result.setAccumulationTotalPay(accuMortgageYears * temp * 12);
			result.setAccumulationInterest(roundValue(result.getAccumulationTotalPay() - accumulationLoan));

			result.setAggregateTotalPay(result.getCommercialTotalPay() + result.getAccumulationTotalPay());
			result.setAggregateInterest(result.getCommercialInterest() + result.getAccumulationInterest());
			// Each array has one element here, and index 0 is the only entry
			// PrincipalAndInterestEqualCalcResult keeps.
			result.setAggregateMonthlyPay(new double[] { result.getCommercialMonthlyPay()[0] + result.getAccumulationMonthlyPay()[0] });

		} else if (repayMethod == RepayType.PrincipalEqual) { // 等额本金
			result = new PrincipalEqualCalcResult();
			result.setMortageType(RepayType.PrincipalEqual);
			setComm(result);
			// The month count sets the array length; a term of 0 years gives an empty schedule and
			// a total of 0.
			int commerMonthCount = commerMortgageYears * 12;
			double[] commerMonthpay = new double[commerMonthCount];
			double commerTotal = 0;
			for (int i = 0; i < commerMonthCount; i++) {
				// getPayForSomeTerm counts terms from 1, hence i + 1. Each month is rounded before
				// it is added, so the total is the sum of the rounded payments.
				commerMonthpay[i] = getPayForSomeTerm(i + 1, commerMonthCount, commercialLoan, commercialMomentRatio);
				commerMonthpay[i] = roundValue(commerMonthpay[i]);
				commerTotal += commerMonthpay[i];
			}
			result.setCommercialTotalPay(commerTotal);
			result.setCommercialInterest(roundValue(result.getCommercialTotalPay() - commercialLoan));
			result.setCommercialMonthlyPay(commerMonthpay);

			int accumulationMonthCount = accuMortgageYears * 12;
			double[] accumulationMonthPay = new double[accumulationMonthCount];
			double accumulationTotal = 0;
			for (int i = 0; i < accumulationMonthCount; i++) {
				accumulationMonthPay[i] = getPayForSomeTerm(i + 1, accumulationMonthCount, accumulationLoan, accumulationMomentRatio);
				accumulationMonthPay[i] = roundValue(accumulationMonthPay[i]);
				accumulationTotal += accumulationMonthPay[i];
			}
			result.setAccumulationTotalPay(accumulationTotal);
			result.setAccumulationInterest(roundValue(result.getAccumulationTotalPay() - accumulationLoan));
			result.setAccumulationMonthlyPay(accumulationMonthPay);

			// The combined schedule is as long as the longer loan. Example: 240 commercial months
			// and 120 fund months give 240 entries, with the first 120 summed and the rest holding
			// only the commercial payment.
			int aggreCount = 0;
			if (accumulationMonthCount > commerMonthCount) {
				aggreCount = accumulationMonthCount;
			} else {
				aggreCount = commerMonthCount;
			}
			double[] aggreMonthpay = new double[aggreCount];
			// With equal terms this branch runs and its second loop does nothing.
			if (accumulationMonthCount <= commerMonthCount) {
				for (int i = 0; i < accumulationMonthCount; i++) {
					aggreMonthpay[i] = commerMonthpay[i] + accumulationMonthPay[i];
				}
				for (int i = accumulationMonthCount; i < aggreCount; i++) {
					aggreMonthpay[i] = commerMonthpay[i];
				}
			} else {
				for (int i = 0; i < commerMonthCount; i++) {
					aggreMonthpay[i] = commerMonthpay[i] + accumulationMonthPay[i];
				}
				for (int i = commerMonthCount; i < aggreCount; i++) {
					aggreMonthpay[i] = accumulationMonthPay[i];
				}
			}
			// Both aggregates are sums of per-loan figures that are already rounded.
			result.setAggregateTotalPay(result.getCommercialTotalPay() + result.getAccumulationTotalPay());
			result.setAggregateInterest(result.getCommercialInterest() + result.getAccumulationInterest());
			result.setAggregateMonthlyPay(aggreMonthpay);
		} else {
			result = null;
		}
		return result;
	}

	/**
	 * 计算等额本息月均还款金额
	 * @param termMonthCount
	 * @param loanAmount
	 * @param momentRatio
	 * @return
	 */
	private double getPayMonthly(int termMonthCount, int loanAmount, Double momentRatio) {
		double monthPay;
		// Annuity formula P·r·(1+r)^n / ((1+r)^n − 1), where r is the annual rate divided by 12.
		// When termMonthCount or the rate is 0, the expression becomes 0/0, which is NaN, and the
		// caller's roundValue turns that into 0.
		double rateUp = Math.pow(1.0 + momentRatio / 12.0, termMonthCount); // uperPart
		monthPay = loanAmount * momentRatio / 12.0 * rateUp / (rateUp - 1.0);
		return monthPay;
	}

	/**
	 * 计算等额本金还款金额
	 * @param currentTerm
	 * @param termCount
	 * @param loanAmount
	 * @param momentRate
	 * @return
	 */
	private double getPayForSomeTerm(int currentTerm, int termCount, int loanAmount,
			double momentRate) {
		// This is the fraction of principal still owed at the start of the term: term 1 of 12
		// gives 1.0 and term 12 gives 1/12. The cast prevents integer division, which would make
		// the fraction 0 for every term.
		double sumPrincipalLeft = 1.0 - ((double) (currentTerm - 1) / termCount);
		// A fixed principal share plus one month's interest on the remaining principal. For 120000
		// over 12 months at 0.06, term 1 is 10000 + 600 = 10600, term 2 is 10550, term 12 is
		// 10050, and the total is 123900.
		double monthPay = (loanAmount / (double) termCount)
				+ (sumPrincipalLeft * loanAmount * momentRate / 12.0);
		return monthPay;
	}

	/**
	 * Fills the fields both result types share: the raw inputs and each price-based amount. Each
	 * amount is rounded and then cast to int, except the loan amount, which is already an int sum.
	 */
	private void setComm(CalcResult result) {
		// 商业贷款
		result.setLoanCommercial(commercialLoan);
		result.setCommercialRatio(commercialMomentRatio);
		// 公积金贷款
		result.setLoanAccumulation(accumulationLoan);
		result.setAccumulationRatio(accumulationMomentRatio);
		result.setLoanToValue(loanToValue);
		result.setAccuLoanYears(accuMortgageYears);
		result.setCommerLoanYears(commerMortgageYears);
		// Rounding before the cast turns 1234567.5 into 1234568 instead of truncating it. The fee
		// methods below recompute from the unrounded price.
		int fee = (int) roundValue(calcTotalPrice());
		// 房屋总价
		result.setTotalPrice(fee);
		// 首付
		result.setInitPay((int) roundValue(calcInitPay()));
		// 该笔贷款金额
		result.setLoanAmount(calcSumMortgage());
		// 印花费
		result.setStampTax((int) roundValue(calcStampTax()));
		// 契税
		result.setDeedTax((int) roundValue(calcDeedTax()));
		// 运营费
		result.setOperatingCost((int) roundValue(calcOperatingFee()));
		// 所得税
		result.setIncomeTax((int) roundValue(calcIncomeTax()));
		// Adds only the stamp, deed, operating and income amounts, each already rounded; the
		// assessment and certificate costs stay separate.
		result.setSumTaxAndFee(result.getStampTax() + result.getDeedTax()
				+ result.getOperatingCost() + result.getIncomeTax());
		// 评估费
		result.setAssessCost((int) roundValue(calcAssessFeeNormal()));
		// Copied directly from a constant, unlike the price-based cost set just above.
		result.setAssessCostZhiWu(S_PredeterminedValues.ASSESS_FEE_ZHIWU);
		// 证照费
		result.setCertificateCost((int) roundValue(calcCertificateFeeNormal()));
		result.setCertificateCostZhiWu(S_PredeterminedValues.CERTIFICATE_FEE_ZHIWU);

	}

	/**
	 * get total price
	 * @return
	 */
	private double calcTotalPrice() {
		// Unit price times area, for example 10000 × 90 = 900000. Every tax and fee below
		// multiplies this by a rate, and the product is recomputed on each call rather than
		// cached.
		return pricePerSquareMeter * area;
	}

	/**
	 * get deposit, in yuan
	 * @return
	 */
	private double calcInitPay() {
		// Price 900000 minus loans of 600000 gives 300000. Loans above the price clamp the result
		// to 0 instead of leaving it negative.
		double result = calcTotalPrice() - calcSumMortgage();
		if (result < 0) {
			result = 0;
		}
		return result;
	}

	/**
	 * 计算该房屋的贷款总额
	 * @return
	 */
	private int calcSumMortgage() {
		return (commercialLoan + accumulationLoan);
	}

	/**
	 * 计算印花费
	 * @return
	 */
	private double calcStampTax() {
		return calcTotalPrice() * S_PredeterminedValues.STAMP_TAX_RATE;
	}

	/**
	 * 根据面积大小判断该房屋档次
	 * @param area
	 * @return
	 */
	private AreaRank getAreaRank(double area) {
		AreaRank rank;
		// The ranges are half-open: below SQ_LOW is LOW, from SQ_LOW up to but not including
		// SQ_MED is MEDIUM, and everything else is HIGHT.
		if (area < S_PredeterminedValues.SQ_LOW) {
			rank = AreaRank.LOW;
		} else if (area >= S_PredeterminedValues.SQ_LOW && area < S_PredeterminedValues.SQ_MED) {
			rank = AreaRank.MEDIUM;
		} else {
			rank = AreaRank.HIGHT;

		}
		return rank;
	}

	/**
	 * 计算该房屋的契税
	 * @return
	 */
	private double calcDeedTax() {
		// The flags and area are read from fields and passed explicitly; the lookup methods'
		// parameters have the same names and shadow the fields.
		double rate = getDeedTaxRate(isFirst, isFor2Years, isOnly, getAreaRank(area));
		return calcTotalPrice() * rate;
	}

	/**
	 * 计算该房屋的运营费
	 * @return
	 */
	private double calcOperatingFee() {
		double rate = getOperatingCostRate(isFirst, isFor2Years, isOnly, getAreaRank(area));
		return calcTotalPrice() * rate;
	}

	/**
	 * 计算该房屋的所得税
	 * @return
	 */
	private double calcIncomeTax() {
		double rate = getIncomeRate(isFirst, isFor2Years, isOnly, getAreaRank(area));
		return calcTotalPrice() * rate;
	}

	/**
	 * 计算评估费
	 * @return
	 */
	private double calcAssessFeeNormal() {
		return calcTotalPrice() * S_PredeterminedValues.ASSESS_FEE_NORMAL_RATE;
	}

	/**
	 * 计算证照费
	 * @return
	 */
	private double calcCertificateFeeNormal() {
		return calcTotalPrice() * S_PredeterminedValues.CERTIFICATE_FEE_NORMAL_RATE;
	}

	/**
	 * Picks one deed tax rate from the three flags and the area rank. The eight branches cover
	 * every flag combination, and getAreaRank never returns null, so the starting 0 is always
	 * replaced.
	 */
	private double getDeedTaxRate(boolean isFirst, boolean isFor2Years, boolean isOnly, AreaRank areaRank) {
		double useRate = 0;
		if (isFirst && isFor2Years && isOnly) { // 首套 无房 满两年 无贷款
			switch (areaRank) {
			case LOW:
				useRate = S_PredeterminedValues.DEED_TAX_RATE_FTOL;
				break;
			case MEDIUM:
				useRate = S_PredeterminedValues.DEED_TAX_RATE_FTOM;
				break;
			case HIGHT:
				useRate = S_PredeterminedValues.DEED_TAX_RATE_FTOH;
				break;
			}
		} else if (isFirst && isFor2Years && !isOnly) {// 首套 无房 满两年 有贷款

			switch (areaRank) {
			case LOW:
				useRate = S_PredeterminedValues.DEED_TAX_RATE_FTL;
				break;
			case MEDIUM:
				useRate = S_PredeterminedValues.DEED_TAX_RATE_FTM;
				break;
			case HIGHT:
				useRate = S_PredeterminedValues.DEED_TAX_RATE_FTH;
				break;
			}
		} else if (isFirst && !isFor2Years && isOnly) {// 首套 无房 不满两年 无贷款

			switch (areaRank) {
			case LOW:
				useRate = S_PredeterminedValues.DEED_TAX_RATE_FOL;
				break;
			case MEDIUM:
				useRate = S_PredeterminedValues.DEED_TAX_RATE_FOM;
				break;
			case HIGHT:
				useRate = S_PredeterminedValues.DEED_TAX_RATE_FOH;
				break;
			}
		} else if (isFirst && !isFor2Years && !isOnly) {// 首套 无房 不满两年 有贷款
			switch (areaRank) {
			case LOW:
				useRate = S_PredeterminedValues.DEED_TAX_RATE_FL;
				break;
			case MEDIUM:
				useRate = S_PredeterminedValues.DEED_TAX_RATE_FM;
				break;
			case HIGHT:
				useRate = S_PredeterminedValues.DEED_TAX_RATE_FH;
				break;
			}
		} else if (!isFirst && isFor2Years && isOnly) {// 二套 有房 满两年 无贷款
			switch (areaRank) {
			case LOW:
				useRate = S_PredeterminedValues.DEED_TAX_RATE_TOL;
				break;
			case MEDIUM:
				useRate = S_PredeterminedValues.DEED_TAX_RATE_TOM;
				break;
			case HIGHT:
				useRate = S_PredeterminedValues.DEED_TAX_RATE_TOH;
				break;
			}

		} else if (!isFirst && isFor2Years && !isOnly) {// 二套 有房 满两年 有贷款
			switch (areaRank) {
			case LOW:
				useRate = S_PredeterminedValues.DEED_TAX_RATE_TL;
				break;
			case MEDIUM:
				useRate = S_PredeterminedValues.DEED_TAX_RATE_TM;
				break;
			case HIGHT:
				useRate = S_PredeterminedValues.DEED_TAX_RATE_TH;
				break;
			}
		} else if (!isFirst && !isFor2Years && isOnly) {// 二套 有房 不满两年 无贷款
			switch (areaRank) {
			case LOW:
				useRate = S_PredeterminedValues.DEED_TAX_RATE_OL;
				break;
			case MEDIUM:
				useRate = S_PredeterminedValues.DEED_TAX_RATE_OM;
				break;
			case HIGHT:
				useRate = S_PredeterminedValues.DEED_TAX_RATE_OH;
				break;
			}
		} else if (!isFirst && !isFor2Years && !isOnly) {// 二套 有房 不满两年 有贷款
			switch (areaRank) {
			case LOW:
				useRate = S_PredeterminedValues.DEED_TAX_RATE_L;
				break;
			case MEDIUM:
				useRate = S_PredeterminedValues.DEED_TAX_RATE_M;
				break;
			case HIGHT:
				useRate = S_PredeterminedValues.DEED_TAX_RATE_H;
				break;
			}
		}
		return useRate;
	}

	/**
	 * 根据情况取该房屋的运营费率
	 * @param isFirst
	 * @param isFor2Years
	 * @param isOnly
	 * @param areaRank
	 * @return
	 */
	private double getOperatingCostRate(boolean isFirst, boolean isFor2Years, boolean isOnly, AreaRank areaRank) {
		// Same lookup shape as getDeedTaxRate, but with operating fee constants.
		double useRate = 0;
		if (isFirst && isFor2Years && isOnly) { // 首套 无房 满两年 无贷款
			switch (areaRank) {
			case LOW:
				useRate = S_PredeterminedValues.OPERATING_FEE_RATE_FTOL;
				break;
			case MEDIUM:
				useRate = S_PredeterminedValues.OPERATING_FEE_RATE_FTOM;
				break;
			case HIGHT:
				useRate = S_PredeterminedValues.OPERATING_FEE_RATE_FTOH;
				break;
			}
		} else if (isFirst && isFor2Years && !isOnly) { // 首套 无房 满两年 有贷款

			switch (areaRank) {
			case LOW:
				useRate = S_PredeterminedValues.OPERATING_FEE_RATE_FTL;
				break;
			case MEDIUM:
				useRate = S_PredeterminedValues.OPERATING_FEE_RATE_FTM;
				break;
			case HIGHT:
				useRate = S_PredeterminedValues.OPERATING_FEE_RATE_FTH;
				break;
			}
		} else if (isFirst && !isFor2Years && isOnly) {// 首套 无房 不满两年 无贷款

			// In all four branches where isFor2Years is false, every area rank gets the literal
			// 0.05 + 0.006 (0.056), so area has no effect there.
			switch (areaRank) {
			case LOW:
				useRate = 0.05 + 0.006;
				break;
			case MEDIUM:
				useRate = 0.05 + 0.006;
				break;
			case HIGHT:
				useRate = 0.05 + 0.006;
				break;
			}
		} else if (isFirst && !isFor2Years && !isOnly) {// 首套 无房 不满两年 有贷款
			switch (areaRank) {
			case LOW:
				useRate = 0.05 + 0.006;
				break;
			case MEDIUM:
				useRate = 0.05 + 0.006;
				break;
			case HIGHT:
				useRate = 0.05 + 0.006;
				break;
			}
		} else if (!isFirst && isFor2Years && isOnly) {// 二套 有房 满两年 无贷款
			switch (areaRank) {
			case LOW:
				useRate = S_PredeterminedValues.OPERATING_FEE_RATE_TOL;
				break;
			case MEDIUM:
				useRate = S_PredeterminedValues.OPERATING_FEE_RATE_TOM;
				break;
			case HIGHT:
				useRate = S_PredeterminedValues.OPERATING_FEE_RATE_TOH;
				break;
			}

		} else if (!isFirst && isFor2Years && !isOnly) {// 二套 有房 满两年 有贷款
			switch (areaRank) {
			case LOW:
				useRate = S_PredeterminedValues.OPERATING_FEE_RATE_TL;
				break;
			case MEDIUM:
				useRate = S_PredeterminedValues.OPERATING_FEE_RATE_TM;
				break;
			case HIGHT:
				useRate = S_PredeterminedValues.OPERATING_FEE_RATE_TH;
				break;
			}
		} else if (!isFirst && !isFor2Years && isOnly) {// 二套 有房 不满两年 无贷款
			switch (areaRank) {
			case LOW:
				useRate = 0.05 + 0.006;
				break;
			case MEDIUM:
				useRate = 0.05 + 0.006;
				break;
			case HIGHT:
				useRate = 0.05 + 0.006;
				break;
			}
		} else if (!isFirst && !isFor2Years && !isOnly) {// 二套 有房 不满两年 有贷款
			switch (areaRank) {
			case LOW:
				useRate = 0.05 + 0.006;
				break;
			case MEDIUM:
				useRate = 0.05 + 0.006;
				break;
			case HIGHT:
				useRate = 0.05 + 0.006;
				break;
			}
		}
		return useRate;
	}

	/**
	 * 根据条件取后所得税所适应的费率
	 * @param isFirst
	 * @param isFor2Years
	 * @param isOnly
	 * @param areaRank
	 * @return
	 */
	private double getIncomeRate(boolean isFirst, boolean isFor2Years, boolean isOnly, AreaRank areaRank) {
		// Same lookup shape as getDeedTaxRate, but with income tax constants.
		double useRate = 0;
		if (isFirst && isFor2Years && isOnly) { // 首套 无房 满两年 无贷款
			switch (areaRank) {
			case LOW:
				useRate = S_PredeterminedValues.INCOME_RATE_FTOL;
				break;
			case MEDIUM:
				useRate = S_PredeterminedValues.INCOME_RATE_FTOM;
				break;
			case HIGHT:
				useRate = S_PredeterminedValues.INCOME_RATE_FTOH;
				break;
			}
		} else if (isFirst && isFor2Years && !isOnly) {// 首套 无房 满两年 有贷款

			switch (areaRank) {
			case LOW:
				useRate = S_PredeterminedValues.INCOME_RATE_FTL;
				break;
			case MEDIUM:
				useRate = S_PredeterminedValues.INCOME_RATE_FTM;
				break;
			case HIGHT:
				useRate = S_PredeterminedValues.INCOME_RATE_FTH;
				break;
			}
		} else if (isFirst && !isFor2Years && isOnly) {// 首套 无房 不满两年 无贷款

			switch (areaRank) {
			case LOW:
				useRate = S_PredeterminedValues.INCOME_RATE_FOL;
				break;
			case MEDIUM:
				useRate = S_PredeterminedValues.INCOME_RATE_FOM;
				break;
			case HIGHT:
				useRate = S_PredeterminedValues.INCOME_RATE_FOH;
				break;
			}
		} else if (isFirst && !isFor2Years && !isOnly) {// 首套 无房 不满两年 有贷款
			switch (areaRank) {
			case LOW:
				useRate = S_PredeterminedValues.INCOME_RATE_FL;
				break;
			case MEDIUM:
				useRate = S_PredeterminedValues.INCOME_RATE_FM;
				break;
			case HIGHT:
				useRate = S_PredeterminedValues.INCOME_RATE_FH;
				break;
			}
		} else if (!isFirst && isFor2Years && isOnly) {// 二套 有房 满两年 无贷款
			switch (areaRank) {
			case LOW:
				useRate = S_PredeterminedValues.INCOME_RATE_TOL;
				break;
			case MEDIUM:
				useRate = S_PredeterminedValues.INCOME_RATE_TOM;
				break;
			case HIGHT:
				useRate = S_PredeterminedValues.INCOME_RATE_TOH;
				break;
			}

		} else if (!isFirst && isFor2Years && !isOnly) {// 二套 有房 满两年 有贷款
			switch (areaRank) {
			case LOW:
				useRate = S_PredeterminedValues.INCOME_RATE_TL;
				break;
			case MEDIUM:
				useRate = S_PredeterminedValues.INCOME_RATE_TM;
				break;
			case HIGHT:
				useRate = S_PredeterminedValues.INCOME_RATE_TH;
				break;
			}
		} else if (!isFirst && !isFor2Years && isOnly) {// 二套 有房 不满两年 无贷款
			switch (areaRank) {
			case LOW:
				useRate = S_PredeterminedValues.INCOME_RATE_OL;
				break;
			case MEDIUM:
				useRate = S_PredeterminedValues.INCOME_RATE_OM;
				break;
			case HIGHT:
				useRate = S_PredeterminedValues.INCOME_RATE_OH;
				break;
			}
		} else if (!isFirst && !isFor2Years && !isOnly) {// 二套 有房 不满两年 有贷款
			switch (areaRank) {
			case LOW:
				useRate = S_PredeterminedValues.INCOME_RATE_L;
				break;
			case MEDIUM:
				useRate = S_PredeterminedValues.INCOME_RATE_M;
				break;
			case HIGHT:
				useRate = S_PredeterminedValues.INCOME_RATE_H;
				break;
			}
		}
		return useRate;
	}

	/**
	 * 根据单价、面积和成数计算该房屋的商贷金额
	 * @param pricePerSquareMeter
	 * @param area
	 * @param mortgageRate
	 * @return
	 */
	public static double calcRawCommercialLoan(double pricePerSquareMeter, double area, int mortgageRate) {
		// mortgageRate is in tenths, so 7 means 70%: 10000 × 90 × 7 / 10 = 630000. Being static,
		// it can be called before any calculator exists; it returns a double, while
		// setCommercialLoan takes an int.
		return (pricePerSquareMeter * area * mortgageRate / 10.0);
	}

	/**
	 * 房屋贷款及税费计算结果
	 *
	 */
	public abstract static class CalcResult implements Serializable {

		private static final long serialVersionUID = -4976618425936428432L;

		/**
		 * setComm and the repayment branches in calculate() fill these fields; the monthly arrays
		 * are left to subclasses, which decide how many values to keep.
		 */
		private RepayType mortageType;
		/**
		 * Totals and interest are whole numbers stored as doubles, because every addend has passed
		 * through roundValue.
		 */
		private double commercialTotalPay;
		private double accumulationTotalPay;

		private double commercialInterest;
		private double accumulationInterest;

		private double aggregateTotalPay;
		private double aggregateInterest;

		// 商业贷款的年利率
		private double commercialRatio;
		// 商业贷款的额度
		private int loanCommercial;

		// 公积金贷款的年利率
		private double accumulationRatio;
		// 公积金贷款的额度
		private int loanAccumulation;

		// 按揭成数
		private int loanToValue;
		// 公积金贷款年数
		private int accuLoanYears;
		// 商贷贷款年数
		private int commerLoanYears;
		// 房屋总价
		private int totalPrice;
		// 首付。
		private int initPay;
		// 贷款金额
		private int loanAmount;
		// 印花税费
		private int stampTax;
		// 契税
		private int deedTax;
		// 运营费
		private int operatingCost;
		// 所得税
		private int incomeTax;
		// 税费合计
		private int SumTaxAndFee;
		// 评估费
		private int assessCost;
		// 评估费（固定金额）
		private int assessCostZhiWu;
		// 证照费
		private int certificateCost;
		// 证照费（固定金额）
		private int certificateCostZhiWu;

		public RepayType getMortageType() {
			return mortageType;
		}

		public void setMortageType(RepayType mortageType) {
			this.mortageType = mortageType;
		}

		public int getLoanCommercial() {
			return loanCommercial;
		}

		public void setLoanCommercial(int loanCommercial) {
			this.loanCommercial = loanCommercial;
		}

		public double getCommercialRatio() {
			return commercialRatio;
		}

		public void setCommercialRatio(double commercialRatio) {
			this.commercialRatio = commercialRatio;
		}

		public int getLoanAccumulation() {
			return loanAccumulation;
		}

		public void setLoanAccumulation(int loanAccumulation) {
			this.loanAccumulation = loanAccumulation;
		}

		public double getAccumulationRatio() {
			return accumulationRatio;
		}

		public void setAccumulationRatio(double accumulationRatio) {
			this.accumulationRatio = accumulationRatio;
		}

		public int getLoanToValue() {
			return loanToValue;
		}

		public void setLoanToValue(int loanToValue) {
			this.loanToValue = loanToValue;
		}

		public int getAccuLoanYears() {
			return accuLoanYears;
		}

		public void setAccuLoanYears(int accuLoanYears) {
			this.accuLoanYears = accuLoanYears;
		}

		public int getCommerLoanYears() {
			return commerLoanYears;
		}

		public void setCommerLoanYears(int commerLoanYears) {
			this.commerLoanYears = commerLoanYears;
		}

		public int getTotalPrice() {
			return totalPrice;
		}

		public void setTotalPrice(int totalPrice) {
			this.totalPrice = totalPrice;
		}

		public int getInitPay() {
			return initPay;
		}

		public void setInitPay(int initPay) {
			this.initPay = initPay;
		}

		public int getLoanAmount() {
			return loanAmount;
		}

		public void setLoanAmount(int loanAmount) {
			this.loanAmount = loanAmount;
		}

		public int getStampTax() {
			return stampTax;
		}

		public void setStampTax(int stampTax) {
			this.stampTax = stampTax;
		}

		public int getDeedTax() {
			return deedTax;
		}

		public void setDeedTax(int deedTax) {
			this.deedTax = deedTax;
		}

		public int getOperatingCost() {
			return operatingCost;
		}

		public void setOperatingCost(int operatingCost) {
			this.operatingCost = operatingCost;
		}

		public int getIncomeTax() {
			return incomeTax;
		}

		public void setIncomeTax(int incomeTax) {
			this.incomeTax = incomeTax;
		}

		public int getSumTaxAndFee() {
			return SumTaxAndFee;
		}

		public void setSumTaxAndFee(int sumTaxAndFee) {
			SumTaxAndFee = sumTaxAndFee;
		}

		public int getAssessCost() {
			return assessCost;
		}

		public void setAssessCost(int assessCost) {
			this.assessCost = assessCost;
		}

		public int getAssessCostZhiWu() {
			return assessCostZhiWu;
		}

		public void setAssessCostZhiWu(int assessCostZhiWu) {
			this.assessCostZhiWu = assessCostZhiWu;
		}

		public int getCertificateCost() {
			return certificateCost;
		}

		public void setCertificateCost(int certificateCost) {
			this.certificateCost = certificateCost;
		}

		public int getCertificateCostZhiWu() {
			return certificateCostZhiWu;
		}

		public void setCertificateCostZhiWu(int certificateCostZhiWu) {
			this.certificateCostZhiWu = certificateCostZhiWu;
		}

		public double getCommercialInterest() {
			return commercialInterest;
		}

		public void setCommercialInterest(double commercialInterest) {
			this.commercialInterest = commercialInterest;
		}

		public double getCommercialTotalPay() {
			return commercialTotalPay;
		}

		public void setCommercialTotalPay(double commercialTotalPay) {
			this.commercialTotalPay = commercialTotalPay;
		}

		public double getAccumulationInterest() {
			return accumulationInterest;
		}

		public void setAccumulationInterest(double accumulationInterest) {
			this.accumulationInterest = accumulationInterest;
		}

		public double getAccumulationTotalPay() {
			return accumulationTotalPay;
		}

		public void setAccumulationTotalPay(double accumulationTotalPay) {
			this.accumulationTotalPay = accumulationTotalPay;
		}

		public double getAggregateInterest() {
			return aggregateInterest;
		}

		public void setAggregateInterest(double aggregateInterest) {
			this.aggregateInterest = aggregateInterest;
		}

		public double getAggregateTotalPay() {
			return aggregateTotalPay;
		}

		public void setAggregateTotalPay(double aggregateTotalPay) {
			this.aggregateTotalPay = aggregateTotalPay;
		}

		/**
		 * PrincipalEqualCalcResult returns one entry per month, while
		 * PrincipalAndInterestEqualCalcResult returns a single entry.
		 */
		public abstract double[] getAccumulationMonthlyPay();

		public abstract double[] getAggregateMonthlyPay();

		public abstract double[] getCommercialMonthlyPay();

		public abstract void setAccumulationMonthlyPay(double[] accumulationMonthlyPay);

		public abstract void setAggregateMonthlyPay(double[] aggregateMonthlyPay);

		public abstract void setCommercialMonthlyPay(double[] commercialMonthlyPay);

	}

	/**
	 * 等额本金计算结果，每期还款金额各不相同
	 *
	 */
	public static class PrincipalEqualCalcResult extends CalcResult {

		private static final long serialVersionUID = 1367634207522495444L;
		/**
		 * Stored and returned by reference, so changes a caller makes to a returned array appear
		 * in this result.
		 */
		private double[] commercialMonthlyPay;
		private double[] accumulationMonthlyPay;
		private double[] aggregateMonthlyPay;

		@Override
		public double[] getAggregateMonthlyPay() {
			return aggregateMonthlyPay;
		}

		@Override
		public void setAggregateMonthlyPay(double[] aggregateMonthlyPay) {
			this.aggregateMonthlyPay = aggregateMonthlyPay;
		}

		@Override
		public double[] getCommercialMonthlyPay() {
			return commercialMonthlyPay;
		}

		@Override
		public void setCommercialMonthlyPay(double[] commercialMonthlyPay) {
			this.commercialMonthlyPay = commercialMonthlyPay;
		}

		@Override
		public double[] getAccumulationMonthlyPay() {
			return accumulationMonthlyPay;
		}

		@Override
		public void setAccumulationMonthlyPay(double[] accumulationMonthlyPay) {
			this.accumulationMonthlyPay = accumulationMonthlyPay;
		}

	}

	/**
	 * 等额本息计算结果，每期还款金额相同，只保存一个值
	 *
	 */
	public static class PrincipalAndInterestEqualCalcResult extends CalcResult {

		private static final long serialVersionUID = -674046749290075824L;

		/**
		 * Each get builds a fresh one-element array, so writing into the returned array does not
		 * change the stored value.
		 */
		@Override
		public double[] getAggregateMonthlyPay() {
			return new double[] { aggregateMonthlyPay };
		}

		@Override
		public void setAggregateMonthlyPay(double[] aggregateMonthlyPay) {
			// Only index 0 is kept; an empty array throws ArrayIndexOutOfBoundsException.
			this.aggregateMonthlyPay = aggregateMonthlyPay[0];
		}

		@Override
		public double[] getCommercialMonthlyPay() {
			return new double[] { commercialMonthlyPay };
		}

		@Override
		public void setCommercialMonthlyPay(double[] commercialMonthlyPay) {
			this.commercialMonthlyPay = commercialMonthlyPay[0];
		}

		@Override
		public double[] getAccumulationMonthlyPay() {
			return new double[] { accumulationMonthlyPay };
		}

		@Override
		public void setAccumulationMonthlyPay(double[] accumulationMonthlyPay) {
			this.accumulationMonthlyPay = accumulationMonthlyPay[0];
		}

		/**
		 * Scalars, because this repayment method pays the same amount every month.
		 */
		private double commercialMonthlyPay;
		private double accumulationMonthlyPay;
		private double aggregateMonthlyPay;
	}

	public static class Builder {
		/**
		 * One calculator per Builder: every setter writes straight into it, and create() returns
		 * that same instance, so setters called after create() still change it.
		 */
		HouseMortgageCalculator calculator = new HouseMortgageCalculator();

		public Builder() {
		}

		/**
		 * Takes a boxed Double that is unboxed on assignment; passing null throws
		 * NullPointerException.
		 */
		public Builder setUnitPrice(Double unitPrice) {
			calculator.pricePerSquareMeter = unitPrice;
			return this;
		}

		public Builder setArea(Double area) {
			calculator.area = area;
			return this;
		}

		/**
		 * An annual rate as a fraction; the payment formulas divide it by 12, so 0.06 means 0.5% a
		 * month.
		 */
		public Builder setCommercialRate(double rate) {
			calculator.commercialMomentRatio = rate;
			return this;
		}

		/**
		 * The principal as an int; calculate() subtracts it from the total pay to get the interest
		 * and adds it to the other loan to get the loan amount.
		 */
		public Builder setCommercialLoan(int loan) {
			calculator.commercialLoan = loan;
			return this;
		}

		public Builder setAccumulationRate(double rate) {
			calculator.accumulationMomentRatio = rate;
			return this;
		}

		public Builder setAccumulatinLoan(int loan) {
			calculator.accumulationLoan = loan;
			return this;
		}

		/**
		 * Only copied into the result by setComm; no calculation here reads it.
		 */
		public Builder setMortgageRate(int mortgageRate) {
			calculator.loanToValue = mortgageRate;
			return this;
		}

		/**
		 * Whole years; calculate() multiplies by 12 for the month count, which also sizes the
		 * per-month arrays.
		 */
		public Builder setAccuMortgageYears(int years) {
			calculator.accuMortgageYears = years;
			return this;
		}
		
		public Builder setCommerMortgageYears(int years) {
			calculator.commerMortgageYears = years;
			return this;
		}

		/**
		 * Combined with setHas2Years and setIsOnly, this selects one of eight rate sets for the
		 * deed, operating and income amounts.
		 */
		public Builder setIsFirst(boolean isFirst) {
			calculator.isFirst = isFirst;
			return this;
		}
		
		public Builder setHas2Years(boolean has2Years) {
			calculator.isFor2Years = has2Years;
			return this;
		}

		public Builder setIsOnly(boolean isOnly) {
			calculator.isOnly = isOnly;
			return this;
		}

		/**
		 * Leaving this unset, or passing any other type, makes calculate() return null.
		 */
		public Builder setRepayMethod(RepayType repayType) {
			calculator.repayMethod = repayType;
			return this;
		}

		/**
		 * Nothing is validated here; numeric fields that were never set stay 0.
		 */
		public HouseMortgageCalculator create() {
			return calculator;
		}
	}

}
