/*
 * Choice lists for bank loan application forms: house types, first or later home, resale or new,
 * employer type and payment mode. It also holds ranges for birth year and service time, and the
 * BankFeature tags, each with a label and an icon. The birth-year bounds come from the device
 * clock when the class is first loaded.
 */
package com.alnonor.shht.constant;

import com.alnonor.shht.R;

import java.util.Calendar;

public class S_BankFinance {

	public static final String[] HOUSE_TYPES = new String[] { "商品房＞90㎡",
			"商品房≤90㎡", "整体式商铺", "隔断式商铺", "商住两用房", "写字楼", "小产权房", "房改房", "经济适用房" };
	public static final String[] FIRST_OR_NOT = new String[] { "首套住宅", "二套住宅及以上" };
	public static final String[] SECONDHANDD_OR_NEW = new String[] { "二手房",
			"新房" };
	public static final String[] FIRM_TYPE = new String[] { "私营企业", "个体工商户",
			"公务员或事业单位", "大型国企", "世界500强企业", "上市企业", "普通企业", "无固定职业" };
	public static final String[] PAY_MDOE = new String[] { "银行转账", "现金",
			"银行转账+现金" };
	public static final int NO = 0;
	public static final int YES = 1;
	/**
	 * Fixed once, at class initialization, as Calendar's current year minus 16. For a current year
	 * Y, the birth-year range runs from Y-116 to Y-16.
	 */
	public static final int BIRTH_YEAR_END = Calendar.getInstance().get(
			Calendar.YEAR) - 16;
	public static final int BIRTH_YEAR_START = BIRTH_YEAR_END - 100;
	public static final int SERVICE_YEARS_START = 0;
	/**
	 * This field is not final, so any code can reassign it. It starts at 0, the same as
	 * SERVICE_YEARS_START.
	 */
	public static int SERVICE_YEARS_END = 0;
	public static final int SERVICE_MONTHS_START = 0;
	/**
	 * Written as 12 - 1, so months run from 0 to 11, starting at SERVICE_MONTHS_START.
	 */
	public static final int SERVICE_MONTHS_END = 12 - 1;
	/* 获取键值类型 */
	public static final String keyType = "apply_type";
	/* 回到银行贷款列表是否刷新 */
	public static final boolean isReturnToBankList = true;

	/**
	 * 这指的是贷款类型，有房贷和消费贷两种
	 * 
	 */
	public enum ApplyType {
		House, Consumption
	}

	public enum BankFeature {
		/**
		 * OTHER reuses the icon of LOOSE.
		 */
		QUICK("放款速度快", R.drawable.ico_bank_feature_quick), PREPAY("可提前还款",
				R.drawable.ico_bank_feature_prerepay), LOOSE("条件宽松",
				R.drawable.ico_bank_feature_loose), LOW("利率较低",
				R.drawable.ico_bank_feature_low), OTHER("other",
				R.drawable.ico_bank_feature_loose);

		private String feature;
		private int img;

		BankFeature(String feature, int img) {

			this.feature = feature;
			this.img = img;
		}

		public String getFeature() {
			return feature;
		}

		public int getImg() {
			return img;
		}

		/**
		 * Each enum constant is a single shared instance, so a changed label is seen by every user
		 * of that constant for the rest of the process.
		 */
		public void setFeature(String feature) {
			this.feature = feature;
		}
	}
}
