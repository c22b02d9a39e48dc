/*
 * Shows the mortgage calculation result passed in under the intent extra "calc_result", with three
 * tabs switching between commercial, accumulation and combined loan figures. onCreate reads the
 * result, init sets the repayment-type flag and fills every text view through setData, and then
 * listeners and alignment are attached; if the extra is missing, no content view is set at all.
 * onClick re-renders interest, total pay and first monthly payment for the tapped tab, and the
 * selected-button state it leaves behind decides which monthly array the payment-detail row
 * forwards. onWindowFocusChanged pads three views using the measured left edge of the
 * certificate-cost view.
 */
package com.alnonor.shht.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.RelativeLayout;

import com.libs.util.DensityUtil;
import com.alnonor.shht.R;
import com.alnonor.shht.calc.HouseMortgageCalculator;
import com.alnonor.shht.calc.S_PredeterminedValues;
import com.alnonor.shht.view.View_PurchaseCalculatorResult;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 购房计算器
 */
public class Activity_PurchaseCalculatorResult extends Activity_Base implements View.OnClickListener {

	/**
	 * Wrapper holding every widget on this screen; it is created before the null check, so its
	 * views exist even when no result arrives.
	 */
	private View_PurchaseCalculatorResult		view_PurchaseCalculatorResult;
	/**
	 * Read from the intent in onCreate; when it is null, init, listeners and alignment are all
	 * skipped.
	 */
	private HouseMortgageCalculator.CalcResult	result;										// 计算结果

	// 等额本金还款所需字段
	private boolean								isPrincipalEqual	= false;

	// 文字对齐
	public static final int						MARGIN_LEFT			= 10;
	public static final int						MARGIN_RIGHT		= 10;
	/**
	 * Number of spaces placed between the normal fee amount and the second amount in the
	 * assess-cost and certificate-cost texts.
	 */
	public static final int						SPACE_CNT			= 8;
	/**
	 * Given in dip and converted to pixels in onWindowFocusChanged before it is used as padding.
	 */
	public static final int						PADING_LEFT			= 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 获取View
		view_PurchaseCalculatorResult = new View_PurchaseCalculatorResult(context);

		// 获取计算结果
		result = (HouseMortgageCalculator.CalcResult) getIntent().getSerializableExtra("calc_result");

		// init must come before setListener, because setListener reads isPrincipalEqual to decide
		// whether the monthly-payment row is clickable. Selecting the commercial button matches
		// setData, which fills the commercial figures by default.
		if (null != result) {
			// 初始化界面
			init();
			setContentView(view_PurchaseCalculatorResult.getView());
			// 默认选中商业贷款
			view_PurchaseCalculatorResult.getBtn_commercialLoan().setSelected(true);
			// 设置监听器
			setListener();
			// 文字右对齐
			align();
		}
	}

	private void init() {
		// 判断贷款类型
		if (result.getMortageType() == S_PredeterminedValues.RepayType.PrincipalEqual) {
			// This flag decides the "1月:" prefix on the monthly payment, the type label, the popup
			// image and whether the monthly-detail row responds to clicks.
			isPrincipalEqual = true;
		} else {
			isPrincipalEqual = false;
		}

		// The type label and popup image change only in principal-equal mode; for any other repay
		// type they keep whatever the view sets up.
		if (isPrincipalEqual) {
			view_PurchaseCalculatorResult.getTextView_type().setText("等额本金还款方式");
			view_PurchaseCalculatorResult.getImageView_popup().setVisibility(View.VISIBLE);
		}

		// Called after the flag is set because setData picks the monthly-payment format from it.
		setData();
	}

	private void align() {
		// 计算各类费用等右对齐
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view_PurchaseCalculatorResult.getTextView_certificateCost().getLayoutParams();
		view_PurchaseCalculatorResult.getTextView_certificateCost().setLayoutParams(params);
		view_PurchaseCalculatorResult.getTextView_assessCost().setLayoutParams(params);

		view_PurchaseCalculatorResult.getTextView_totalPrice().setLayoutParams(params);
		view_PurchaseCalculatorResult.getTextView_initPay().setLayoutParams(params);
		view_PurchaseCalculatorResult.getTextView_loanAmount().setLayoutParams(params);
		view_PurchaseCalculatorResult.getTextView_stampTax().setLayoutParams(params);
		view_PurchaseCalculatorResult.getTextView_deedTax().setLayoutParams(params);
		view_PurchaseCalculatorResult.getTextView_operatingCost().setLayoutParams(params);
		view_PurchaseCalculatorResult.getTextView_incomeTax().setLayoutParams(params);
		view_PurchaseCalculatorResult.getTextView_SumTaxAndFee().setLayoutParams(params);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// getLeft only has a real value once layout has run, which is why this is done on focus
		// change and not in onCreate; it runs again on every focus change and gives the same
		// result. For example, with left = 200 px and density 2.0, padding is 20 px and interest
		// and total pay get a left padding of 180 px.
		int left = view_PurchaseCalculatorResult.getTextView_certificateCost().getLeft();

		// 自动对齐
		int padding = DensityUtil.dip2px(context, PADING_LEFT);
		view_PurchaseCalculatorResult.getTextView_interest().setPadding(left - padding, 0, 0, 0);
		view_PurchaseCalculatorResult.getTextView_totalPay().setPadding(left - padding, 0, 0, 0);
		// Unlike the two views above, the monthly payment keeps the full left offset and also gets
		// top and right padding.
		view_PurchaseCalculatorResult.getTextView_monthlyPay().setPadding(left, padding, padding, 0);
	}

	private void setData() {
		// nf uses the default locale format with grouping and up to three fraction digits. df
		// rounds half up to whole numbers, so 1234.5 is shown as 1,235 in a locale that groups
		// with commas.
		NumberFormat nf = NumberFormat.getInstance();
		NumberFormat df = DecimalFormat.getInstance();
		df.setRoundingMode(RoundingMode.HALF_UP);
		df.setMaximumFractionDigits(0);
		df.setMinimumFractionDigits(0);

		// Tab: 商业
		view_PurchaseCalculatorResult.getTextView_loanCommercial().setText(nf.format(result.getLoanCommercial()) + "元");
		// Ratios are fractions, so 0.7 is multiplied to 70 and shown as "70%".
		view_PurchaseCalculatorResult.getTextView_commercialRatio().setText(nf.format(result.getCommercialRatio() * 100.0) + "%");

		// Tab: 公积金
		view_PurchaseCalculatorResult.getTextView_loanAccumulation().setText(nf.format(result.getLoanAccumulation()) + "元");
		view_PurchaseCalculatorResult.getTextView_accumulationRatio().setText(nf.format(result.getAccumulationRatio() * 100.0) + "%");

		// Tab: 合计
		view_PurchaseCalculatorResult.getTextView_loanToValue().setText(nf.format(result.getLoanToValue()));
		// The combined tab shows the commercial loan years.
		view_PurchaseCalculatorResult.getTextView_loanYears().setText(nf.format(result.getCommerLoanYears()));

		// Tab: 费用
		view_PurchaseCalculatorResult.getTextView_totalPrice().setText(nf.format(result.getTotalPrice()));
		view_PurchaseCalculatorResult.getTextView_initPay().setText(nf.format(result.getInitPay()));
		view_PurchaseCalculatorResult.getTextView_loanAmount().setText(nf.format(result.getLoanAmount()));
		view_PurchaseCalculatorResult.getTextView_stampTax().setText(nf.format(result.getStampTax()));
		view_PurchaseCalculatorResult.getTextView_deedTax().setText(nf.format(result.getDeedTax()));
		view_PurchaseCalculatorResult.getTextView_operatingCost().setText(nf.format(result.getOperatingCost()));
		view_PurchaseCalculatorResult.getTextView_incomeTax().setText(nf.format(result.getIncomeTax()));
		view_PurchaseCalculatorResult.getTextView_SumTaxAndFee().setText(nf.format(result.getSumTaxAndFee()));

		// 评估费
		String strAssessNormal = nf.format(result.getAssessCost());
		// Builds text such as "500元", then eight spaces, then "*示例机构300元"; the SpannableString
		// carries no spans.
		strAssessNormal += "元";
		// 添加空格
		for (int i = 0; i < SPACE_CNT; i++) {
			strAssessNormal += " ";
		}
		SpannableString spanAssess = new SpannableString(strAssessNormal + "*示例机构" + result.getAssessCostZhiWu() + "元");
		view_PurchaseCalculatorResult.getTextView_assessCost().setText(spanAssess);

		// 权证费
		String strCertificateNomal = nf.format(result.getCertificateCost());
		strCertificateNomal += "元";
		// 添加空格
		for (int i = 0; i < SPACE_CNT; i++) {
			strCertificateNomal += " ";
		}
		SpannableString spanCertificate = new SpannableString(strCertificateNomal + "*示例机构" + result.getCertificateCostZhiWu() + "元");
		view_PurchaseCalculatorResult.getTextView_certificateCost().setText(spanCertificate);

		// Tab: 商业贷款
		view_PurchaseCalculatorResult.getTextView_interest().setText(df.format(result.getCommercialInterest()));
		view_PurchaseCalculatorResult.getTextView_totalPay().setText(df.format(result.getCommercialTotalPay()));
		// 判断是否等额本金
		if (isPrincipalEqual) {
			// Only the first element of the monthly array is shown, so the array must have at
			// least one entry; in principal-equal mode it is labelled as month 1.
			view_PurchaseCalculatorResult.getTextView_monthlyPay().setText("1月:   " + df.format(result.getCommercialMonthlyPay()[0]));
		} else {
			view_PurchaseCalculatorResult.getTextView_monthlyPay().setText(df.format(result.getCommercialMonthlyPay()[0]));
		}
	}

	private void setListener() {
		view_PurchaseCalculatorResult.getLayout_Title_Common().getImageButton_leftbtn().setOnClickListener(this);
		view_PurchaseCalculatorResult.getLayout_Title_Common().getTextView_right().setOnClickListener(this);

		// 月还款
		if (isPrincipalEqual) {
			// Only registered in principal-equal mode, so the monthly-detail case in onClick is
			// reachable only in that mode.
			view_PurchaseCalculatorResult.getRelativeLayout_monthPay().setOnClickListener(this);
		}

		// Tab监听
		view_PurchaseCalculatorResult.getBtn_accumulationLoan().setOnClickListener(this);
		view_PurchaseCalculatorResult.getBtn_commercialLoan().setOnClickListener(this);
		view_PurchaseCalculatorResult.getBtn_totalAmount().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// 保留整数
		NumberFormat df = DecimalFormat.getInstance();
		df.setRoundingMode(RoundingMode.HALF_UP);
		df.setMaximumFractionDigits(0);
		df.setMinimumFractionDigits(0);

		// Each tab case sets exactly one of the three buttons as selected; after onCreate one
		// button is therefore always selected, which the monthly-detail case depends on.
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.btn_purcalc_result_commercial:
			// 点击商业贷款
			// 选中按钮
			view_PurchaseCalculatorResult.getBtn_commercialLoan().setSelected(true);
			view_PurchaseCalculatorResult.getBtn_accumulationLoan().setSelected(false);
			view_PurchaseCalculatorResult.getBtn_totalAmount().setSelected(false);

			// 更新数据
			view_PurchaseCalculatorResult.getTextView_interest().setText(df.format(result.getCommercialInterest()));
			view_PurchaseCalculatorResult.getTextView_totalPay().setText(df.format(result.getCommercialTotalPay()));
			if (isPrincipalEqual) {
				view_PurchaseCalculatorResult.getTextView_monthlyPay().setText("1月:   " + df.format(result.getCommercialMonthlyPay()[0]));
			} else {
				// Same text as setData writes, so tapping the already active commercial tab
				// changes nothing visible.
				view_PurchaseCalculatorResult.getTextView_monthlyPay().setText(df.format(result.getCommercialMonthlyPay()[0]));
			}
			break;
		case R.id.btn_purcalc_result_accumulation:
			// 点击公积金贷款
			// 选中按钮
			view_PurchaseCalculatorResult.getBtn_commercialLoan().setSelected(false);
			view_PurchaseCalculatorResult.getBtn_accumulationLoan().setSelected(true);
			view_PurchaseCalculatorResult.getBtn_totalAmount().setSelected(false);

			// 更新数据
			view_PurchaseCalculatorResult.getTextView_interest().setText(df.format(result.getAccumulationInterest()));
			view_PurchaseCalculatorResult.getTextView_totalPay().setText(df.format(result.getAccumulationTotalPay()));
			if (isPrincipalEqual) {
				view_PurchaseCalculatorResult.getTextView_monthlyPay().setText("1月:   " + df.format(result.getAccumulationMonthlyPay()[0]));
			} else {
				view_PurchaseCalculatorResult.getTextView_monthlyPay().setText(df.format(result.getAccumulationMonthlyPay()[0]));
			}

			break;
		case R.id.btn_purcalc_result_total:
			// 点击总计按钮
			// 选中按钮
			view_PurchaseCalculatorResult.getBtn_commercialLoan().setSelected(false);
			view_PurchaseCalculatorResult.getBtn_accumulationLoan().setSelected(false);
			view_PurchaseCalculatorResult.getBtn_totalAmount().setSelected(true);

			// 更新数据
			view_PurchaseCalculatorResult.getTextView_interest().setText(df.format(result.getAggregateInterest()));
			view_PurchaseCalculatorResult.getTextView_totalPay().setText(df.format(result.getAggregateTotalPay()));
			if (isPrincipalEqual) {
				view_PurchaseCalculatorResult.getTextView_monthlyPay().setText("1月:   " + df.format(result.getAggregateMonthlyPay()[0]));
			} else {
				view_PurchaseCalculatorResult.getTextView_monthlyPay().setText(df.format(result.getAggregateMonthlyPay()[0]));
			}
			break;
		// The array forwarded under "com.alnonor.shht.array_monthly" is picked from whichever tab
		// button is currently selected.
		case R.id.rl_purcalc_result_monthpay:
			// 月还款
			Intent intent = new Intent(context, Activity_PurchaseCalcResultMonthly.class);
			if (view_PurchaseCalculatorResult.getBtn_commercialLoan().isSelected()) {
				// 选中了商业贷款
				intent.putExtra("com.alnonor.shht.array_monthly", result.getCommercialMonthlyPay());
			} else if (view_PurchaseCalculatorResult.getBtn_accumulationLoan().isSelected()) {
				// 选中了公积金贷款
				intent.putExtra("com.alnonor.shht.array_monthly", result.getAccumulationMonthlyPay());
			} else if (view_PurchaseCalculatorResult.getBtn_totalAmount().isSelected()) {
				// 选中了总计
				intent.putExtra("com.alnonor.shht.array_monthly", result.getAggregateMonthlyPay());
			}
			// 跳转页面
			startActivity(intent);
			break;
		// Opens the bank finance screen from the title bar's right text.
		case R.id.title_rightText:
			// 银行金融专区
			Intent i = new Intent(this, Activity_BankFinance.class);
			startActivity(i);
			break;
		default:
			break;
		}
	}

	/**
	 * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		// Adding 0.5 before the int cast rounds to the nearest pixel: 7 dp at density 1.5 gives
		// 10.5 + 0.5 = 11 px.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// The inverse with the same rounding: 15 px at density 1.5 gives 10 + 0.5, which truncates
		// to 10 dp.
		return (int) (pxValue / scale + 0.5f);
	}

}
