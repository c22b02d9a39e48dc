/*
 * Runs the phone-number sign-up screen. The register button checks the form locally, posts it, and
 * on success saves the returned member and logs in. The code link checks the phone number and asks
 * for a verification code. Both requests share the inherited progressDialog: it is shown before
 * posting and closed in the callback's onEnd if still open. After registration, doLogin shows its
 * own dialog and ends this screen whether login succeeds or fails, and opens the home screen only
 * on success.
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
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.view.View_RegisterMember;
import com.alnonor.shht.webinterface.TIdentifyingCodeGet;
import com.alnonor.shht.webinterface.TRegistMember;
import com.alnonor.shht.webinterface.model.W_Base;
import com.alnonor.shht.webinterface.model.W_Member;
import com.alnonor.shht.webinterface.model.W_TRegistMember;

import java.util.regex.Pattern;

public class Activity_RegisterMember extends Activity_Base implements
		View.OnClickListener {

	/**
	 * Wraps the inflated layout and hands out its widgets; it is created in onCreate before any
	 * listener is attached, so every click handler below can use it.
	 */
	private View_RegisterMember view_memberRegister;

	/**
	 * Mirrors the terms checkbox; it is reset to false on create and read again from the checkbox
	 * on each register click, so only the checkbox state at click time decides.
	 */
	private boolean mIsTermsChecked;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_memberRegister = new View_RegisterMember(context);
		setContentView(view_memberRegister.getView());

		mIsTermsChecked = false;
		view_memberRegister.getCheckBox_readTerms().setChecked(mIsTermsChecked);
		setListener();
	}

	private void setListener() {
		view_memberRegister.getBtn_register().setOnClickListener(this);
		view_memberRegister.getTextView_getIdentifyCode().setOnClickListener(this);
		view_memberRegister.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_memberRegister.getTextView_userAgreement().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 用户注册
		case R.id.btn_memberRegister_register:
			
			mIsTermsChecked = view_memberRegister.getCheckBox_readTerms().isChecked();
			
			if (!mIsTermsChecked){
				Toast.makeText(context, "您必须同意用户协议", Toast.LENGTH_SHORT).show();;
				return;
			}
			
			String phone = view_memberRegister.getEditText_phone()
					.getText().toString();
			String identifyCode = view_memberRegister.getEditText_IdentifyCode()
					.getText().toString();
			String userName = view_memberRegister.getEditText_userName()
					.getText().toString();
			String password = view_memberRegister.getEditText_password()
					.getText().toString();
			String confirmPassword = view_memberRegister
					.getEditText_confirmedPasswd().getText().toString();

			// The phone must be exactly 11 characters: one character from the bracketed class,
			// then ten digits. The ^ and $ anchors make find() act as a full match, so
			// "12345678901" passes while a 12-digit string or one with spaces fails.
			Pattern phonePattern = Pattern
					.compile("^[1|0][0-9]{10}$");
			if (!phonePattern.matcher(phone).find()) {
				Toast.makeText(context, "手机号格式有误", Toast.LENGTH_SHORT).show();
				return;
			}
			
			// Checks run in order, and the first failing field shows its toast and returns; a
			// request is sent only when every check passes.
			if (TextUtils.isEmpty(identifyCode)){
				Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
				return;
			}
			
			if (TextUtils.isEmpty(userName)){
				Toast.makeText(context, "请输入用户名", Toast.LENGTH_SHORT).show();
				return;
			}

			if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)){
				
				Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT)
						.show();
				return;
			}

			// Compared with equals, so any difference, including a trailing space, rejects the
			// pair.
			if (!password.equals(confirmPassword)) {
				Toast.makeText(context, "两次输入的密码不相同", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			
			// Callback for the register request: resultSuccess handles a success reply, and onEnd
			// closes the shared dialog only if it is still showing.
			SHHTAjaxCallBack tMemberRegisterCallback = new SHHTAjaxCallBack(
					context) {
				@Override
				public void resultSuccess(String jsonStr) {
					W_TRegistMember wTRegistMember = TRegistMember
							.getSuccessResult(jsonStr);
					W_Member member = wTRegistMember.getMember();
					// The password is read again from the field when the reply arrives, then
					// stored on the member with account type PhoneNumber before the member is
					// kept.
					String password = view_memberRegister
							.getEditText_password().getText().toString();
					member.setPassword(password);
					member.setAccountType("PhoneNumber");
					AccountSharedPreferenceUtil.keep(member);
					// 显示提示语
					Toast.makeText(Activity_RegisterMember.this.context, wTRegistMember.getInfo(),
							Toast.LENGTH_SHORT).show();
					
					// Closed here before doLogin opens its own dialog; the isShowing check in
					// onEnd then avoids dismissing it a second time.
					Activity_RegisterMember.this.progressDialog.dismiss();
					
					doLogin();
				}

				@Override
				public void onEnd() {
					super.onEnd();
					if (Activity_RegisterMember.this.progressDialog.isShowing()) {
						Activity_RegisterMember.this.progressDialog.dismiss();
					}
				}
			};
			// Shown before post so that the request's onEnd can close it.
			progressDialog.show("请稍候......");
			TRegistMember tMemberRegister = new TRegistMember(
					tMemberRegisterCallback, phone, identifyCode, userName,
					password, confirmPassword, CityUtil.getCurCityId());
			tMemberRegister.post();
			break;
		case R.id.tv_memberRegister_IdentifyCode:
			String phoneNumber = view_memberRegister.getEditText_phone()
					.getText().toString();
			// Same phone rule as for registration, applied before a code is requested so no
			// request goes out for a malformed number.
			Pattern p1 = Pattern
					.compile("^[1|0][0-9]{10}$");
			if (!p1.matcher(phoneNumber).find()) {
				Toast.makeText(context, "手机号格式有误", Toast.LENGTH_SHORT).show();
				return;
			}
			SHHTAjaxCallBack tGetCaptchaCallback = new SHHTAjaxCallBack(
					context) {
				@Override
				public void resultSuccess(String jsonStr) {
					W_Base wBase = TIdentifyingCodeGet.getSuccessResult(jsonStr);
					// 显示提示语
					Toast.makeText(Activity_RegisterMember.this.context, wBase.getInfo(),
							Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onEnd() {
					super.onEnd();
					if (Activity_RegisterMember.this.progressDialog.isShowing()) {
						Activity_RegisterMember.this.progressDialog.dismiss();
					}
				}
			};
			progressDialog.show("请稍候......");
			// Requests a code with the Regist operator for this number; the reply's info text is
			// shown as a toast.
			TIdentifyingCodeGet tidentifyingCodeGet = new TIdentifyingCodeGet(
					tGetCaptchaCallback, S_IdentifyCodeoperator.Regist,
					phoneNumber);
			tidentifyingCodeGet.post();
			break;
		case R.id.title_leftBtn:
			finish();
			break;
		
		case R.id.tv_memberRegister_userAgreement:
			Intent intent = new Intent(context, Activity_TxtShow.class);
			intent.putExtra("com.alnonor.shht.txt.title", "用户协议_member");
			startActivity(intent);
			break;

		default:
			break;
		}
	}
	
	/**
	 * Logs in through UserUtil with a dedicated dialog. Both outcomes dismiss it and finish this
	 * activity, so the user never returns to the filled form; only success opens Activity_Home.
	 */
	private void doLogin() {
		final ProgressDialog loginProgressDialog = new ProgressDialog(
				context);
		UserUtil.OnLoginResultListener listener = new UserUtil.OnLoginResultListener() {

			@Override
			public void onSuccess(W_Member member) {
				loginProgressDialog.dismiss();
				startActivity(
						new Intent(context, Activity_Home.class));
				finish();
			}

			@Override
			public void onFailure(String info) {
				loginProgressDialog.dismiss();
				finish();
			}
		};
		loginProgressDialog.show("正在登录...");
		UserUtil.login(context, listener);
	}
}
