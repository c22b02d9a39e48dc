/*
 * Inflates the purchase loan calculator form from fragment_purchase_calc and keeps typed
 * references to its input fields, radio groups, display rows and calculate button, so other code
 * can read entries and attach listeners without looking views up again. The constructor does every
 * lookup once, inside the single root it inflates, and the getters hand out those same widget
 * objects. Setters only replace the stored references and never add, remove or rebind anything in
 * the layout, so after a setter a field and what is on screen can differ. getContainer and getView
 * both return the one root field.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnonor.shht.R;
import com.alnonor.shht.customv_view.LinearLayoutChildrenNoEvent;

//购房贷款计算根布局
public class View_PurchaseCacl {
	/**
	 * Root of the inflated form; every widget field below is found inside this view by the
	 * constructor and stays tied to it.
	 */
	private View container;

	/**
	 * 每平方米价格
	 */
	private EditText editText_pricePerSquareMeter;
	/**	
	 * 面积
	 */
	private EditText editText_area;
	/**
	 * 公积金 基准贷款利率倍数
	 */
	private EditText editText_accumulationMomentRatio;
	/**
	 * 商业贷款 基准贷款利率倍数
	 */
	private EditText editText_commercialMomentRatio;
	/**
	 * 是否首套房
	 */
	private RadioGroup radioGroup_isFrist;
	/**
	 * 5年或以上
	 */
	private RadioGroup radioGroup_isFor5Years;
	/**
	 * 是否是唯一住房
	 */
	private RadioGroup radioGroup_isOnly;
	/**
	 * 商贷贷款额度
	 */
	private EditText editText_commercialLoan;
	/**
	 * 公积金贷款额度
	 */
	private EditText editText_accumulationLoan;
	/**
	 * 按揭成数 （贷款额额度/总价）
	 */
	private LinearLayoutChildrenNoEvent linearLayout_LoanToValue;
	/**
	 * Text view for the loan-to-value row above, held on its own so its text can be read or set
	 * directly instead of through the row.
	 */
	private TextView textView_loanToValue;
	/**
	 * 商贷占比
	 */
	private LinearLayoutChildrenNoEvent linearLayout_commercialLoanRatio;
	/**
	 * Text view inside the commercial loan share row, held separately from the row so the value
	 * can be changed without walking the row's children.
	 */
	private TextView textView_commercialLoanRatio;
	/**
	 * 公积金占比
	 */
	private LinearLayoutChildrenNoEvent linearLayout_accumulationRatio;
	/**
	 * Text view for the housing fund share row, looked up by its own id rather than taken from the
	 * row.
	 */
	private TextView textView_accumulationLoanRatio;
	/**
	 * 按揭年数（商贷）
	 */
	private LinearLayoutChildrenNoEvent linearLayout_commMortgageYears;
	/**
	 * Text view carrying the commercial mortgage years, paired with the row above it.
	 */
	private TextView textView_commMortgageYears;
	/**
	 * 按揭年数（公积金贷款）
	 */
	private LinearLayoutChildrenNoEvent linearLayout_accuMortgageYears;
	/**
	 * Text view carrying the housing fund mortgage years, paired with the row above it.
	 */
	private TextView textView_accuMortgageYears;

	/**
	 * 还款方式
	 */
	private RadioGroup radioGroup_repayMethod;

	/**
	 * 贷款计算
	 */
	private Button btn_calculate;

	/**
	 * Inflates with a null parent, so the returned root is attached to nothing and its root
	 * element's layout_ attributes have no parent to apply to; the caller must add getView() to a
	 * container itself.
	 */
	public View_PurchaseCacl(Context callerActivity) {
		container = LayoutInflater.from(callerActivity).inflate(
				R.layout.fragment_purchase_calc, null);
		// Each findViewById searches only this root and returns null when the id is absent from
		// the layout; if the view under an id is of another class, the cast throws
		// ClassCastException here, at construction, not later.
		this.editText_pricePerSquareMeter = (EditText) container
				.findViewById(R.id.et_purchasecalc_price_persquaremeter);
		this.editText_area = (EditText) container
				.findViewById(R.id.et_purchasecalc_area);
		this.editText_accumulationMomentRatio = (EditText) container
				.findViewById(R.id.et_purchasecalc_accumulation_momentratio);
		this.editText_commercialMomentRatio = (EditText) container
				.findViewById(R.id.et_purchasecalc_commercial_momentratio);
		this.editText_commercialLoan = (EditText) container
				.findViewById(R.id.et_purchasecalc_commercialloan);
		this.editText_accumulationLoan = (EditText) container
				.findViewById(R.id.et_purchasecalc_accumulationloan);
		this.radioGroup_isFrist = (RadioGroup) container
				.findViewById(R.id.rg_purchasecalc_isfirst);
		this.radioGroup_isFor5Years = (RadioGroup) container
				.findViewById(R.id.rg_purchasecalc_5years);
		this.radioGroup_isOnly = (RadioGroup) container
				.findViewById(R.id.rg_purchasecalc_isonly);
		this.radioGroup_repayMethod = (RadioGroup) container
				.findViewById(R.id.rg_purchasecalc_repaypattern);
		this.linearLayout_LoanToValue = (LinearLayoutChildrenNoEvent) container
				.findViewById(R.id.ll_purchasecalc_loantovalueratio);
		this.linearLayout_commercialLoanRatio = (LinearLayoutChildrenNoEvent) container
				.findViewById(R.id.ll_purchasecalc_commercialloan_ratio);
		this.linearLayout_accumulationRatio = (LinearLayoutChildrenNoEvent) container
				.findViewById(R.id.ll_purchasecalc_accumulationloan_ratio);
		this.linearLayout_commMortgageYears = (LinearLayoutChildrenNoEvent) container
				.findViewById(R.id.ll_purchasecalc_mortgage_commyears);
		this.linearLayout_accuMortgageYears = (LinearLayoutChildrenNoEvent) container
				.findViewById(R.id.ll_purchasecalc_mortgage_accuyears);
		this.btn_calculate = (Button) container
				.findViewById(R.id.btn_purchasecalc_calculate);
		// The five TextView lookups are independent of each other and of the rows above, so their
		// order does not matter; each only reads the already inflated hierarchy.
		this.textView_loanToValue=(TextView) container.findViewById(R.id.tv_purchasecalc_loantovalueratio);
		this.textView_commercialLoanRatio=(TextView) container.findViewById(R.id.tv_purchasecalc_commercialloan_ratio);
		this.textView_accumulationLoanRatio=(TextView) container.findViewById(R.id.tv_purchasecalc_accumulationloan_ratio);
		this.textView_commMortgageYears=(TextView) container.findViewById(R.id.tv_purchasecalc_mortgage_commyears);
		this.textView_accuMortgageYears=(TextView) container.findViewById(R.id.tv_purchasecalc_mortgage_accuyears);
	}

	/**
	 * Returns the same object as getView, since both read the one container field.
	 */
	public View getContainer() {
		return container;
	}

	/**
	 * Replaces only the root reference; the widget fields still point at views from the layout
	 * inflated in the constructor and are not looked up again in the new view.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public EditText getEditText_pricePerSquareMeter() {
		return editText_pricePerSquareMeter;
	}

	/**
	 * Like every setter in this class, this changes which EditText the holder hands out, not the
	 * one shown inside the layout.
	 */
	public void setEditText_pricePerSquareMeter(
			EditText editText_pricePerSquareMeter) {
		this.editText_pricePerSquareMeter = editText_pricePerSquareMeter;
	}

	public EditText getEditText_area() {
		return editText_area;
	}

	public void setEditText_area(EditText editText_area) {
		this.editText_area = editText_area;
	}

	public RadioGroup getRadioGroup_isFrist() {
		return radioGroup_isFrist;
	}

	public void setRadioGroup_isFrist(RadioGroup radioGroup_isFrist) {
		this.radioGroup_isFrist = radioGroup_isFrist;
	}

	public RadioGroup getRadioGroup_isFor5Years() {
		return radioGroup_isFor5Years;
	}

	public void setRadioGroup_isFor5Years(RadioGroup radioGroup_isFor5Years) {
		this.radioGroup_isFor5Years = radioGroup_isFor5Years;
	}

	public RadioGroup getRadioGroup_isOnly() {
		return radioGroup_isOnly;
	}

	public void setRadioGroup_isOnly(RadioGroup radioGroup_isOnly) {
		this.radioGroup_isOnly = radioGroup_isOnly;
	}

	public LinearLayoutChildrenNoEvent getLinearLayout_LoanToValue() {
		return linearLayout_LoanToValue;
	}

	public void setLinearLayout_LoanToValue(
			LinearLayoutChildrenNoEvent linearLayout_LoanToValue) {
		this.linearLayout_LoanToValue = linearLayout_LoanToValue;
	}

	public EditText getEditText_commercialLoan() {
		return editText_commercialLoan;
	}

	public void setEditText_commercialLoan(EditText editText_commercialLoan) {
		this.editText_commercialLoan = editText_commercialLoan;
	}

	public LinearLayoutChildrenNoEvent getLinearLayout_commercialLoanRatio() {
		return linearLayout_commercialLoanRatio;
	}

	public void setLinearLayout_commercialLoanRatio(
			LinearLayoutChildrenNoEvent linearLayout_commercialLoanRatio) {
		this.linearLayout_commercialLoanRatio = linearLayout_commercialLoanRatio;
	}

	public EditText getEditText_accumulationLoan() {
		return editText_accumulationLoan;
	}

	public void setEditText_accumulationLoan(EditText editText_accumulationLoan) {
		this.editText_accumulationLoan = editText_accumulationLoan;
	}

	public LinearLayoutChildrenNoEvent getLinearLayout_accumulationRatio() {
		return linearLayout_accumulationRatio;
	}

	public void setLinearLayout_accumulationRatio(
			LinearLayoutChildrenNoEvent linearLayout_accumulationRatio) {
		this.linearLayout_accumulationRatio = linearLayout_accumulationRatio;
	}

	public RadioGroup getRadioGroup_repayMethod() {
		return radioGroup_repayMethod;
	}

	public void setRadioGroup_repayMethod(RadioGroup radioGroup_repayMethod) {
		this.radioGroup_repayMethod = radioGroup_repayMethod;
	}

	/**
	 * The button is exposed so a caller can attach a click handler; this class registers no
	 * listeners on any of its widgets.
	 */
	public Button getBtn_calculate() {
		return btn_calculate;
	}

	public void setBtn_calculate(Button btn_calculate) {
		this.btn_calculate = btn_calculate;
	}

	/**
	 * Kept alongside getContainer; both return the same root, so callers may use either.
	 */
	public View getView() {
		return container;
	}

	public TextView getTextView_loanToValue() {
		return textView_loanToValue;
	}

	public void setTextView_loanToValue(TextView textView_loanToValue) {
		this.textView_loanToValue = textView_loanToValue;
	}

	public TextView getTextView_commercialLoanRatio() {
		return textView_commercialLoanRatio;
	}

	public void setTextView_commercialLoanRatio(
			TextView textView_commercialLoanRatio) {
		this.textView_commercialLoanRatio = textView_commercialLoanRatio;
	}

	public TextView getTextView_accumulationLoanRatio() {
		return textView_accumulationLoanRatio;
	}

	public void setTextView_accumulationLoanRatio(
			TextView textView_accumulationLoanRatio) {
		this.textView_accumulationLoanRatio = textView_accumulationLoanRatio;
	}

	public LinearLayoutChildrenNoEvent getLinearLayout_commMortgageYears() {
		return linearLayout_commMortgageYears;
	}

	public void setLinearLayout_commMortgageYears(
			LinearLayoutChildrenNoEvent linearLayout_commMortgageYears) {
		this.linearLayout_commMortgageYears = linearLayout_commMortgageYears;
	}

	public LinearLayoutChildrenNoEvent getLinearLayout_accuMortgageYears() {
		return linearLayout_accuMortgageYears;
	}

	public void setLinearLayout_accuMortgageYears(
			LinearLayoutChildrenNoEvent linearLayout_accuMortgageYears) {
		this.linearLayout_accuMortgageYears = linearLayout_accuMortgageYears;
	}

	public TextView getTextView_commMortgageYears() {
		return textView_commMortgageYears;
	}

	public void setTextView_commMortgageYears(TextView textView_commMortgageYears) {
		this.textView_commMortgageYears = textView_commMortgageYears;
	}

	public TextView getTextView_accuMortgageYears() {
		return textView_accuMortgageYears;
	}

	public void setTextView_accuMortgageYears(TextView textView_accuMortgageYears) {
		this.textView_accuMortgageYears = textView_accuMortgageYears;
	}

	/**
	 * The moment-ratio fields are declared near the top but their accessors sit at the end; they
	 * follow the same plain get and set pattern as the others.
	 */
	public EditText getEditText_commercialMomentRatio() {
		return editText_commercialMomentRatio;
	}

	public void setEditText_commercialMomentRatio(
			EditText editText_commercialMomentRatio) {
		this.editText_commercialMomentRatio = editText_commercialMomentRatio;
	}

	public EditText getEditText_accumulationMomentRatio() {
		return editText_accumulationMomentRatio;
	}

	public void setEditText_accumulationMomentRatio(
			EditText editText_accumulationMomentRatio) {
		this.editText_accumulationMomentRatio = editText_accumulationMomentRatio;
	}

	
}
