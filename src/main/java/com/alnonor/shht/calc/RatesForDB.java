/*
 * Seeds the local rate table with four named rate rows. It also maps a loan type and a term in
 * years to the column that holds its rate. Each row's commercial rates are the base rates times
 * that row's multiple, rounded; the accumulation rates are copied unchanged.
 */
package com.alnonor.shht.calc;

import com.alnonor.shht.calc.S_PredeterminedValues.LoanType;
import com.alnonor.shht.database.dao.LoanRateForCalcDao;
import com.alnonor.shht.database.table.LoanRateForCalc;

import java.util.List;

/**
 * 本地利率表 (loan_rate)：每行一种利率名称，按贷款类型与期限分列，单位为百分数。
 */
public class RatesForDB {

	// 基准年利率(%)：商贷 1年以内、1至3年、3至5年、5年以上；公积金 5年以内、5年以上
	private static final double[] COMMERCIAL_BASE = { 4.35, 4.75, 4.75, 4.90 };
	private static final double[] ACCUMULATION_BASE = { 2.75, 3.25 };

	// 利率名称及其对商贷基准利率的倍数；公积金贷款不打折
	private static final String[] NAMES = { "基准利率", "基准利率7折", "基准利率85折", "基准利率1.1倍" };
	/**
	 * TIMES[i] belongs to NAMES[i], so both arrays must keep the same length and order.
	 */
	private static final double[] TIMES = { 1.0, 0.7, 0.85, 1.1 };

	/**
	 * 表为空时写入各行，id 依次为 1、2……，与利率名称的顺序一致
	 */
	public static void initRatesForDb() {
		List<LoanRateForCalc> rates = LoanRateForCalcDao.getAll();
		// Seeding runs only when getAll gives null or an empty list, so calling this on every
		// start adds no duplicate rows.
		if (rates != null && rates.size() > 0) {
			return;
		}
		for (int i = 0; i < NAMES.length; i++) {
			LoanRateForCalc rate = new LoanRateForCalc();
			rate.setName(NAMES[i]);
			rate.setCommRate1(round(COMMERCIAL_BASE[0] * TIMES[i]));
			rate.setCommRate2(round(COMMERCIAL_BASE[1] * TIMES[i]));
			rate.setCommRate3(round(COMMERCIAL_BASE[2] * TIMES[i]));
			rate.setCommRate4(round(COMMERCIAL_BASE[3] * TIMES[i]));
			rate.setAccuRate1(ACCUMULATION_BASE[0]);
			rate.setAccuRate2(ACCUMULATION_BASE[1]);
			LoanRateForCalcDao.save(rate);
		}
	}

	private static double round(double rate) {
		// Rounds to four decimals. For example, 4.90 * 1.1 comes out as a double just off 5.39 and
		// is stored as 5.39, while 4.35 * 0.85 = 3.6975 stays as it is.
		return Math.round(rate * 10000) / 10000.0;
	}

	/**
	 * 贷款类型与年数对应的列名；没有对应的列时为 null
	 */
	public static String getColumnName(LoanType loanType, int loanYears) {
		// Terms under one year have no column.
		if (loanYears < 1) {
			return null;
		}
		if (loanType == LoanType.COMMERCIAL) {
			if (loanYears <= 1) {
				return "commercial_rate1";
			} else if (loanYears <= 3) {
				return "commercial_rate2";
			} else if (loanYears <= 5) {
				return "commercial_rate3";
			}
			return "commercial_rate4";
		} else if (loanType == LoanType.ACCUMULATION) {
			// Accumulation loans have two bands, up to 5 years and beyond; any other loan type
			// gets null.
			return loanYears <= 5 ? "accumulation_rate1" : "accumulation_rate2";
		}
		return null;
	}
}
