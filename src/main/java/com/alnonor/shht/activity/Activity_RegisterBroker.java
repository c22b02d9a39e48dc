/*
 * Broker registration screen that checks the form fields in a fixed order, posts a registration
 * request, stores the returned member and then logs in. A separate tap requests an email
 * verification code. Each request shows the inherited progressDialog before posting, and the
 * callback's onEnd hides it. A successful login opens the home screen, and a failed one just
 * closes this screen.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.libs.util.ProgressDialog;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.constant.S_IdentifyCodeoperator;
import com.alnonor.shht.util.AccountSharedPreferenceUtil;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.view.View_RegisterBroker;
import com.alnonor.shht.webinterface.TIdentifyingCodeGet;
import com.alnonor.shht.webinterface.TRegistBroker;
import com.alnonor.shht.webinterface.model.W_Base;
import com.alnonor.shht.webinterface.model.W_Member;
import com.alnonor.shht.webinterface.model.W_TRegistBroker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Activity_RegisterBroker extends Activity_Base implements View.OnClickListener{
	private View_RegisterBroker view_brokerRegister;
	/**
	 * Only mirrors the checkbox; the submit handler reads the box again, so the false set in
	 * onCreate only starts it unchecked.
	 */
	private boolean mIsTermsChecked;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_brokerRegister = new View_RegisterBroker(context);
		setContentView(view_brokerRegister.getView());
		mIsTermsChecked = false;
		view_brokerRegister.getCheckBox_readTerms().setChecked(mIsTermsChecked);
		setListener();
	}

	private void setListener() {
		view_brokerRegister.getBtn_register().setOnClickListener(this);
		view_brokerRegister.getTextView_getIdentifyCode().setOnClickListener(this);
		view_brokerRegister.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_brokerRegister.getTextView_userAgreement().setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
		case R.id.title_leftBtn:
			finish();
			break;
		// The checks run in order (terms, email format, code, username, both passwords present,
		// passwords equal, company, store); the first failure shows a toast and returns before any
		// request is sent.
		case R.id.btn_brokerRegister_register:
		{
			// 注册
			// 数据
			mIsTermsChecked = view_brokerRegister.getCheckBox_readTerms().isChecked();
			if (!mIsTermsChecked) {
				// 用户未同意用户协议
				Toast.makeText(context, "您必须同意用户协议", Toast.LENGTH_SHORT).show();
				return ;
			}
			final String email = view_brokerRegister.getEditText_email().getText().toString();
			final String userName = view_brokerRegister.getEditText_userName().getText().toString();
			final String identifyCode = view_brokerRegister.getEditText_IdentifyCode().getText()
					.toString();
			final String password = view_brokerRegister.getEditText_password().getText().toString();
			final String confirmPasswd = view_brokerRegister.getEditText_confirmedPasswd().getText()
					.toString();
			final String companyName = view_brokerRegister.getEditText_company().getText().toString();
			final String storeName = view_brokerRegister.getEditText_store().getText().toString();
			
			// 格式检查
			Pattern pattern = Pattern
					.compile("^([a-zA-Z0-9]+[_|\\-|\\.])*[a-zA-Z0-9]+@([a-zA-Z0-9]+[_|\\-|\\.])*[a-zA-Z0-9]+\\.[a-zA-Z]{2,}$");
			Matcher matcher = pattern.matcher(email);
			if (!matcher.find()) {
				Toast.makeText(context, "邮箱格式有误", Toast.LENGTH_SHORT).show();
				return;
			}
			// 校验码不为空
			if (TextUtils.isEmpty(identifyCode)) {
				Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
				return;
			}
			// 用户名
			if (TextUtils.isEmpty(userName)) {
				Toast.makeText(context, "请输入用户名", Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPasswd)) {
				Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			// 两次密码是否相同
			if (!password.equals(confirmPasswd)) {
				Toast.makeText(context, "两次输入的密码不相同", Toast.LENGTH_SHORT).show();
				return;
			}
			// 公司名
			if (TextUtils.isEmpty(companyName)) {
				Toast.makeText(context, "公司名不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			// 门店名
			if (TextUtils.isEmpty(storeName)) {
				Toast.makeText(context, "门店名不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			
			SHHTAjaxCallBack tBrokerRegisterCallback = new SHHTAjaxCallBack(context) {

				@Override
				public void resultSuccess(String jsonStr) {
					W_TRegistBroker wTRegistBroker = TRegistBroker.getSuccessResult(jsonStr);
					// keep
					W_Member member = wTRegistBroker.getMember();
					// The password is read from the field again when the response arrives, not
					// taken from the value captured at submit time.
					final String password = view_brokerRegister.getEditText_password().getText().toString();
					member.setPassword(password);
					member.setStore(storeName);
					member.setEmail(email);
					// The member is stored locally before the toast, the dialog dismissal and
					// doLogin, in that order.
					member.setAccountType("Email");
					AccountSharedPreferenceUtil.keep(member);
					Toast.makeText(Activity_RegisterBroker.this.context, wTRegistBroker.getInfo(), Toast.LENGTH_SHORT).show();
					progressDialog.dismiss();
					// do login
					doLogin();
				}
				
				@Override
				public void onEnd() {
					super.onEnd();
					// Guarded because resultSuccess may already have dismissed the dialog.
					if (progressDialog.isShowing())
					{
						progressDialog.dismiss();
					}
				}
			};
			progressDialog.show("请稍候......");
			// All seven form values are passed positionally; the last argument is null.
			TRegistBroker tRegistBroker = new TRegistBroker(tBrokerRegisterCallback, email, userName, identifyCode, password, confirmPasswd, companyName, storeName, null);
			tRegistBroker.post();
			break;
		}
		case R.id.tv_brokerRegister_IdentifyCode:
		{
			// 获取验证码
			// 邮箱检查
			final String email = view_brokerRegister.getEditText_email().getText().toString();
			
			// 格式检查
			Pattern pattern = Pattern
					.compile("^([a-zA-Z0-9]+[_|\\-|\\.])*[a-zA-Z0-9]+@([a-zA-Z0-9]+[_|\\-|\\.])*[a-zA-Z0-9]+\\.[a-zA-Z]{2,}$");
			Matcher matcher = pattern.matcher(email);
			if (!matcher.find()) {
				Toast.makeText(context, "邮箱格式有误", Toast.LENGTH_SHORT).show();
				return;
			}
			
			SHHTAjaxCallBack tGetCaptchaCallback = new SHHTAjaxCallBack(context) {
				
				@Override
				public void resultSuccess(String jsonStr) {
					W_Base wBase = TIdentifyingCodeGet.getSuccessResult(jsonStr);
					Toast.makeText(Activity_RegisterBroker.this.context, wBase.getInfo(), Toast.LENGTH_SHORT).show();
				}
				
				@Override
				public void onEnd() {
					super.onEnd();
					// Dismisses whether the request succeeded or failed; success only shows the
					// server's info message.
					progressDialog.dismiss();
				}
			};
			
			progressDialog.show("请稍候......");
			// Regist marks the verification code as one for registration.
			TIdentifyingCodeGet tGetCaptcha = new TIdentifyingCodeGet(tGetCaptchaCallback, S_IdentifyCodeoperator.Regist, email);
			tGetCaptcha.post();
			break;
		}
		case R.id.tv_brokerRegister_userAgreement:
			// 显示用户协议
			Intent i = new Intent(context, Activity_TxtShow.class);
			// The title extra tells Activity_TxtShow which text to display.
			i.putExtra("com.alnonor.shht.txt.title", "用户协议_broker");
			startActivity(i);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 登录 显示进度条ProgressDialog
	 */
	private void doLogin()
	{
		// 进度条
		final ProgressDialog loginProgressDialog = new ProgressDialog(context);
		// 监听器
		UserUtil.OnLoginResultListener listener = new UserUtil.OnLoginResultListener() {

			// Success replaces this screen with the home screen; onFailure below closes it without
			// opening anything, and the failure info goes unused.
			@Override
			public void onSuccess(W_Member member) {
				Intent intent = new Intent(context, Activity_Home.class);
				loginProgressDialog.dismiss();
				startActivity(intent);
				finish();
			}

			@Override
			public void onFailure(String info) {
				loginProgressDialog.dismiss();
				finish();
			}
		};

		// The login dialog is separate from the shared progressDialog, which was dismissed just
		// before doLogin.
		loginProgressDialog.show("正在登录");
		UserUtil.login(context, listener);
	}



}
