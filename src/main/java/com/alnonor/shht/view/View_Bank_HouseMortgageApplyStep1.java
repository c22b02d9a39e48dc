/*
 * Builds the first screen of the home purchase loan application. The constructor inflates the
 * step-one layout and hides the apply button of the embedded Item_Bank_House found at bank_info.
 * It then sets up the header through Layout_Title_Common and looks up three selectable rows, their
 * three value text views, a salary field and the next button. No listeners are set here. A caller
 * wires each row to fill its text view, reads the salary and handles the next button through the
 * getters.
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
import com.alnonor.shht.customv_view.Item_Bank_House;

public class View_Bank_HouseMortgageApplyStep1 {
	/**
	 * Root of the inflated tree; every widget field is looked up inside it during construction.
	 */
	private View container;
	private Layout_Title_Common layout_Title_Common;
	private LinearLayout linearLayout_houseType;
	private LinearLayout linearLayout_isSecondhand;
	private LinearLayout linearLayout_isFirst;
	private EditText editText_salary;
	private TextView textView_isFirst;
	private TextView textView_isSecondhand;
	private TextView textView_houseType;
	private Item_Bank_House item_Bank;
	private Button btn_next;

	public View_Bank_HouseMortgageApplyStep1(Context context) {
		container = LayoutInflater.from(context).inflate(
				R.layout.activity_bank_housemortgage_apply_step1, null);
		// The layout needs a bank_info view of type Item_Bank_House; if it is missing or of
		// another type, the cast throws or the next call fails on null.
		item_Bank = (Item_Bank_House) container
				.findViewById(R.id.bank_info);
		item_Bank.getBtn_apply().setVisibility(View.GONE);
		// The header helper is created after the inflate call because it reads from the container;
		// it shows the left button and sets the title to "home purchase loan application".
		layout_Title_Common = new Layout_Title_Common(container);
		layout_Title_Common.getImageButton_leftbtn().setVisibility(
				View.VISIBLE);
		layout_Title_Common.getTextView_title().setText("购房贷款申请");
		// Each row container pairs with a value text view (house type, second-hand, first
		// purchase), so a caller can listen on the row and write the chosen value into its text
		// view.
		linearLayout_houseType=(LinearLayout) container.findViewById(R.id.ll_bank_housetype);
		linearLayout_isSecondhand=(LinearLayout) container.findViewById(R.id.ll_bank_secondhand);
		linearLayout_isFirst=(LinearLayout) container.findViewById(R.id.ll_bank_first);
		editText_salary=(EditText) container.findViewById(R.id.et_bank_salary);
		textView_isFirst=(TextView) container.findViewById(R.id.tv_bank_isfirst);
		textView_isSecondhand=(TextView) container.findViewById(R.id.tv_bank_issecondhand);
		textView_houseType=(TextView) container.findViewById(R.id.tv_bank_housetype);
		btn_next=(Button) container.findViewById(R.id.btn_bank_next);
	}

	public View getView() {
		return container;
	}

	public View getContainer() {
		return container;
	}

	/**
	 * Swaps only the root reference; widget fields keep pointing into the originally inflated tree
	 * and are not looked up again.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public Layout_Title_Common getLayout_Title_Common() {
		return layout_Title_Common;
	}

	public void setLayout_Title_Common(Layout_Title_Common layout_Title_Common) {
		this.layout_Title_Common = layout_Title_Common;
	}

	public LinearLayout getLinearLayout_houseType() {
		return linearLayout_houseType;
	}

	/**
	 * Like every setter here, this changes only the stored reference and never moves or replaces
	 * the view inside the layout.
	 */
	public void setLinearLayout_houseType(LinearLayout linearLayout_houseType) {
		this.linearLayout_houseType = linearLayout_houseType;
	}

	public LinearLayout getLinearLayout_isSecondhand() {
		return linearLayout_isSecondhand;
	}

	public void setLinearLayout_isSecondhand(
			LinearLayout linearLayout_isSecondhand) {
		this.linearLayout_isSecondhand = linearLayout_isSecondhand;
	}

	public LinearLayout getLinearLayout_isFirst() {
		return linearLayout_isFirst;
	}

	public void setLinearLayout_isFirst(LinearLayout linearLayout_isFirst) {
		this.linearLayout_isFirst = linearLayout_isFirst;
	}

	public EditText getEditText_salary() {
		return editText_salary;
	}

	public void setEditText_salary(EditText editText_salary) {
		this.editText_salary = editText_salary;
	}



	public Button getBtn_next() {
		return btn_next;
	}

	public void setBtn_next(Button btn_next) {
		this.btn_next = btn_next;
	}

	public TextView getTextView_isFirst() {
		return textView_isFirst;
	}

	public void setTextView_isFirst(TextView textView_isFirst) {
		this.textView_isFirst = textView_isFirst;
	}

	public TextView getTextView_isSecondhand() {
		return textView_isSecondhand;
	}

	public void setTextView_isSecondhand(TextView textView_isSecondhand) {
		this.textView_isSecondhand = textView_isSecondhand;
	}

	public TextView getTextView_houseType() {
		return textView_houseType;
	}

	public void setTextView_houseType(TextView textView_houseType) {
		this.textView_houseType = textView_houseType;
	}

}
