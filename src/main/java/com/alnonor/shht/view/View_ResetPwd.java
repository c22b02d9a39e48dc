/*
 * Inflates a password-retrieval screen and holds its widgets: the email-or-phone input, the
 * verification-code input, the new password and its confirmation, a code text view and the confirm
 * button. The constructor also wraps the tree in a title helper, setting the title to 忘记密码 and
 * making the left button visible. No listeners or checks live here, and nothing in this class
 * compares the two password fields or validates input; that is left to whatever reads them through
 * the getters.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alnonor.shht.R;

public class View_ResetPwd {
	private View container;
	private EditText editText_emailOrPhone;
	private EditText editText_password;
	private EditText editText_confirmedPassword;
	private Button btn_OK;
	private EditText editText_IdentifyCode;
	private TextView textView_IdentifyCode;
	private Layout_Title layout_Title;

	public View_ResetPwd(Context context) {
		// Inflated with no parent, so the caller must attach the root returned by getView() or
		// getContainer(); both return this same field.
		container = LayoutInflater.from(context).inflate(R.layout.activity_passwd_retrieve, null);
		editText_emailOrPhone = (EditText) container.findViewById(R.id.et_passwdRetrieve_phoneOrEmail);
		editText_password = (EditText) container.findViewById(R.id.et_passwdRetrieve_passwd);
		editText_confirmedPassword = (EditText) container.findViewById(R.id.et_passwdRetrieve_comfirmedPasswd);
		btn_OK = (Button) container.findViewById(R.id.btn_passwdRetrieve_confirm);
		editText_IdentifyCode = (EditText) container.findViewById(R.id.et_passwdRetrieve_IdentifyCode);
		textView_IdentifyCode = (TextView) container.findViewById(R.id.tv_passwdRetrieve_IdentifyCode);
		// The helper needs the inflated root, so it is created after inflation. Setting the title
		// before changing the button's visibility has no effect on the result, since neither call
		// depends on the other.
		layout_Title = new Layout_Title(container);
		layout_Title.getTextView_title().setText("忘记密码");
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		
	}

	public View getView() {
		return container;
	}

	/**
	 * Duplicates getView() by reading the same field, so a later setContainer changes what both
	 * methods return while the widget fields keep pointing into the first tree.
	 */
	public View getContainer() {
		return container;
	}

	public void setContainer(View container) {
		this.container = container;
	}

	public EditText getEditText_emailOrPhone() {
		return editText_emailOrPhone;
	}

	public void setEditText_emailOrPhone(EditText editText_emailOrPhone) {
		this.editText_emailOrPhone = editText_emailOrPhone;
	}

	public EditText getEditText_IdentifyCode() {
		return editText_IdentifyCode;
	}

	public void setEditText_IdentifyCode(EditText editText_IdentifyCode) {
		this.editText_IdentifyCode = editText_IdentifyCode;
	}

	public EditText getEditText_password() {
		return editText_password;
	}

	public void setEditText_password(EditText editText_password) {
		this.editText_password = editText_password;
	}

	public EditText getEditText_confirmedPassword() {
		return editText_confirmedPassword;
	}

	public void setEditText_confirmedPassword(EditText editText_confirmedPassword) {
		this.editText_confirmedPassword = editText_confirmedPassword;
	}

	public Button getBtn_OK() {
		return btn_OK;
	}

	public void setBtn_OK(Button btn_OK) {
		this.btn_OK = btn_OK;
	}

	public TextView getTextView_IdentifyCode() {
		return textView_IdentifyCode;
	}

	public void setTextView_IdentifyCode(TextView textView_IdentifyCode) {
		this.textView_IdentifyCode = textView_IdentifyCode;
	}

	public Layout_Title getLayout_Title() {
		return layout_Title;
	}

	public void setLayout_Title(Layout_Title layout_Title) {
		this.layout_Title = layout_Title;
	}
	
}
