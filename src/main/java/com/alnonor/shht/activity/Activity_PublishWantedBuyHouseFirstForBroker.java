/*
 * Broker version of the first publishing step: it uses the same flow as the personal form, but the
 * source is fixed and there is no publish-type selector. The gender radio group updates a field,
 * and next() validates the form and sends source, name, gender, phone and parsed code. On success
 * it opens the second step with the returned table id and finishes itself.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.view.View_PublishWantedBuyHouseFirstForBroker;
import com.alnonor.shht.webinterface.TIdentifyingCodeGet;
import com.alnonor.shht.webinterface.TuPublishWantedBuyHouseFirst;
import com.alnonor.shht.webinterface.model.W_PublishWantedBuyHouseFirst;

public class Activity_PublishWantedBuyHouseFirstForBroker extends Activity_Base implements View.OnClickListener {
	private View_PublishWantedBuyHouseFirstForBroker view_PublishWantedBuyHouseFirst;
	/**
	 * No listener writes this field, so every submission from this screen sends "sourceBroker".
	 */
	private String source = "sourceBroker";
	private Integer gender = 1;// 默认是男

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_PublishWantedBuyHouseFirst = new View_PublishWantedBuyHouseFirstForBroker(context);
		setContentView(view_PublishWantedBuyHouseFirst.getView());
		initVariable();
		setListener();
	}
	private void initVariable() {
		
	}
	/**
	 * Unlike the personal form, the title's right text gets no listener here, and onClick has no
	 * case for it.
	 */
	private void setListener(){
		view_PublishWantedBuyHouseFirst.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_PublishWantedBuyHouseFirst.getButton_next().setOnClickListener(this);
		view_PublishWantedBuyHouseFirst.getButton_code().setOnClickListener(this);
		view_PublishWantedBuyHouseFirst.getTextView_protocol().setOnClickListener(this);
		view_PublishWantedBuyHouseFirst.getRadioGroup_gender().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Only R.id.female gives 0; every other checked id gives 1.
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
			String phone = view_PublishWantedBuyHouseFirst.getEditText_phone().getText().toString(); //获取电话
			new TIdentifyingCodeGet(new SHHTAjaxCallBack(context){

				@Override
				public void resultSuccess(String jsonStr) {
					super.resultSuccess(jsonStr);
					Toast.makeText(Activity_PublishWantedBuyHouseFirstForBroker.this.context, "发送成功", Toast.LENGTH_SHORT).show();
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

		}
	}
	/**
	 * 下一步
	 */
	private void next(){
		final String theName = view_PublishWantedBuyHouseFirst.getEditText_name().getText().toString();
		final String phoneNumber = view_PublishWantedBuyHouseFirst.getEditText_phone().getText().toString();
		String code = view_PublishWantedBuyHouseFirst.getEditText_code().getText().toString();
		// Name, phone and code are checked for empty text, then the agreement box. The first miss
		// shows a toast and ends the call.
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
				// Input such as "12a", or one too large for an int, throws here; the toast is
				// shown and nothing is posted.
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
					// The next step gets the table id under the key "tableId"; finishing
					// afterwards keeps Back from reopening this form.
					startActivity(new Intent(Activity_PublishWantedBuyHouseFirstForBroker.this.context, Activity_PublishWantedBuyHouseSecond.class).putExtra("tableId", w_PublishWantedBuyHouseFirst.getTableId()));
					Activity_PublishWantedBuyHouseFirstForBroker.this.finish();
				}
				
			},source, theName, gender, phoneNumber, codeValue).post();
		}
	}
}
