/*
 * Builds the second and last screen of the home purchase loan application, a contact form. The
 * constructor inflates the step-two layout, sets the header through Layout_Title_Common, and looks
 * up the name, email, phone, extra-info and code-entry fields plus a code text view and the apply
 * button. Nothing is wired here. The caller reads the fields and handles the apply button through
 * the getters. The ids match those used by View_Bank_ConsumptionMortgageApplyStep3, so both
 * contact forms expose the same controls.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alnonor.shht.R;

public class View_Bank_HouseMortgageApplyStep2 {
	private View container;
	private Layout_Title_Common layout_Title_Common;
	private Button btn_apply;
	private EditText editText_name;
	private EditText editText_email;
	private EditText editText_phone;
	private TextView textView_identifyingCode;
	private EditText editText_moreInfo;
	private EditText editText_identifyingCode;
	
	public View_Bank_HouseMortgageApplyStep2(Context context) {
		// A null root leaves the view detached until a caller attaches it; the header helper below
		// depends on this container, so it must come second.
		container=LayoutInflater.from(context).inflate(R.layout.activity_bank_housemortgage_apply_step2, null);
		layout_Title_Common=new Layout_Title_Common(container);
		layout_Title_Common.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title_Common.getTextView_title().setText("购房贷款申请");
		
		editText_name=(EditText) container.findViewById(R.id.et_bank_username);
		editText_email=(EditText) container.findViewById(R.id.et_bank_email);
		editText_phone=(EditText) container.findViewById(R.id.et_bank_contactinfo);
		// The code is held both as a TextView at tv_bank_identifycode and as an EditText at
		// et_bank_identifycode, each with its own getter.
		textView_identifyingCode=(TextView) container.findViewById(R.id.tv_bank_identifycode);
		editText_moreInfo=(EditText) container.findViewById(R.id.et_bank_moreinfo);
		btn_apply=(Button) container.findViewById(R.id.btn_bank_apply);
		editText_identifyingCode=(EditText) container.findViewById(R.id.et_bank_identifycode);
	}

	
	
	public View getView() {
		return container;
	}



	public View getContainer() {
		return container;
	}






	public Layout_Title_Common getLayout_Title_Common() {
		return layout_Title_Common;
	}




	public Button getBtn_apply() {
		return btn_apply;
	}

	/**
	 * Setters replace only the stored reference; the view in the layout is untouched, and later
	 * getter calls return the replacement.
	 */
	public void setBtn_apply(Button btn_apply) {
		this.btn_apply = btn_apply;
	}

	public EditText getEditText_name() {
		return editText_name;
	}

	public void setEditText_name(EditText editText_name) {
		this.editText_name = editText_name;
	}

	public EditText getEditText_phone() {
		return editText_phone;
	}

	public void setEditText_phone(EditText editText_phone) {
		this.editText_phone = editText_phone;
	}

	public EditText getEditText_email() {
		return editText_email;
	}

	public void setEditText_email(EditText editText_email) {
		this.editText_email = editText_email;
	}

	public TextView getTextView_identifyingCode() {
		return textView_identifyingCode;
	}

	public void setTextView_identifyingCode(TextView textView_identifyingCode) {
		this.textView_identifyingCode = textView_identifyingCode;
	}

	public EditText getEditText_moreInfo() {
		return editText_moreInfo;
	}

	public void setEditText_moreInfo(EditText editText_moreInfo) {
		this.editText_moreInfo = editText_moreInfo;
	}

	/**
	 * Changes only which root getView and getContainer return; the widget fields still refer to
	 * the tree inflated in the constructor.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public void setLayout_Title_Common(Layout_Title_Common layout_Title_Common) {
		this.layout_Title_Common = layout_Title_Common;
	}

	public EditText getEditText_identifyingCode() {
		return editText_identifyingCode;
	}



	public void setEditText_identifyingCode(EditText editText_identifyingCode) {
		this.editText_identifyingCode = editText_identifyingCode;
	}
	
	
}
