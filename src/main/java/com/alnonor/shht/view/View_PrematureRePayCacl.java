/*
 * Inflates a calculator form, finds its inputs and the calculate button, and hands them out
 * through getters; reading, checking and computing values all happen in callers. The first group
 * holds four labels, three EditTexts and three RadioGroups. The second holds four
 * LinearLayoutChildrenNoEvent rows plus one plain LinearLayout for the prepay entry. The labels
 * for original terms, first pay date and ahead pay date have getters only, so unlike the other
 * widgets they cannot be replaced.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnonor.shht.R;
import com.alnonor.shht.customv_view.LinearLayoutChildrenNoEvent;

public class View_PrematureRePayCacl
{
	/**
	 * Root of fragment_premature_repay_calc; the constructor finds every widget field inside it
	 * once.
	 */
	private View container;
	// 比例、原始期限、第一个还款日、预计提前还款日
	private TextView textView_ratioName, textView_origTerms,textView_firstPayDate,textView_aheadPayDate;
	// 第一步
	private EditText editText_totalAmount, editText_momentRatio, mEditText_prePay;
	/**
	 * Three option groups bound to rg_prerepay_loanpattern, rg_prerepay_prerepaymethod and
	 * rg_prerepay_handlepattern; no default selection is set here, so the checked state is
	 * whatever the layout declares.
	 */
	private RadioGroup radioGroup_loanMethod, radioGroup_preRepayMethod, radioGroup_handleMethod;
	// 第二步
	private LinearLayoutChildrenNoEvent linearLayout_orignalTerm, linearLayout_ratio,linearLayout_firstRepay, linearLayout_prePayoffDatePlaned;
	/**
	 * A plain LinearLayout, not a LinearLayoutChildrenNoEvent like the four rows above, found
	 * under ll_prerepay_prepay.
	 */
	private LinearLayout mLinearLayout_prePay;
	// 按钮
	private Button btn_calculate;
	
	public View_PrematureRePayCacl(Context context)
	{
		// Inflated with a null root, so nothing is attached here and the caller places the
		// returned view.
		container = LayoutInflater.from(context).inflate(R.layout.fragment_premature_repay_calc, null);
		
		// 控件初始化第一步
		textView_ratioName = (TextView) container.findViewById(R.id.tv_prerepay_ratio);
		textView_origTerms = (TextView) container.findViewById(R.id.tv_prerepay_orignalterm);
		textView_firstPayDate = (TextView) container.findViewById(R.id.tv_prerepay_firstrepaydate);
		textView_aheadPayDate = (TextView) container.findViewById(R.id.tv_prerepay_payoffdateplaned);
		editText_totalAmount = (EditText) container.findViewById(R.id.et_prerepay_totalamount);
		editText_momentRatio = (EditText) container.findViewById(R.id.et_prerepay_momentratio);
		mEditText_prePay = (EditText) container.findViewById(R.id.et_prerepay_prepay);
		
		radioGroup_loanMethod = (RadioGroup) container.findViewById(R.id.rg_prerepay_loanpattern);
		radioGroup_preRepayMethod = (RadioGroup) container.findViewById(R.id.rg_prerepay_prerepaymethod);
		radioGroup_handleMethod = (RadioGroup) container.findViewById(R.id.rg_prerepay_handlepattern);
		
		// 控件初始化第二步
		linearLayout_orignalTerm = (LinearLayoutChildrenNoEvent) container.findViewById(R.id.ll_prerepay_orignalterm);
		linearLayout_ratio = (LinearLayoutChildrenNoEvent) container.findViewById(R.id.ll_prerepay_ratio);
		linearLayout_firstRepay = (LinearLayoutChildrenNoEvent) container.findViewById(R.id.ll_prerepay_firstrepaydate);
		linearLayout_prePayoffDatePlaned = (LinearLayoutChildrenNoEvent) container.findViewById(R.id.ll_prerepay_payoffdateplaned);
		// Cast to LinearLayout, so the layout may declare a LinearLayout or any subclass under
		// this id.
		mLinearLayout_prePay =(LinearLayout) container.findViewById(R.id.ll_prerepay_prepay);
		
		// 计算按钮
		btn_calculate = (Button) container.findViewById(R.id.btn_prerepay_calculate);
	}

	public View getView()
	{
		return container;
	}

	public View getContainer()
	{
		return container;
	}

	/**
	 * Only swaps the root; the widget fields keep referring to the tree inflated by the
	 * constructor.
	 */
	public void setContainer(View container)
	{
		this.container = container;
	}

	public EditText getEditText_totalAmount()
	{
		return editText_totalAmount;
	}

	public void setEditText_totalAmount(EditText editText_totalAmount)
	{
		this.editText_totalAmount = editText_totalAmount;
	}

	public RadioGroup getRadioGroup_loanMethod()
	{
		return radioGroup_loanMethod;
	}

	public void setRadioGroup_loanMethod(RadioGroup radioGroup_loanMethod)
	{
		this.radioGroup_loanMethod = radioGroup_loanMethod;
	}

	public RadioGroup getRadioGroup_preRepayMethod()
	{
		return radioGroup_preRepayMethod;
	}

	public void setRadioGroup_preRepayMethod(RadioGroup radioGroup_preRepayMethod)
	{
		this.radioGroup_preRepayMethod = radioGroup_preRepayMethod;
	}

	public RadioGroup getRadioGroup_handleMethod()
	{
		return radioGroup_handleMethod;
	}

	public void setRadioGroup_handleMethod(RadioGroup radioGroup_handleMethod)
	{
		this.radioGroup_handleMethod = radioGroup_handleMethod;
	}

	public LinearLayoutChildrenNoEvent getLinearLayout_orignalTerm()
	{
		return linearLayout_orignalTerm;
	}

	public void setLinearLayout_orignalTerm(LinearLayoutChildrenNoEvent linearLayout_orignalTerm)
	{
		this.linearLayout_orignalTerm = linearLayout_orignalTerm;
	}

	public LinearLayoutChildrenNoEvent getLinearLayout_ratio()
	{
		return linearLayout_ratio;
	}

	public void setLinearLayout_ratio(LinearLayoutChildrenNoEvent linearLayout_ratio)
	{
		this.linearLayout_ratio = linearLayout_ratio;
	}

	public LinearLayoutChildrenNoEvent getLinearLayout_firstRepay()
	{
		return linearLayout_firstRepay;
	}

	public void setLinearLayout_firstRepay(LinearLayoutChildrenNoEvent linearLayout_firstRepay)
	{
		this.linearLayout_firstRepay = linearLayout_firstRepay;
	}

	public LinearLayoutChildrenNoEvent getLinearLayout_prePayoffDatePlaned()
	{
		return linearLayout_prePayoffDatePlaned;
	}

	public void setLinearLayout_prePayoffDatePlaned(LinearLayoutChildrenNoEvent linearLayout_prePayoffDatePlaned)
	{
		this.linearLayout_prePayoffDatePlaned = linearLayout_prePayoffDatePlaned;
	}

	public Button getBtn_calculate()
	{
		return btn_calculate;
	}

	public void setBtn_calculate(Button btn_calculate)
	{
		this.btn_calculate = btn_calculate;
	}

	public EditText getEditText_momentRatio()
	{
		return editText_momentRatio;
	}

	public void setEditText_momentRatio(EditText editText_momentRatio)
	{
		this.editText_momentRatio = editText_momentRatio;
	}

	public TextView getTextView_ratioName()
	{
		return textView_ratioName;
	}

	public void setTextView_ratioName(TextView textView_ratioName)
	{
		this.textView_ratioName = textView_ratioName;
	}

	/**
	 * The field carries the m prefix while its accessors drop it; getEditText_prePay and
	 * setEditText_prePay read and write mEditText_prePay.
	 */
	public EditText getEditText_prePay()
	{
		return mEditText_prePay;
	}

	public void setEditText_prePay(EditText editText_prePay)
	{
		mEditText_prePay = editText_prePay;
	}

	public LinearLayout getLinearLayout_prePay()
	{
		return mLinearLayout_prePay;
	}

	public void setLinearLayout_prePay(LinearLayout linearLayout_prePay)
	{
		mLinearLayout_prePay = linearLayout_prePay;
	}

	/**
	 * These three label getters have no matching setters, so the references bound in the
	 * constructor stay fixed for the life of the object.
	 */
	public TextView getTextView_origTerms()
	{
		return textView_origTerms;
	}

	public TextView getTextView_firstPayDate()
	{
		return textView_firstPayDate;
	}

	public TextView getTextView_aheadPayDate()
	{
		return textView_aheadPayDate;
	}

}
