/*
 * Runs the first step of publishing a wanted-to-buy house request: it shows the form view, wires
 * its buttons to one click handler and tracks two radio-group choices in fields. A
 * verification-code request goes out for the phone number that is typed. When all the fields check
 * out, next() sends source, name, gender, phone and numeric code in one request. On success it
 * opens the second step with the returned table id and closes this screen.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.view.View_PublishWantedBuyHouseFirst;
import com.alnonor.shht.webinterface.TIdentifyingCodeGet;
import com.alnonor.shht.webinterface.TuPublishWantedBuyHouseFirst;
import com.alnonor.shht.webinterface.model.W_PublishWantedBuyHouseFirst;

public class Activity_PublishWantedBuyHouseFirst extends Activity_Base implements View.OnClickListener {
	private View_PublishWantedBuyHouseFirst view_PublishWantedBuyHouseFirst;
	/**
	 * Kept in step with the publish radio group and sent unchanged by next(); it keeps this value
	 * until the user picks another option.
	 */
	private String source = "sourcePersonal";// 默认是个人
	/**
	 * Changed only by the gender radio group (female gives 0, any other choice gives 1) and sent
	 * as-is by next().
	 */
	private Integer gender = 1;// 默认是男

	@Override

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_PublishWantedBuyHouseFirst = new View_PublishWantedBuyHouseFirst(context);
		setContentView(view_PublishWantedBuyHouseFirst.getView());
		initVariable();
		setListener();
	}
	private void initVariable() {
		
	}
	/**
	 * Every clickable control goes to onClick(this); the two radio listeners only update fields
	 * and never start a request.
	 */
	private void setListener(){
		view_PublishWantedBuyHouseFirst.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_PublishWantedBuyHouseFirst.getLayout_Title().getTextView_right().setOnClickListener(this);
		view_PublishWantedBuyHouseFirst.getButton_next().setOnClickListener(this);
		view_PublishWantedBuyHouseFirst.getButton_code().setOnClickListener(this);
		view_PublishWantedBuyHouseFirst.getTextView_protocol().setOnClickListener(this);
		view_PublishWantedBuyHouseFirst.getRadioGroup_publish().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any checked id other than R.id.personal, not just one particular button, maps to
				// "sourceZhiWu".
				source = checkedId == R.id.personal ? "sourcePersonal" : "sourceZhiWu";
			}
		});
		view_PublishWantedBuyHouseFirst.getRadioGroup_gender().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				gender = checkedId == R.id.female ? 0 : 1;
			}
		});
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			this.finish();
			break;
		case R.id.getcode:
			// Read at tap time, so the code request uses whatever the phone box holds at that
			// moment.
			String phone = view_PublishWantedBuyHouseFirst.getEditText_phone().getText().toString(); //获取电话
			// The success toast appears only after the base callback's resultSuccess has run.
			new TIdentifyingCodeGet(new SHHTAjaxCallBack(context){

				@Override
				public void resultSuccess(String jsonStr) {
					super.resultSuccess(jsonStr);
					Toast.makeText(Activity_PublishWantedBuyHouseFirst.this.context, "发送成功", Toast.LENGTH_SHORT).show();
				}
				
			},3,phone).post();
			break;
		case R.id.protocol:
			Intent declarationIntent = new Intent(context, Activity_TxtShow.class);
			declarationIntent.putExtra("com.alnonor.shht.txt.title", "服务声明_publish");
			startActivity(declarationIntent);
			break;
		case R.id.next:
			next();
			break;

		case R.id.title_rightText:
			startActivity(new Intent(context,Activity_BrokerList.class));
			break;
		}
	}
	/**
	 * 下一步
	 */
	private void next(){
		final String theName = view_PublishWantedBuyHouseFirst.getEditText_name().getText().toString();
		final String phoneNumber = view_PublishWantedBuyHouseFirst.getEditText_phone().getText().toString();
		String code = view_PublishWantedBuyHouseFirst.getEditText_code().getText().toString();
		// Checks run in this order; only the first failing check shows its message, and no request
		// is sent.
		if (theName.equals("")) {
			Toast.makeText(context, "联系人没有填写", Toast.LENGTH_SHORT).show();
		}else if(phoneNumber.equals("")){
			Toast.makeText(context, "联系方式没有填写", Toast.LENGTH_SHORT).show();
		}else if(code.equals("")){
			Toast.makeText(context, "验证码没有填写", Toast.LENGTH_SHORT).show();
		}else if(!view_PublishWantedBuyHouseFirst.getCheckBox_choice().isChecked()){
			Toast.makeText(context, getString(R.string.agree_service_declaration_to_continue), Toast.LENGTH_SHORT).show();
		} else {
			
			int codeValue;
			try {
				// Leading zeros are dropped, so "0042" is sent as 42. Text that is not digits, or
				// a number past the int range, lands in the catch and returns before any request.
				codeValue = Integer.parseInt(code);
			} catch (NumberFormatException e) {
				Toast.makeText(context, "验证码格式不正确", Toast.LENGTH_SHORT).show();
				return;
			}
			new TuPublishWantedBuyHouseFirst(new SHHTAjaxCallBack(context){

				@Override
				public void resultSuccess(String jsonStr) {
					super.resultSuccess(jsonStr);
					W_PublishWantedBuyHouseFirst w_PublishWantedBuyHouseFirst = TuPublishWantedBuyHouseFirst.getSuccessResult(jsonStr);
					// The table id from the parsed response is the only data handed to the second
					// step. finish() removes this step from the back stack.
					startActivity(new Intent(Activity_PublishWantedBuyHouseFirst.this.context, Activity_PublishWantedBuyHouseSecond.class).putExtra("tableId", w_PublishWantedBuyHouseFirst.getTableId()));
					Activity_PublishWantedBuyHouseFirst.this.finish();
				}
				
			},source, theName, gender, phoneNumber, codeValue).post();
		}
	}
}
