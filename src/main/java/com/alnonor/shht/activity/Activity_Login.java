/*
 * Shows the login form prefilled from the stored account and signs in through UserUtil, returning
 * LOGIN_RESULT_OK to the caller on success. The remember-password choice is saved as soon as the
 * box changes. The form is refilled on every resume, so returning from registration or reset
 * screens shows the current stored account.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.constant.S_DataOfIntent;
import com.alnonor.shht.util.AccountSharedPreferenceUtil;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.view.View_Login;
import com.alnonor.shht.webinterface.model.W_Member;

/**
 * 登陆界面
 */
public class Activity_Login extends Activity_Base implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {
	private boolean isRememberPasswd = false;
	private String mAccount;
	private String mPassword;

	/**
	 * onActivityResult的requestCode-请求码
	 */
	public static final int REQUEST_BROKER = 0x00;
	public static final int REQUEST_MEMBER = 0x01;

	private View_Login view_Login;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_Login = new View_Login(context);
		setContentView(view_Login.getView());
		setListener();
		refresh();
	}

	private void refresh() {
		W_Member wMember = AccountSharedPreferenceUtil.read();
		// Email-type accounts show the email address; any other type shows the phone number.
		if ("Email".equals(wMember.getAccountType())) {
			view_Login.getEditText_account().setText(wMember.getEmail());
		} else {
			view_Login.getEditText_account().setText(
					wMember.getPhoneNumber());
		}

		isRememberPasswd = AccountSharedPreferenceUtil.readIsRemPasswd();
		// The stored password is filled in only when the remember flag is set.
		if (isRememberPasswd) {
			view_Login.getCheckBox_rememberPasswd().setChecked(true);
			view_Login.getEditText_password().setText(wMember.getPassword());
		} else {
			view_Login.getCheckBox_rememberPasswd().setChecked(false);
		}
	}

	private void setListener() {
		view_Login.getBtn_login().setOnClickListener(this);
		view_Login.getBtn_brokerRegister().setOnClickListener(this);
		view_Login.getBtn_memberRegister().setOnClickListener(this);
		view_Login.getTextView_forgetPasswd().setOnClickListener(this);
		view_Login.getLayout_Title().getImageButton_leftbtn()
				.setOnClickListener(this);
		// Registered before refresh runs, so refresh's setChecked writes back the value it just
		// read.
		view_Login.getCheckBox_rememberPasswd().setOnCheckedChangeListener(this);
	}

	/**
	 * The fields are read at click time. Both callbacks dismiss the dialog shown before the call.
	 */
	public void doLogin() {
		mAccount = view_Login.getEditText_account().getText().toString();
		mPassword = view_Login.getEditText_password().getText().toString();

		UserUtil.OnLoginResultListener listener = new UserUtil.OnLoginResultListener() {
			@Override
			public void onSuccess(W_Member member) {
				// Tells the launching screen the login succeeded before closing.
				Activity_Login.this
						.setResult(S_DataOfIntent.LOGIN_RESULT_OK);
				progressDialog.dismiss();
				finish();
			}
			
			@Override
			public void onFailure(String info) {
				// Shows a generic failure message; the info text from the listener is not used.
				Toast.makeText(context,
						Activity_Login.this.getString(R.string.login_fail),
						Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
			}
		};
		progressDialog.show("登录中...");
		UserUtil.login(context, listener, mAccount, mPassword);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_leftBtn:
				finish();
				break;
			case R.id.btn_login_login:
				doLogin();
				break;
			case R.id.btn_login_memberRegister:
				// The two registration screens are started with separate request codes so their
				// results can be told apart.
				Intent intent = new Intent(this, Activity_RegisterMember.class);
				startActivityForResult(intent, REQUEST_MEMBER);
				break;
			case R.id.btn_login_brokerRegister:
				intent = new Intent(this, Activity_RegisterBroker.class);
				startActivityForResult(intent, REQUEST_BROKER);
				break;
			case R.id.tv_login_forgetPasswd:
				intent = new Intent(this, Activity_ResetPwd.class);
				startActivity(intent);
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		refresh();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Persisted on every toggle, independent of whether login is attempted.
		AccountSharedPreferenceUtil.keepIsRemPasswd(isChecked);
	}

}
