/*
 * Final step of the consumption-loan application: it collects name, phone, verification code,
 * email and extra text, merges them with the answers the earlier steps left in BankShm, and posts
 * the loan request. A separate click asks the server for a verification code for the typed phone
 * number. Both requests show the shared progress dialog just before posting and dismiss it in the
 * callback's onEnd. A successful application opens the result screen, and a failure shows the
 * server's info message.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.constant.S_IdentifyCodeoperator;
import com.alnonor.shht.model.sharedmemory.BankShm;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.view.View_Bank_ConsumptionMortgageApplyStep3;
import com.alnonor.shht.webinterface.TIdentifyingCodeGet;
import com.alnonor.shht.webinterface.TLoanConsumptionCerAdd;
import com.alnonor.shht.webinterface.model.W_Base;
import com.alnonor.shht.webinterface.model.W_TLoanConsumptionCerAdd;

import java.util.regex.Pattern;

public class Activity_Bank_ConsumptionMortgageApplyStep3 extends
		Activity_Base implements View.OnClickListener {
	private View_Bank_ConsumptionMortgageApplyStep3 view_apply;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_apply = new View_Bank_ConsumptionMortgageApplyStep3(context);
		setContentView(view_apply.getView());
		BankShm.getInstance().addActivity(this);
		setListener();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BankShm.getInstance().removeActivity(this);
	}

	private void setListener() {
		view_apply.getLayout_Title_Common().getImageButton_leftbtn()
				.setOnClickListener(this);
		view_apply.getTextView_identifyingCode().setOnClickListener(this);
		view_apply.getBtn_apply().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_bank_identifycode://获取验证码
			String phone = view_apply.getEditText_phone().getText().toString();
			// The pattern accepts exactly eleven characters, one from the class [1|0] followed by
			// ten digits; e.g. "10000000000" passes, while a ten-character entry shows a toast and
			// no request is sent.
			Pattern phonePattern = Pattern.compile("^[1|0][0-9]{10}$");
			if (!phonePattern.matcher(phone).find()) {
				Toast.makeText(context, "手机号格式有误", Toast.LENGTH_SHORT).show();
				break;
			}
			SHHTAjaxCallBack tGetCaptchaCallback = new SHHTAjaxCallBack(
					context) {

				@Override
				public void resultSuccess(String jsonStr) {
					W_Base wBase = TIdentifyingCodeGet
							.getSuccessResult(jsonStr);
					Toast.makeText(context, wBase.getInfo(), Toast.LENGTH_SHORT)
							.show();
				}

				@Override
				public void onEnd() {
					super.onEnd();
					progressDialog.dismiss();
				}

			};
			// The dialog is shown just before the post, so the dismiss in onEnd always has a shown
			// dialog to close.
			progressDialog.show("请稍候......");
			new TIdentifyingCodeGet(tGetCaptchaCallback,
					S_IdentifyCodeoperator.Loan, phone).post();
			break;
		case R.id.btn_bank_apply:
			// All earlier answers are read from BankShm before any check runs; getTableId is
			// called on getBank() directly, so a bank must already be stored by an earlier screen.
			String name = view_apply.getEditText_name().getText().toString();
			String contactInfo = view_apply.getEditText_phone().getText()
					.toString();
			String email = view_apply.getEditText_email().getText().toString();
			String more = view_apply.getEditText_moreInfo().getText()
					.toString();
			String identifyingCode = view_apply.getEditText_identifyingCode()
					.getText().toString();
			BankShm bankShm = BankShm.getInstance();
			int bankId = bankShm.getBank().getTableId();
			String companyType = bankShm.getFirmType();
			String birthYear = bankShm.getBirthyear();
			String salaryType = bankShm.getPayMode();
			double salary = bankShm.getSalary();
			int workingYear = bankShm.getWorkingYear();
			int workingMonth = bankShm.getWorkingMonth();
			int isCreditCard = bankShm.getIsCreditCard();
			int creditCardCount = bankShm.getCreditCardCount();
			double creditCardLimit = bankShm.getCreditCardLimit();
			int isDebt = bankShm.getIsDebt();
			double debt = bankShm.getDebt();
			int isSucceedLoan = bankShm.getIsSucceedLoan();
			int isLoan = bankShm.getIsLoan();
			double loan = bankShm.getLoan();
			// The checks run in a fixed order: name, phone, code, code parse, email, email format,
			// extra info. The first failure shows a toast, and break leaves the switch without
			// posting.
			if (name.length() == 0) {
				Toast.makeText(context, "请输入名字", Toast.LENGTH_SHORT).show();
				break;
			}
			if (contactInfo.length() == 0) {
				Toast.makeText(context, "请输入联系方式", Toast.LENGTH_SHORT).show();
				break;
			}
			if (identifyingCode.length() == 0) {
				Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
				break;
			}
			// The code must parse as an int; e.g. "4821" is sent as 4821, while letters or a value
			// past int range show a toast.
			int iCode = 0;
			try {
				iCode = Integer.parseInt(identifyingCode);
			} catch (NumberFormatException e) {
				Toast.makeText(context, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
				break;
			}
			if (email.length() == 0) {
				Toast.makeText(context, "请输入邮箱地址", Toast.LENGTH_SHORT).show();
				break;
			}
			Pattern emailPattern = Pattern
					.compile("^[a-zA-Z0-9]+([_|\\-|\\.][a-zA-Z0-9]+)*@[a-zA-Z0-9]+([_|\\-|\\.][a-zA-Z0-9]+)*\\.[a-zA-Z]{2,}$");
			if (!emailPattern.matcher(email).find()) {
				Toast.makeText(context, "邮箱格式有误", Toast.LENGTH_SHORT).show();
				break;
			}
			if (more.length() == 0) {
				Toast.makeText(context, "请输入补充信息", Toast.LENGTH_SHORT).show();
				break;
			}

			SHHTAjaxCallBack applyCallback = new SHHTAjaxCallBack(context) {

				@Override
				public void resultSuccess(String jsonStr) {
					Intent intent = new Intent(context,
							Activity_Bank_ApplyResult.class);
					startActivity(intent);
				}

				@Override
				public void resultFailure(String jsonStr) {
					// The base failure handling runs first, and then the body is parsed for its
					// info text, which is shown as a toast.
					super.resultFailure(jsonStr);
					W_TLoanConsumptionCerAdd wLoan = TLoanConsumptionCerAdd
							.getSuccessResult(jsonStr);
					Toast.makeText(context, wLoan.getInfo(), Toast.LENGTH_SHORT)
							.show();
				}

				@Override
				public void onEnd() {
					super.onEnd();
					progressDialog.dismiss();
				}

			};
			TLoanConsumptionCerAdd.Param param = new TLoanConsumptionCerAdd.Param();
			// The city comes from CityUtil at send time, while the bank and all earlier answers
			// come from BankShm.
			param.setCityId(CityUtil.getCurCityId());
			param.setBankId(bankId);
			param.setCompanyType(companyType);
			param.setBirthYear(birthYear);
			param.setSalaryType(salaryType);
			param.setSalary(salary);
			param.setWorkingYear(workingYear);
			param.setWorkingMonth(workingMonth);
			param.setIsCreditCard(isCreditCard);
			param.setCreditCardCount(creditCardCount);
			param.setCreditCardLimit(creditCardLimit);
			param.setIsDebt(isDebt);
			param.setDebt(debt);
			param.setIsSucceedLoan(isSucceedLoan);
			param.setIsLoan(isLoan);
			param.setLoan(loan);
			param.setCerName(name);
			param.setPhoneNumber(contactInfo);
			param.setIcode(iCode);
			param.setEmail(email);
			param.setExtend(more);
			TLoanConsumptionCerAdd tLoanConsumptionCerAdd = new TLoanConsumptionCerAdd(
					applyCallback, param);
			// The dialog is shown before the post so that onEnd in applyCallback can dismiss it
			// whether the request succeeds or fails.
			progressDialog.show("请稍候......");
			tLoanConsumptionCerAdd.post();
			break;
		case R.id.title_leftBtn:
			this.finish();
			break;
		default:
			break;
		}
	}
}
