/*
 * Builds the first screen of the consumer loan application. The constructor inflates the step-one
 * layout and hides the apply button of the embedded Item_Bank_Consumption found at bank_info. It
 * then sets up the header through Layout_Title_Common and looks up four selectable rows, three
 * value text views, a monthly-pay text field and the next button. No listeners are set here. The
 * caller wires the rows to whatever picker fills the text views, reads the values and handles the
 * next button through the getters.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.R;
import com.alnonor.shht.customv_view.Item_Bank_Consumption;

/**
 * 消费贷款申请第一步
 */
public class View_Bank_ConsumptionMortgageApplyStep1 {
	/**
	 * Root of the inflated tree; every widget field below is looked up inside it during
	 * construction.
	 */
	private View container;
	private Layout_Title_Common layout_Title_Common;
	private LinearLayout linearLayout_firmType;
	private LinearLayout linearLayout_payMode;
	private LinearLayout linearLayout_birthYears;
	private LinearLayout linearLayout_serviceTime;
	private TextView textView_firmType;
	private TextView textView_payMode;
	private EditText editText_monthPay;
	private TextView textView_serviceYears;
	private TextView textView_birthyear;
	private Item_Bank_Consumption item_Bank;
	private Button btn_next;

	public View_Bank_ConsumptionMortgageApplyStep1(Context context) {
		container = LayoutInflater.from(context).inflate(
				R.layout.activity_bank_consumptionmortgage_apply_step1, null);
		// The layout must contain a bank_info view of type Item_Bank_Consumption; otherwise the
		// cast throws, or the next line fails on a null reference.
		item_Bank = (Item_Bank_Consumption) container
				.findViewById(R.id.bank_info);
		// GONE also frees the space the button took up inside the embedded item.
		item_Bank.getBtn_apply().setVisibility(View.GONE);
		layout_Title_Common = new Layout_Title_Common(container);
		layout_Title_Common.getImageButton_leftbtn().setVisibility(
				View.VISIBLE);
		layout_Title_Common.getTextView_title().setText("消费贷款申请");
		// The row containers are kept apart from their value text views, so a caller can listen on
		// the whole row and write the chosen value into the matching text view.
		linearLayout_firmType=(LinearLayout) container.findViewById(R.id.ll_bank_firmtype);
		linearLayout_payMode=(LinearLayout) container.findViewById(R.id.ll_bank_paymode);
		linearLayout_birthYears=(LinearLayout) container.findViewById(R.id.ll_bank_birthyear);
		linearLayout_serviceTime=(LinearLayout) container.findViewById(R.id.ll_bank_serviceyears);
		textView_firmType=(TextView) container.findViewById(R.id.tv_bank_firmtype);
		textView_payMode=(TextView) container.findViewById(R.id.tv_bank_paymode);
		editText_monthPay=(EditText) container.findViewById(R.id.et_bank_monthpay);
		textView_serviceYears=(TextView) container.findViewById(R.id.tv_bank_serviceyears);
		textView_birthyear=(TextView) container.findViewById(R.id.tv_bank_birthyear);
		btn_next=(Button) container.findViewById(R.id.btn_bank_next);
	}

	public View getView() {
		return container;
	}

	public View getContainer() {
		return container;
	}

	/**
	 * Only swaps the root reference: the widget fields still point into the tree inflated in the
	 * constructor and are not looked up again, while getView and getContainer return the new root.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public Layout_Title_Common getLayout_Title_Common() {
		return layout_Title_Common;
	}

	/**
	 * Replaces only the stored helper; the header already set up on the inflated tree keeps its
	 * visibility and title.
	 */
	public void setLayout_Title_Common(Layout_Title_Common layout_Title_Common) {
		this.layout_Title_Common = layout_Title_Common;
	}

	public LinearLayout getLinearLayout_firmType() {
		return linearLayout_firmType;
	}



	public LinearLayout getLinearLayout_payMode() {
		return linearLayout_payMode;
	}



	public TextView getTextView_firmType() {
		return textView_firmType;
	}



	public TextView getTextView_payMode() {
		return textView_payMode;
	}



	public EditText getEditText_monthPay() {
		return editText_monthPay;
	}



	public TextView getTextView_serviceYears() {
		return textView_serviceYears;
	}



	public TextView getTextView_birthyear() {
		return textView_birthyear;
	}

	public Button getBtn_next() {
		return btn_next;
	}

	public Item_Bank_Consumption getItem_Bank() {
		return item_Bank;
	}
	public LinearLayout getLinearLayout_birthYears() {
		return linearLayout_birthYears;
	}

	public LinearLayout getLinearLayout_serviceTime() {
		return linearLayout_serviceTime;
	}

}
