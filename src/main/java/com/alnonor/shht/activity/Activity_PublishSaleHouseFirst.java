/*
 * Sale-listing counterpart of the personal rent form. It gathers a contact name, phone and
 * verification code, tracks the chosen source and gender, and posts TuPublishSaleHouseFirst.
 * onClick routes the title buttons, the code request, the protocol link and the next button. The
 * radio listeners only update fields that next() reads later. On a successful response the screen
 * opens Activity_PublishSaleHouseSecond with the returned tableId and finishes.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.view.View_PublishSaleHouseFirst;
import com.alnonor.shht.webinterface.TIdentifyingCodeGet;
import com.alnonor.shht.webinterface.TuPublishSaleHouseFirst;
import com.alnonor.shht.webinterface.model.W_PublishSaleHouseFirst;

public class Activity_PublishSaleHouseFirst extends Activity_Base implements View.OnClickListener
{
	private View_PublishSaleHouseFirst view_PublishSaleHouseFirst;
	/**
	 * Starts as "sourcePersonal". The publish radio group switches it to "sourceZhiWu" for any
	 * checked id other than R.id.personal.
	 */
	private String source = "sourcePersonal";
	/**
	 * 1 unless female is checked, in which case 0.
	 */
	private Integer gender = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		view_PublishSaleHouseFirst = new View_PublishSaleHouseFirst(context);
		setContentView(view_PublishSaleHouseFirst.getView());

		initVariable();
		setListener();
	}

	private void initVariable()
	{

	}

	private void setListener()
	{
		view_PublishSaleHouseFirst.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_PublishSaleHouseFirst.getLayout_Title().getTextView_right().setOnClickListener(this);
		view_PublishSaleHouseFirst.getButton_next().setOnClickListener(this);
		view_PublishSaleHouseFirst.getButton_code().setOnClickListener(this);
		view_PublishSaleHouseFirst.getTextView_protocol().setOnClickListener(this);
		view_PublishSaleHouseFirst.getRadioGroup_publish().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				source = checkedId == R.id.personal ? "sourcePersonal" : "sourceZhiWu";
			}
		});
		view_PublishSaleHouseFirst.getRadioGroup_gender().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				gender = checkedId == R.id.female ? 0 : 1;
			}
		});
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.title_rightText:
				// Opens the broker list from the title bar.
				startActivity(new Intent(context, Activity_BrokerList.class));
				break;
			case R.id.title_leftBtn:
				finish();
				break;
			case R.id.next:
				next();
				break;
			case R.id.getcode:
				String phone = view_PublishSaleHouseFirst.getEditText_phone().getText().toString();
				// The number 3 is passed as given, together with the raw phone text. The toast
				// shows only after a successful response.
				new TIdentifyingCodeGet(new SHHTAjaxCallBack(context)
				{
					@Override
					public void resultSuccess(String jsonStr)
					{
						super.resultSuccess(jsonStr);
						Toast.makeText(Activity_PublishSaleHouseFirst.this.context, "发送成功", Toast.LENGTH_SHORT).show();
					}
				}, 3, phone).post();
				break;
			case R.id.protocol:
				Intent declarationIntent = new Intent(context, Activity_TxtShow.class);
				declarationIntent.putExtra("com.alnonor.shht.txt.title", "服务声明_publish");
				startActivity(declarationIntent);
				break;
		}
	}

	private void next()
	{
		String theName = view_PublishSaleHouseFirst.getEditText_name().getText().toString();
		String phoneNumber = view_PublishSaleHouseFirst.getEditText_phone().getText().toString();
		String code = view_PublishSaleHouseFirst.getEditText_code().getText().toString();
		if (theName.equals(""))
		{
			Toast.makeText(context, "联系人没有填写", Toast.LENGTH_SHORT).show();
		}
		else
		if (phoneNumber.equals(""))
		{
			Toast.makeText(context, "联系方式没有填写", Toast.LENGTH_SHORT).show();
		}
		else
		if (code.equals(""))
		{
			Toast.makeText(context, "验证码没有填写", Toast.LENGTH_SHORT).show();
		}
		else
		if (!view_PublishSaleHouseFirst.getCheckBox_agree().isChecked())
		{
			Toast.makeText(context, getString(R.string.agree_service_declaration_to_continue), Toast.LENGTH_SHORT).show();
		}
		else
		{
			int codeValue;
			try
			{
				// Parsing comes last, after the agreement check, so an unticked box is reported
				// before a malformed code.
				codeValue = Integer.parseInt(code);
			}
			catch (NumberFormatException e)
			{
				Toast.makeText(context, "验证码格式不正确", Toast.LENGTH_SHORT).show();
				return;
			}
			new TuPublishSaleHouseFirst(new SHHTAjaxCallBack(context)
			{

				@Override
				public void resultSuccess(String jsonStr)
				{
					super.resultSuccess(jsonStr);
					W_PublishSaleHouseFirst w = TuPublishSaleHouseFirst.getSuccessResult(jsonStr);

					// The tableId ties the second step to the record created here.
					startActivity(new Intent(Activity_PublishSaleHouseFirst.this.context, Activity_PublishSaleHouseSecond.class)
							.putExtra("tableId", w.getTableId()));
					finish();
				}
			}, source, theName, gender, phoneNumber, codeValue).post();
		}
	}
}
