/*
 * Screen for resetting a forgotten password. It builds View_ResetPwd, wires its OK button, code
 * link and title back button to onClick, and handles each click by view id. Tapping the code link
 * checks that the account is an email or phone number, then posts a TIdentifyingCodeGet request.
 * Tapping OK checks the account again, plus the code and both password fields, then posts a
 * TResetPassword request. Both requests show the inherited progress dialog before posting and
 * dismiss it in the callback's onEnd, and a successful reset closes the screen.
 */
package com.alnonor.shht.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.constant.S_IdentifyCodeoperator;
import com.alnonor.shht.util.MyInteger;
import com.alnonor.shht.view.View_ResetPwd;
import com.alnonor.shht.webinterface.TIdentifyingCodeGet;
import com.alnonor.shht.webinterface.TResetPassword;
import com.alnonor.shht.webinterface.model.W_Base;
import com.alnonor.shht.webinterface.model.W_TResetPassword;

import java.util.regex.Pattern;

public class Activity_ResetPwd extends Activity_Base implements View.OnClickListener
{
	private View_ResetPwd view_PasswdRetrieval;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		view_PasswdRetrieval = new View_ResetPwd(context);
		setContentView(view_PasswdRetrieval.getView());
		// setListener reads the view's widgets, so it must run after the view is built.
		setListener();
	}

	private void setListener()
	{
		view_PasswdRetrieval.getBtn_OK().setOnClickListener(this);
		view_PasswdRetrieval.getTextView_IdentifyCode().setOnClickListener(this);
		view_PasswdRetrieval.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.title_leftBtn:
				finish();
				break;
			case R.id.tv_passwdRetrieve_IdentifyCode:
				// 注册账号
				String account = view_PasswdRetrieval.getEditText_emailOrPhone().getText().toString();
				// Accepts runs of letters and digits joined by single separator characters such as
				// _, - or ., then @, a domain in the same form, a dot, and a top-level part of two
				// or more letters; for example a.b@c-d.cn matches.
				Pattern emailPattern =
						Pattern.compile("^[a-zA-Z0-9]+([_|\\-|\\.][a-zA-Z0-9]+)*@[a-zA-Z0-9]+([_|\\-|\\.][a-zA-Z0-9]+)*\\.[a-zA-Z]{2,}$");
				// Matches exactly 11 characters: a leading 1 or 0 followed by ten digits.
				Pattern phonePattern = Pattern.compile("^[1|0][0-9]{10}$");
				if (emailPattern.matcher(account).find() || phonePattern.matcher(account).find())
				{
					SHHTAjaxCallBack tGetCaptchaCallback = new SHHTAjaxCallBack(context)
					{
						@Override
						public void resultSuccess(String jsonStr)
						{
							super.resultSuccess(jsonStr);
							W_Base wBase = TIdentifyingCodeGet.getSuccessResult(jsonStr);
							Toast.makeText(context, wBase.getInfo(), Toast.LENGTH_SHORT).show();
						};

						@Override
						public void onEnd()
						{
							super.onEnd();
							progressDialog.dismiss();
						}
					};
					// The dialog is shown before the request is posted and is dismissed by the
					// callback's onEnd.
					progressDialog.show("请稍候......");
					TIdentifyingCodeGet tGetCaptcha =
							new TIdentifyingCodeGet(tGetCaptchaCallback, S_IdentifyCodeoperator.ResetPwd, account);
					tGetCaptcha.post();
				}
				else
				{
					Toast.makeText(context, "请填写正确的注册账号", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.btn_passwdRetrieve_confirm:
				// 注册账号
				String account1 = view_PasswdRetrieval.getEditText_emailOrPhone().getText().toString();// 邮箱或者手机号
				Pattern emailPattern1 =
						Pattern.compile("^[a-zA-Z0-9]+([_|\\-|\\.][a-zA-Z0-9]+)*@[a-zA-Z0-9]+([_|\\-|\\.][a-zA-Z0-9]+)*\\.[a-zA-Z]{2,}$");
				Pattern phonePattern1 = Pattern.compile("^[1|0][0-9]{10}$");
				if (emailPattern1.matcher(account1).find() || phonePattern1.matcher(account1).find())
				{
					// A null result from parsing the code field counts as no code entered. The
					// checks below run in order, so only the first failing one shows a message.
					Integer identifyCode = MyInteger.parse(view_PasswdRetrieval.getEditText_IdentifyCode().getText());
					String password = view_PasswdRetrieval.getEditText_password().getText().toString();
					String confirmedPassword = view_PasswdRetrieval.getEditText_confirmedPassword().getText().toString();

					if (identifyCode == null)
					{
						Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
					}
					else if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmedPassword))
					{
						Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
					}
					else if (!password.equals(confirmedPassword))
					{
						Toast.makeText(context, "两次输入的密码不相同", Toast.LENGTH_SHORT).show();
					}
					else
					{
						SHHTAjaxCallBack tTResetPwdCallback = new SHHTAjaxCallBack(context)
						{
							@Override
							public void resultSuccess(String jsonStr)
							{
								W_TResetPassword wTResetPassword = TResetPassword.getSuccessResult(jsonStr);
								Toast.makeText(context, wTResetPassword.getInfo(), Toast.LENGTH_SHORT).show();
								// Closes the screen right after showing the server's message.
								finish();
							}

							@Override
							public void onEnd()
							{
								super.onEnd();
								progressDialog.dismiss();
							}

						};
						progressDialog.show("请稍候......");
						TResetPassword tResetPassword =
								new TResetPassword(tTResetPwdCallback, account1, identifyCode, password,
										confirmedPassword);
						tResetPassword.post();
					}

				}
				else
				{
					Toast.makeText(context, "请填写正确的注册账号", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
		}
	}
}
