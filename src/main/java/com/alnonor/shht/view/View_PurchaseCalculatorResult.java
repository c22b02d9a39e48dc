/*
 * Inflates the loan calculation result screen, sets up its shared title bar, and keeps references
 * to each result label, the popup image, the three edit buttons and the monthly payment row. The
 * constructor configures the title through a Layout_Title_Common built on the inflated root: a
 * fixed title, a visible left button, and a visible right text with its own text and selector
 * background. No result value is written here; the labels keep their layout text until a caller
 * sets them through the getters. Setters only swap the stored references, and getView and
 * getContainer return the same root.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnonor.shht.R;

public class View_PurchaseCalculatorResult {
	/**
	 * Root of the result screen; the title helper and every widget field below come from this one
	 * inflated view.
	 */
	private View container;
	/**
	 * Helper over the title bar inside container, created once in the constructor and configured
	 * there.
	 */
	private Layout_Title_Common layout_Title_Common;
	/**
	 * 外面的一个商业贷款 （多少万）
	 */
	private TextView textView_loanCommercial;
	/**
	 * 外面的一个商业贷款 （多少折）
	 */
	private TextView textView_commercialRatio;
	/**
	 * 外面的一个公积金贷款 （多少万）
	 */
	private TextView textView_loanAccumulation;
	/**
	 * 外面的一个公积金贷款 （多少倍）
	 */
	private TextView textView_accumulationRatio;
	/**
	 * 外面的一个 成数
	 */
	private TextView textView_loanToValue;
	/**
	 * 外面的一个 贷款年限
	 */
	private TextView textView_loanYears;
	/**
	 * 房屋总价
	 */
	private TextView textView_totalPrice;
	
	/**
	 * 首付(总)
	 */
	private TextView textView_initPay;
	/**
	 * 贷款额（总）
	 */
	private TextView textView_loanAmount;

	/**
	 * 印花税
	 */
	private TextView textView_stampTax;
	/**
	 * 契税
	 */
	private TextView textView_deedTax;
	/**
	 * 基金办业务费：
	 */
	private TextView textView_operatingCost;
	/**
	 * 个税
	 */
	private TextView textView_incomeTax;
	/**
	 * 总税和费：
	 */
	private TextView textView_SumTaxAndFee;
	/**
	 * 评估费
	 */
	private TextView textView_assessCost;

	/**
	 * 不动产证费用
	 */
	private TextView textView_certificateCost;
	/**
	 * 总费用
	 */
	private TextView textView_totalPay;

	/**
	 * 总利息
	 */
	private TextView textView_interest;

	/**
	 * 月还款额
	 */
	private TextView textView_monthlyPay;
	/**
	 * 还款方式
	 */
	private TextView textView_type;
	
	/**
	 * 弹出框的ImageView
	 */
	private ImageView imageView_popup;

	/**
	 * 商业贷款的修改按钮
	 */
	private Button btn_commercialLoan;
	/**
	 * 公积金贷款的修改按钮
	 */
	private Button btn_accumulationLoan;
	/**
	 * 总费用的修改按钮
	 */
	private Button btn_totalAmount;
	/**
	 * Row around the monthly payment area, held as a whole so listeners or visibility can be
	 * applied to the entire row rather than only its text view.
	 */
	private RelativeLayout relativeLayout_monthPay;

	/**
	 * Inflated with a null parent, so the root is not attached anywhere and the caller must add
	 * getView() to its own hierarchy.
	 */
	public View_PurchaseCalculatorResult(Context callerActivity) {
		container = LayoutInflater.from(callerActivity).inflate(
				R.layout.activity_purchasecalc_result, null);

		// Must follow inflation because the helper is handed the root it reads its views from.
		layout_Title_Common = new Layout_Title_Common(container);
		layout_Title_Common.getTextView_title().setText("计算结果");
		this.layout_Title_Common.getImageButton_leftbtn().setVisibility(
				View.VISIBLE);
		// The right title text gets its text, visibility and selector background from three
		// independent calls, so their order does not change the result.
		this.layout_Title_Common.getTextView_right().setText("申请贷款");
		this.layout_Title_Common.getTextView_right()
				.setVisibility(View.VISIBLE);
		this.layout_Title_Common.getTextView_right().setBackgroundResource(
				R.drawable.selector_titletext_common);

		// Each lookup searches only this root; an id missing from the layout leaves the field
		// null, and a view of another class under the id makes the cast throw here.
		textView_loanCommercial = (TextView) container
				.findViewById(R.id.tv_purcalc_result_commloan);
		textView_commercialRatio = (TextView) container
				.findViewById(R.id.tv_purcalc_result_commratio);
		textView_loanAccumulation = (TextView) container
				.findViewById(R.id.tv_purcalc_result_accumloan);
		textView_accumulationRatio = (TextView) container
				.findViewById(R.id.tv_purcalc_result_accumratio);
		textView_loanToValue = (TextView) container
				.findViewById(R.id.tv_purcalc_result_loantovalue);
		textView_loanYears = (TextView) container
				.findViewById(R.id.tv_purcalc_result_loanyears);
		textView_totalPrice = (TextView) container
				.findViewById(R.id.tv_purcalc_result_totalprice);
		textView_initPay = (TextView) container
				.findViewById(R.id.tv_purcalc_result_firstpay);
		textView_loanAmount = (TextView) container
				.findViewById(R.id.tv_purcalc_result_loanamount);
		textView_stampTax = (TextView) container
				.findViewById(R.id.tv_purcalc_result_stamptax);
		textView_deedTax = (TextView) container
				.findViewById(R.id.tv_purcalc_result_deedtax);
		textView_operatingCost = (TextView) container
				.findViewById(R.id.tv_purcalc_result_operatingcost);
		textView_incomeTax = (TextView) container
				.findViewById(R.id.tv_purcalc_result_incometax);
		textView_SumTaxAndFee = (TextView) container
				.findViewById(R.id.tv_purcalc_result_sumtaxcost);
		textView_assessCost = (TextView) container
				.findViewById(R.id.tv_purcalc_result_assesscost);
		textView_certificateCost = (TextView) container
				.findViewById(R.id.tv_purcalc_result_certificatecost);
		textView_totalPay = (TextView) container
				.findViewById(R.id.tv_purcalc_result_totalpay);
		textView_interest = (TextView) container
				.findViewById(R.id.tv_purcalc_result_interest);
		textView_monthlyPay = (TextView) container
				.findViewById(R.id.tv_purcalc_result_monthpay);
		textView_type = (TextView) container
				.findViewById(R.id.tv_purcalc_result_method);

		
		// The popup image is only looked up; this class never shows, hides or changes it, so it
		// keeps the state set in the layout until a caller acts on it.
		imageView_popup = (ImageView) container.findViewById(R.id.iv_purcalc_result_popup);
	
		// The three edit buttons are exposed without listeners; any click handling has to be
		// attached by the caller.
		this.btn_commercialLoan = (Button) container
				.findViewById(R.id.btn_purcalc_result_commercial);
		this.btn_accumulationLoan = (Button) container
				.findViewById(R.id.btn_purcalc_result_accumulation);
		this.btn_totalAmount = (Button) container
				.findViewById(R.id.btn_purcalc_result_total);

		// Looked up last; the order of these lookups does not matter since none depends on
		// another.
		this.relativeLayout_monthPay = (RelativeLayout) container
				.findViewById(R.id.rl_purcalc_result_monthpay);
	
	}

	/**
	 * Same root as getContainer, both reading the single container field.
	 */
	public View getView() {
		return container;
	}

	public View getContainer() {
		return container;
	}

	/**
	 * Replaces only the root reference; the title helper and all widget fields still point into
	 * the layout inflated by the constructor.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public Layout_Title_Common getLayout_Title_Common() {
		return layout_Title_Common;
	}

	/**
	 * Replacing the helper does not undo the title text, visibility and background already applied
	 * through the original one.
	 */
	public void setLayout_Title_Common(Layout_Title_Common layout_Title_Common) {
		this.layout_Title_Common = layout_Title_Common;
	}

	public RelativeLayout getRelativeLayout_monthPay() {
		return relativeLayout_monthPay;
	}

	public void setRelativeLayout_monthPay(
			RelativeLayout relativeLayout_monthPay) {
		this.relativeLayout_monthPay = relativeLayout_monthPay;
	}

	public TextView getTextView_interest() {
		return textView_interest;
	}

	public void setTextView_interest(TextView textView_interest) {
		this.textView_interest = textView_interest;
	}

	public TextView getTextView_totalPrice() {
		return textView_totalPrice;
	}

	public void setTextView_totalPrice(TextView textView_totalPrice) {
		this.textView_totalPrice = textView_totalPrice;
	}

	public TextView getTextView_initPay() {
		return textView_initPay;
	}

	public void setTextView_initPay(TextView textView_initPay) {
		this.textView_initPay = textView_initPay;
	}

	public TextView getTextView_loanCommercial() {
		return textView_loanCommercial;
	}

	public void setTextView_loanCommercial(TextView textView_loanCommercial) {
		// As with the other setters here, this swaps the referenced TextView and does not change
		// which view is shown on screen.
		this.textView_loanCommercial = textView_loanCommercial;
	}

	public TextView getTextView_commercialRatio() {
		return textView_commercialRatio;
	}

	public void setTextView_commercialRatio(TextView textView_commercialRatio) {
		this.textView_commercialRatio = textView_commercialRatio;
	}

	public TextView getTextView_loanAccumulation() {
		return textView_loanAccumulation;
	}

	public void setTextView_loanAccumulation(TextView textView_loanAccumulation) {
		this.textView_loanAccumulation = textView_loanAccumulation;
	}

	public TextView getTextView_accumulationRatio() {
		return textView_accumulationRatio;
	}

	public void setTextView_accumulationRatio(
			TextView textView_accumulationRatio) {
		this.textView_accumulationRatio = textView_accumulationRatio;
	}

	public TextView getTextView_loanToValue() {
		return textView_loanToValue;
	}

	public void setTextView_loanToValue(TextView textView_loanToValue) {
		this.textView_loanToValue = textView_loanToValue;
	}

	public TextView getTextView_loanYears() {
		return textView_loanYears;
	}

	public void setTextView_loanYears(TextView textView_loanYears) {
		this.textView_loanYears = textView_loanYears;
	}

	public TextView getTextView_loanAmount() {
		return textView_loanAmount;
	}

	public void setTextView_loanAmount(TextView textView_loanAmount) {
		this.textView_loanAmount = textView_loanAmount;
	}

	public TextView getTextView_stampTax() {
		return textView_stampTax;
	}

	public void setTextView_stampTax(TextView textView_stampTax) {
		this.textView_stampTax = textView_stampTax;
	}

	public TextView getTextView_deedTax() {
		return textView_deedTax;
	}

	public void setTextView_deedTax(TextView textView_deedTax) {
		this.textView_deedTax = textView_deedTax;
	}

	public TextView getTextView_operatingCost() {
		return textView_operatingCost;
	}

	public void setTextView_operatingCost(TextView textView_operatingCost) {
		this.textView_operatingCost = textView_operatingCost;
	}

	public TextView getTextView_incomeTax() {
		return textView_incomeTax;
	}

	public void setTextView_incomeTax(TextView textView_incomeTax) {
		this.textView_incomeTax = textView_incomeTax;
	}

	public TextView getTextView_SumTaxAndFee() {
		return textView_SumTaxAndFee;
	}

	public void setTextView_SumTaxAndFee(TextView textView_SumTaxAndFee) {
		this.textView_SumTaxAndFee = textView_SumTaxAndFee;
	}

	public TextView getTextView_assessCost() {
		return textView_assessCost;
	}

	public void setTextView_assessCost(TextView textView_assessCost) {
		this.textView_assessCost = textView_assessCost;
	}

	public TextView getTextView_certificateCost() {
		return textView_certificateCost;
	}

	public void setTextView_certificateCost(TextView textView_certificateCost) {
		this.textView_certificateCost = textView_certificateCost;
	}

	public TextView getTextView_totalPay() {
		return textView_totalPay;
	}

	public void setTextView_totalPay(TextView textView_totalPay) {
		this.textView_totalPay = textView_totalPay;
	}

	public TextView getTextView_monthlyPay() {
		return textView_monthlyPay;
	}

	public void setTextView_monthlyPay(TextView textView_monthlyPay) {
		this.textView_monthlyPay = textView_monthlyPay;
	}

	public Button getBtn_commercialLoan() {
		return btn_commercialLoan;
	}

	public void setBtn_commercialLoan(Button btn_commercialLoan) {
		this.btn_commercialLoan = btn_commercialLoan;
	}

	public Button getBtn_accumulationLoan() {
		return btn_accumulationLoan;
	}

	public void setBtn_accumulationLoan(Button btn_accumulationLoan) {
		this.btn_accumulationLoan = btn_accumulationLoan;
	}

	public Button getBtn_totalAmount() {
		return btn_totalAmount;
	}

	public void setBtn_totalAmount(Button btn_totalAmount) {
		this.btn_totalAmount = btn_totalAmount;
	}


	public TextView getTextView_type() {
		return textView_type;
	}

	public void setTextView_type(TextView textView_type) {
		this.textView_type = textView_type;
	}

	/**
	 * Returns the popup image looked up in the constructor, or null if the layout has no view
	 * under its id.
	 */
	public ImageView getImageView_popup() {
		return imageView_popup;
	}

	public void setImageView_popup(ImageView imageView_popup) {
		this.imageView_popup = imageView_popup;
	}

	
}
