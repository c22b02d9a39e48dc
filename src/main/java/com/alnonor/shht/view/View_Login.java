/*
 * Inflates the login screen and finds the account and password fields, the remember-password box,
 * the login and two register buttons and the forgot-password text. It then builds the title bar
 * over the same root, sets its title text and shows its left button. Everything happens in the
 * constructor; the caller attaches listeners and reads input through the getters.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alnonor.shht.R;

/**
 * 登录界面的View层
 */
public class View_Login {
	/**
	 * Root returned by both getView and getContainer; the widget fields stay bound to the tree
	 * inflated here even if setContainer later replaces this reference.
	 */
	private View container;

	private EditText editText_account;
	private EditText editText_password;
	private CheckBox checkBox_rememberPasswd;// 记住密码
	private Button btn_login;// 登录按钮
	private Button btn_memberRegister;// 会员注册
	private Button btn_brokerRegister;// 经纪人注册
	private TextView textView_forgetPasswd;// 忘记密码
	private Context context;

	private Layout_Title layout_Title;

	public View_Login(Context context) {
		container = LayoutInflater.from(context).inflate(
				R.layout.activity_login, null);
		this.context = context;
		editText_account = (EditText) container
				.findViewById(R.id.et_longin_account);
		editText_password = (EditText) container
				.findViewById(R.id.et_login_passwd);
		checkBox_rememberPasswd = (CheckBox) container
				.findViewById(R.id.ckb_login_rememberPasswd);
		btn_login = (Button) container.findViewById(R.id.btn_login_login);
		btn_brokerRegister = (Button) container
				.findViewById(R.id.btn_login_brokerRegister);

		btn_memberRegister = (Button) container
				.findViewById(R.id.btn_login_memberRegister);
		textView_forgetPasswd = (TextView) container
				.findViewById(R.id.tv_login_forgetPasswd);
		// Built on container, so its title text and left button belong to this screen's layout.
		layout_Title = new Layout_Title(container);
		layout_Title.getTextView_title().setText("登录");
		// Only visibility is set here; pressing the left button does nothing until a caller
		// registers a listener on it.
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
	}

	public View getView() {
		return container;
	}

	public View getContainer() {
		return container;
	}

	/**
	 * Only swaps the stored root: the fields above and the title bar still point into the
	 * originally inflated tree.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public EditText getEditText_account() {
		return editText_account;
	}

	public void setEditText_account(EditText editText_account) {
		this.editText_account = editText_account;
	}

	public EditText getEditText_password() {
		return editText_password;
	}

	public void setEditText_password(EditText editText_password) {
		this.editText_password = editText_password;
	}

	public Button getBtn_login() {
		return btn_login;
	}

	public void setBtn_login(Button btn_login) {
		this.btn_login = btn_login;
	}

	public Button getBtn_memberRegister() {
		return btn_memberRegister;
	}

	public void setBtn_memberRegister(Button btn_memberRegister) {
		this.btn_memberRegister = btn_memberRegister;
	}

	public Button getBtn_brokerRegister() {
		return btn_brokerRegister;
	}

	public void setBtn_brokerRegister(Button btn_brokerRegister) {
		this.btn_brokerRegister = btn_brokerRegister;
	}

	public TextView getTextView_forgetPasswd() {
		return textView_forgetPasswd;
	}

	public void setTextView_forgetPasswd(TextView textView_forgetPasswd) {
		this.textView_forgetPasswd = textView_forgetPasswd;
	}

	public CheckBox getCheckBox_rememberPasswd() {
		return checkBox_rememberPasswd;
	}

	public void setCheckBox_rememberPasswd(CheckBox checkBox_rememberPasswd) {
		this.checkBox_rememberPasswd = checkBox_rememberPasswd;
	}

	public Layout_Title getLayout_Title() {
		return layout_Title;
	}

	public void setLayout_Title(Layout_Title layout_Title) {
		this.layout_Title = layout_Title;
	}

}
