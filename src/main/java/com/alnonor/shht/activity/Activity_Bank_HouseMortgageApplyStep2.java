/*
 * Second page of a house mortgage application. It collects name, phone, verification code, email
 * and extra notes from the view, adds the bank, first-home flag, second-hand flag, house type and
 * income held in the BankShm singleton, and posts them as a loan request. The screen registers
 * with BankShm in onCreate and removes itself in onDestroy. Tapping the code link requests a
 * verification code for the entered phone. Tapping apply validates the fields and, on success,
 * opens the result screen; both requests show the progress dialog before posting and dismiss it in
 * onEnd.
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
import com.alnonor.shht.view.View_Bank_HouseMortgageApplyStep2;
import com.alnonor.shht.webinterface.TIdentifyingCodeGet;
import com.alnonor.shht.webinterface.TLoanPurchaseHouseCerAdd;
import com.alnonor.shht.webinterface.model.W_Base;
import com.alnonor.shht.webinterface.model.W_TLoanPurchaseHouseCerAdd;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @ClassName Activity_Bank_HouseMortgageApplyStep2.java
 * @description 房贷申请信息第二页
 */
public class Activity_Bank_HouseMortgageApplyStep2 extends Activity_Base implements
		View.OnClickListener{
	private View_Bank_HouseMortgageApplyStep2 view_apply;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_apply=new View_Bank_HouseMortgageApplyStep2(context);
		setContentView(view_apply.getView());
		// Registered in the shared BankShm instance; the matching removeActivity call is in
		// onDestroy.
		BankShm.getInstance().addActivity(this);
		setListener();
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		BankShm.getInstance().removeActivity(this);
	}
	
	private void setListener(){
		view_apply.getLayout_Title_Common().getImageButton_leftbtn().setOnClickListener(this);
		view_apply.getTextView_identifyingCode().setOnClickListener(this);
		view_apply.getBtn_apply().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.tv_bank_identifycode:
			String phone=view_apply.getEditText_phone().getText().toString();
			// Accepts exactly 11 characters whose last ten are digits, e.g. 13812345678; a
			// 10-digit 1381234567 fails, so only a toast appears and no request is sent.
			Pattern p=Pattern.compile("^[1|0][0-9]{10}$");
			Matcher m=p.matcher(phone);
			if(!m.find()){
				Toast.makeText(context, "手机号格式有误", Toast.LENGTH_SHORT).show();
				break;
			}
			SHHTAjaxCallBack tGetCaptchaCallback=new SHHTAjaxCallBack(context) {
				@Override
				public void resultSuccess(String jsonStr) {
					W_Base wBase=TIdentifyingCodeGet.getSuccessResult(jsonStr);
					Toast.makeText(context, wBase.getInfo(), Toast.LENGTH_SHORT).show();
				}
				
				@Override
				public void onEnd() {
					super.onEnd();
					progressDialog.dismiss();
				}
			};
			progressDialog.show("请稍候......");
			new TIdentifyingCodeGet(tGetCaptchaCallback, S_IdentifyCodeoperator.Loan, phone).post();
			break;
		case R.id.btn_bank_apply:
			String name=view_apply.getEditText_name().getText().toString();
			String contactInfo=view_apply.getEditText_phone().getText().toString();
			String email=view_apply.getEditText_email().getText().toString();
			String more=view_apply.getEditText_moreInfo().getText().toString();
			String identifyingCode=view_apply.getEditText_identifyingCode().getText().toString();
			
			// Bank, first-home flag, second-hand flag, house type id and monthly income are not
			// entered on this screen; they are read from the shared BankShm instance.
			BankShm bankShm=BankShm.getInstance();
			int bankId=bankShm.getBank().getTableId();//银行
			int isFirst=bankShm.getIsFirst();//是否首套
			int isSecondHouse=bankShm.getIsSecondhand();//是否购买二手房
			String houseType=bankShm.getHouseType();//房屋类型id
			double salary=bankShm.getSalaryToCard();//月收入
			
			// Checks run in a fixed order, and each failing one shows a toast and breaks out of
			// the switch. No request is sent until all pass, and only the first empty or malformed
			// field is reported.
			if(name.length()==0){
				Toast.makeText(context, "请输入名字", Toast.LENGTH_SHORT).show();
				break;
			}
			if(contactInfo.length()==0){
				Toast.makeText(context, "请输入联系方式", Toast.LENGTH_SHORT).show();
				break;
			}
			if(identifyingCode.length()==0){
				Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
				break;
			}
			
			// The code must parse as an int: "4821" gives 4821, while "48a1" or a value beyond int
			// range shows a toast instead.
			int iCode;
			try{
				iCode=Integer.parseInt(identifyingCode);
			}catch (NumberFormatException e) {
				Toast.makeText(context, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
				break;
			}
			if(email.length()==0){
				Toast.makeText(context, "请输入邮箱地址", Toast.LENGTH_SHORT).show();
				break;
			}else {
				// Requires letters or digits joined by separators such as _, - or . on both sides
				// of @, then a dot and at least two letters: a.b@c-d.com passes, ab@cd fails.
				Pattern emailPattern=Pattern.compile("^[a-zA-Z0-9]+([_|\\-|\\.][a-zA-Z0-9]+)*@[a-zA-Z0-9]+([_|\\-|\\.][a-zA-Z0-9]+)*\\.[a-zA-Z]{2,}$");
				Matcher emailMatcher=emailPattern.matcher(email);
				if(!emailMatcher.find()){
					Toast.makeText(context, "邮箱格式有误", Toast.LENGTH_SHORT).show();
					break;
				}
			}
			if(more.length()==0){
				Toast.makeText(context, "请输入补充信息", Toast.LENGTH_SHORT).show();
				break;
			}
			
			SHHTAjaxCallBack applyCallback=new SHHTAjaxCallBack(context) {
				@Override
				public void resultSuccess(String jsonStr) {
					// A successful reply only opens the result screen; finish is not called, so
					// this page stays underneath it.
					startActivity(new Intent(context, Activity_Bank_ApplyResult.class));
				}
				
				@Override
				public void resultFailure(String jsonStr) {
					super.resultFailure(jsonStr);
					// After the base failure handling, the reply is parsed and its info message is
					// shown to the user.
					W_TLoanPurchaseHouseCerAdd wLoan=TLoanPurchaseHouseCerAdd.getSuccessResult(jsonStr);
					Toast.makeText(context, wLoan.getInfo(), Toast.LENGTH_SHORT).show();
				}
				
				@Override
				public void onEnd() {
					super.onEnd();
					progressDialog.dismiss();
				}
			};
			// The city comes from CityUtil's current city; every other field is either validated
			// input from above or a BankShm reading.
			TLoanPurchaseHouseCerAdd.Param param=new TLoanPurchaseHouseCerAdd.Param();
			param.setCityId(CityUtil.getCurCityId());
			param.setBankId2(bankId);
			param.setCerName2(name);
			param.setEmail2(email);
			param.setExtend2(more);
			param.setHouseType(houseType);
			param.setIcode2(iCode);
			param.setIsFirst(isFirst);
			param.setIsSecondHouse(isSecondHouse);
			param.setPhoneNumber2(contactInfo);
			param.setSalary2(salary);
			
			TLoanPurchaseHouseCerAdd tLoanPurchaseHouseCerAdd=new TLoanPurchaseHouseCerAdd(applyCallback, param);
			progressDialog.show("请稍候......");
			tLoanPurchaseHouseCerAdd.post();
			
			break;

		default:
			break;
		}
	}
}
