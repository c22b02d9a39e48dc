/*
 * Holds the fixed inputs for the loan and housing-tax calculator. These are preset dates and
 * amounts, allowed ranges for loan-to-value, loan years and holding years, tax and fee rates, and
 * enums for repayment method, area band and loan type. The rate tables are flat constants whose
 * names end in L, M or H, with letter prefixes picking a variant. LoanType links each calculator
 * loan type to the S_LoanType string that RatioSelectionUtil sends in web rate requests.
 */
package com.alnonor.shht.calc;

import com.alnonor.shht.constant.S_LoanType;

/**
 * 计算器常量值
 *
 */
public class S_PredeterminedValues {

	/**
	 * The preset years here and in AHEAD_YEAR_PRE lie inside the MIN_DATE_YEAR to MAX_DATE_YEAR
	 * range declared below.
	 */
	public static final int FIRST_YEAR_PRE = 2012;

	/**
	 * The two preset months share the same value, just as the two preset years do.
	 */
	public static final int FIRST_MONTH_PRE = 1;

	public static final int AHEAD_YEAR_PRE = 2012;

	public static final int AHEAD_MONTH_PRE = 1;

	/**
	 * TOTAL_LOAN_PRE, DEFAULT_AREA and DEFAULT_UNIT_PRICE all start at 0.
	 */
	public static final int TOTAL_LOAN_PRE = 0;

	/**
	 * Equals DEFAULT_MORTGAGE_YEARS and lies inside MIN_LOAN_YEARS to MAX_LOAN_YEARS, which is 1
	 * to 30. DEFAULT_LOAN_TO_VALUE of 7 is likewise one of the LOAN_TO_VALUES entries 2 to 9.
	 */
	public static final int TERMS_PRE = 20;

	/**
	 * 默认贷款成数
	 */
	public static final int DEFAULT_LOAN_TO_VALUE = 7;

	/**
	 * 年份最小值
	 */
	public static final int MIN_DATE_YEAR = 2000;
	/**
	 * 年份最大值
	 */
	public static final int MAX_DATE_YEAR = 2050;

	/**
	 * 贷款期年（默认20），单位年
	 */
	public static final int DEFAULT_MORTGAGE_YEARS = 20;

	/**
	 * 默认面积
	 */
	public static final int DEFAULT_AREA = 0;

	/**
	 * 默认单位价格
	 */
	public static final int DEFAULT_UNIT_PRICE = 0;

	/**
	 * 面积分档界限
	 */
	public static final int SQ_LOW = 90;
	/**
	 * SQ_LOW and SQ_MED are the two band limits, 90 and 144. Two limits give three bands, which
	 * matches the number of AreaRank values.
	 */
	public static final int SQ_MED = 144;

	public static final boolean IS_ROW_LOAN_INT = true;
	public static final boolean IS_RESULT_TRUNCATE = true;
	/**
	 * 每月还款的默认小数位数
	 */
	public static final int MONTHLY_PAY_FRACTINANL_DIGITS = 0;
	/**
	 * 输入1的小数位数
	 */
	public static final int INPUT1_FRACTIONAL_DIGITS = 1;

	/**
	 * 贷款成数数组
	 */
	public static final int[] LOAN_TO_VALUES = new int[] { 2, 3, 4, 5, 6, 7, 8,
			9 };
	/**
	 * 贷款成数最小值
	 */
	public static final int MIN_LOAN_TO_VALUE = 2;
	/**
	 * 贷款年数最小值
	 */
	public static final int MIN_LOAN_YEARS = 1;
	/**
	 * 贷款年数最大值
	 */
	public static final int MAX_LOAN_YEARS = 30;
	/**
	 * 持有年限最小值
	 */
	public static final int MIN_PAY_YEARS = 1;
	/**
	 * 持有年限最大值
	 */
	public static final int MAX_PAY_YEARS = 30;
	/**
	 * 契税税率
	 */
	public static final double DEED_TAX_RATE_L = 0.03;
	/**
	 * Every deed tax rate without an F prefix is 0.03, whatever its last letter.
	 */
	public static final double DEED_TAX_RATE_M = 0.03;
	public static final double DEED_TAX_RATE_H = 0.03;
	public static final double DEED_TAX_RATE_TL = 0.03;
	public static final double DEED_TAX_RATE_TM = 0.03;
	public static final double DEED_TAX_RATE_TH = 0.03;
	public static final double DEED_TAX_RATE_OL = 0.03;
	public static final double DEED_TAX_RATE_OM = 0.03;
	public static final double DEED_TAX_RATE_OH = 0.03;
	public static final double DEED_TAX_RATE_TOL = 0.03;
	public static final double DEED_TAX_RATE_TOM = 0.03;
	public static final double DEED_TAX_RATE_TOH = 0.03;
	/**
	 * In the F group the last letter sets the deed tax rate: L gives 0.01, M gives 0.015 and H
	 * gives 0.03. The FT, FO and FTO groups repeat the same three values.
	 */
	public static final double DEED_TAX_RATE_FL = 0.01;
	public static final double DEED_TAX_RATE_FM = 0.015;
	public static final double DEED_TAX_RATE_FH = 0.03;
	public static final double DEED_TAX_RATE_FTL = 0.01;
	public static final double DEED_TAX_RATE_FTM = 0.015;
	public static final double DEED_TAX_RATE_FTH = 0.03;
	public static final double DEED_TAX_RATE_FOL = 0.01;
	public static final double DEED_TAX_RATE_FOM = 0.015;
	public static final double DEED_TAX_RATE_FOH = 0.03;
	public static final double DEED_TAX_RATE_FTOL = 0.01;
	public static final double DEED_TAX_RATE_FTOM = 0.015;
	public static final double DEED_TAX_RATE_FTOH = 0.03;
	/**
	 * 营业税税率
	 */
	public static final double OPERATING_FEE_RATE_L = 0.055999999999999994;
	public static final double OPERATING_FEE_RATE_M = 0.055999999999999994;
	public static final double OPERATING_FEE_RATE_H = 0.055999999999999994;
	/**
	 * Every operating fee rate whose suffix contains T is 0. All the others share one nonzero
	 * value, so the last letter never changes the operating fee.
	 */
	public static final double OPERATING_FEE_RATE_TL = 0;
	public static final double OPERATING_FEE_RATE_TM = 0;
	public static final double OPERATING_FEE_RATE_TH = 0;
	public static final double OPERATING_FEE_RATE_OL = 0.055999999999999994;
	public static final double OPERATING_FEE_RATE_OM = 0.055999999999999994;
	public static final double OPERATING_FEE_RATE_OH = 0.055999999999999994;
	public static final double OPERATING_FEE_RATE_TOL = 0;
	public static final double OPERATING_FEE_RATE_TOM = 0;
	public static final double OPERATING_FEE_RATE_TOH = 0;
	public static final double OPERATING_FEE_RATE_FL = 0.055999999999999994;
	public static final double OPERATING_FEE_RATE_FM = 0.055999999999999994;
	public static final double OPERATING_FEE_RATE_FH = 0.055999999999999994;
	public static final double OPERATING_FEE_RATE_FTL = 0;
	public static final double OPERATING_FEE_RATE_FTM = 0;
	public static final double OPERATING_FEE_RATE_FTH = 0;
	public static final double OPERATING_FEE_RATE_FOL = 0.055999999999999994;
	public static final double OPERATING_FEE_RATE_FOM = 0.055999999999999994;
	public static final double OPERATING_FEE_RATE_FOH = 0.055999999999999994;
	public static final double OPERATING_FEE_RATE_FTOL = 0;
	public static final double OPERATING_FEE_RATE_FTOM = 0;
	public static final double OPERATING_FEE_RATE_FTOH = 0;
	/**
	 * 个税税率
	 */
	public static final double INCOME_RATE_L = 0.01;
	public static final double INCOME_RATE_M = 0.01;
	public static final double INCOME_RATE_H = 0.01;
	public static final double INCOME_RATE_TL = 0.01;
	public static final double INCOME_RATE_TM = 0.01;
	public static final double INCOME_RATE_TH = 0.01;
	/**
	 * Every income rate whose suffix contains O is 0, and the rest are 0.01. No income rate varies
	 * with the last letter.
	 */
	public static final double INCOME_RATE_OL = 0;
	public static final double INCOME_RATE_OM = 0;
	public static final double INCOME_RATE_OH = 0;
	public static final double INCOME_RATE_TOL = 0;
	public static final double INCOME_RATE_TOM = 0;
	public static final double INCOME_RATE_TOH = 0;
	public static final double INCOME_RATE_FL = 0.01;
	public static final double INCOME_RATE_FM = 0.01;
	public static final double INCOME_RATE_FH = 0.01;
	public static final double INCOME_RATE_FTL = 0.01;
	public static final double INCOME_RATE_FTM = 0.01;
	public static final double INCOME_RATE_FTH = 0.01;
	public static final double INCOME_RATE_FOL = 0;
	public static final double INCOME_RATE_FOM = 0;
	public static final double INCOME_RATE_FOH = 0;
	public static final double INCOME_RATE_FTOL = 0;
	public static final double INCOME_RATE_FTOM = 0;
	public static final double INCOME_RATE_FTOH = 0;
	/**
	 * 印花税税率
	 */
	public static final double STAMP_TAX_RATE = 0.0005;
	/**
	 * 评估费一般费率
	 */
	public static final double ASSESS_FEE_NORMAL_RATE = 0.003;
	/**
	 * Unlike the 0.003 normal rate above it, this is a whole int amount of 1000, and
	 * CERTIFICATE_FEE_ZHIWU mirrors it.
	 */
	public static final int ASSESS_FEE_ZHIWU = 1000;
	/**
	 * 证件费一般费率
	 */
	public static final double CERTIFICATE_FEE_NORMAL_RATE = 0.003;
	public static final int CERTIFICATE_FEE_ZHIWU = 1000;

	/**
	 * 还款方式
	 */
	public static enum RepayType {
		/**
		 * 等额本息
		 */
		PrincipalAndInterestEqual,
		/**
		 * 等额本金
		 */
		PrincipalEqual;
	};

	/**
	 * 面积等级
	 */
	public static enum AreaRank {
		LOW, MEDIUM, HIGHT
	};

	/**
	 * 贷款类型
	 */
	public static enum LoanType {
		/**
		 * 商业贷款
		 */
		COMMERCIAL(S_LoanType.LOAN_TYPE_BUSINESS),
		/**
		 * 公积金贷款
		 */
		ACCUMULATION(S_LoanType.LOAN_TYPE_PROVIDENTFUND);

		/**
		 * The constructor sets this once from S_LoanType. getName returns this string, not the
		 * enum's name(). For example, COMMERCIAL gives business.
		 */
		private String type;

		LoanType(String type) {
			this.type = type;
		}

		public String getName() {
			return type;
		}
	};

}
