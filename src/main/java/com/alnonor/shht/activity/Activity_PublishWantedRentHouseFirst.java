/*
 * Collects a contact name, phone number, verification code and gender, plus a listing source, for
 * the first page of a wanted-rental post, and submits them to the server. The two radio groups
 * write into the source and gender fields as the selection changes, and next() reads those fields
 * when it builds the request, so the field defaults apply if the user never touches a group. When
 * the server reports success, the second page opens with the returned tableId and this screen
 * closes.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.view.View_PublishWantedRentHouseFirst;
import com.alnonor.shht.webinterface.TIdentifyingCodeGet;
import com.alnonor.shht.webinterface.TuPublishWantedRentHouseFirst;
import com.alnonor.shht.webinterface.model.W_PublishWantedRentHouseFirst;

/**
 * 发布求租详情第一页
 * */
public class Activity_PublishWantedRentHouseFirst extends Activity_Base implements View.OnClickListener{

	private View_PublishWantedRentHouseFirst view_PublishWantedRentHouseFirst;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_PublishWantedRentHouseFirst = new View_PublishWantedRentHouseFirst(context);
		setContentView(view_PublishWantedRentHouseFirst.getView());
		initVariable();
		setListener();
	}
	
	private void initVariable() {
	}
	
	private void setListener() {
		view_PublishWantedRentHouseFirst.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_PublishWantedRentHouseFirst.getLayout_Title().getTextView_right().setOnClickListener(this);
		view_PublishWantedRentHouseFirst.getButton_next().setOnClickListener(this);
		view_PublishWantedRentHouseFirst.getTextView_protocol().setOnClickListener(this);
		
		// A checked id of R.id.personal gives "sourcePersonal", and any other id gives
		// "sourceZhiWu", including -1 when the group is cleared.
		view_PublishWantedRentHouseFirst.getRadioGroup_publish().setOnCheckedChangeListener(new  RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				source = checkedId == R.id.personal ? "sourcePersonal" : "sourceZhiWu" ;
			}
		});
		
		view_PublishWantedRentHouseFirst.getRadioGroup_gender().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// R.id.female maps to 0, and any other id maps to 1, which matches the default
				// gender of 1.
				gender =  checkedId == R.id.female ? 0 : 1;
			}
		});
		view_PublishWantedRentHouseFirst.getButton_code().setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.title_leftBtn :
			finish();
			break;
		case R.id.getcode :
			String phone =  view_PublishWantedRentHouseFirst.getEditText_phone().getText().toString();
			// Sends the raw phone text, even when it is empty, along with the constant 3. Only the
			// success path is overridden here to show a toast; any other outcome is left to
			// SHHTAjaxCallBack.
			new TIdentifyingCodeGet(new SHHTAjaxCallBack(context){
				@Override
				public void resultSuccess(String jsonStr) {
					super.resultSuccess(jsonStr);
					Toast.makeText(Activity_PublishWantedRentHouseFirst.this.context, "发送成功", Toast.LENGTH_SHORT).show();
				}
			}, 3,phone).post();
			break;
		case R.id.protocol :
			Intent declarationIntent = new Intent(context, Activity_TxtShow.class);
			// Activity_TxtShow receives "服务声明_publish" under the title extra key.
			declarationIntent.putExtra("com.alnonor.shht.txt.title", "服务声明_publish");
			startActivity(declarationIntent);
			break;
		case R.id.next :
			next();
			break;
		case R.id.title_rightText :
			startActivity(new Intent(context, Activity_BrokerList.class));
		}
	}
	
	/**
	 * These fields start at their defaults and change only through the radio-group listeners;
	 * next() passes whatever they hold when it is called.
	 */
	private String source = "sourcePersonal";
	private Integer gender = 1;
	private void next() {
		String theName = view_PublishWantedRentHouseFirst.getEditText_name().getText().toString();
		String phoneNumber = view_PublishWantedRentHouseFirst.getEditText_phone().getText().toString();
		String code = view_PublishWantedRentHouseFirst.getEditText_code().getText().toString();

		
		
		
		// The checks run in order, and only the first failure shows a toast; for example, a name
		// "A" with an empty phone shows the missing-contact message whatever the code holds. Only
		// an exact empty string fails, so text made of spaces passes.
		if(theName.equals("")){
			Toast.makeText(context, "联系人没有填写", Toast.LENGTH_SHORT).show();
		}else if(phoneNumber.equals("")){
			Toast.makeText(context, "联系方式没有填写", Toast.LENGTH_SHORT).show();
		}else if(code.equals("")){
			Toast.makeText(context, "验证码没有填写", Toast.LENGTH_SHORT).show();
		}else if(!view_PublishWantedRentHouseFirst.getCheckBox_choice().isChecked()){
			Toast.makeText(context, getString(R.string.agree_service_declaration_to_continue), Toast.LENGTH_SHORT).show();
		}else {
			int codeValue;
			try {
				// "0123" parses to 123, so leading zeros are not sent. "12a4", or a number beyond
				// the int range, throws, shows a toast and returns before any request is made.
				codeValue = Integer.parseInt(code);
			} catch (NumberFormatException e) {
				Toast.makeText(context, "验证码格式不正确", Toast.LENGTH_SHORT).show();
				return;
			}
			// The code is sent as an int.
			new TuPublishWantedRentHouseFirst(new SHHTAjaxCallBack(context){
				@Override
				public void resultSuccess(String jsonStr) {
					super.resultSuccess(jsonStr);
					// The tableId from the reply goes to the second page as the "tableId" extra.
					// This activity then finishes, so Back from the second page skips it.
					W_PublishWantedRentHouseFirst w = TuPublishWantedRentHouseFirst.getSuccessResult(jsonStr);
					startActivity(new Intent(Activity_PublishWantedRentHouseFirst.this.context,Activity_PublishWantedRentHouseSecond.class).putExtra("tableId",w.getTableId()));
					Activity_PublishWantedRentHouseFirst.this.finish();
				}
			}, source, theName,gender, phoneNumber, codeValue).post();
		}
	}
}
