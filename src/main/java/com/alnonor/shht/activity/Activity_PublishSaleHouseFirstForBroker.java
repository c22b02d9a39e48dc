/*
 * Broker form for the first step of a sale listing. It posts with the fixed source "sourceBroker"
 * and the selected gender. next() runs a chain of checks: name, phone, an 11-character phone, code
 * present, code parsable and agreement ticked. It shows one toast for the first check that fails.
 * Only when all checks pass is TuPublishSaleHouseFirst posted; its success callback opens
 * Activity_PublishSaleHouseSecond with the tableId and closes this screen.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.view.View_PublishSaleHouseFirstForBroker;
import com.alnonor.shht.webinterface.TIdentifyingCodeGet;
import com.alnonor.shht.webinterface.TuPublishSaleHouseFirst;
import com.alnonor.shht.webinterface.model.W_PublishSaleHouseFirst;

/**
 * 
 * 经纪人发布出售信息
 *
 */
public class Activity_PublishSaleHouseFirstForBroker extends Activity_Base implements View.OnClickListener
{
	private View_PublishSaleHouseFirstForBroker view_PublishSaleHouseFirst;
	/**
	 * 1 by default; the gender radio group sets 0 for female and 1 for any other id.
	 */
	private int gender = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		view_PublishSaleHouseFirst = new View_PublishSaleHouseFirstForBroker(context);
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
		view_PublishSaleHouseFirst.getButton_next().setOnClickListener(this);
		view_PublishSaleHouseFirst.getButton_code().setOnClickListener(this);
		view_PublishSaleHouseFirst.getTextView_protocol().setOnClickListener(this);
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
			case R.id.title_leftBtn:
				finish();
				break;
			case R.id.next:
				next();
				break;
			case R.id.getcode:
				String phone = view_PublishSaleHouseFirst.getEditText_phone().getText().toString();
				new TIdentifyingCodeGet(new SHHTAjaxCallBack(context)
				{
					@Override
					public void resultSuccess(String jsonStr)
					{
						super.resultSuccess(jsonStr);
						Toast.makeText(Activity_PublishSaleHouseFirstForBroker.this.context, "发送成功", Toast.LENGTH_SHORT).show();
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
		if (phoneNumber.length() != 11)
		{
			Toast.makeText(context, "请填写正确手机号", Toast.LENGTH_SHORT).show();
		}
		else
		if (code.equals(""))
		{
			Toast.makeText(context, "验证码没有填写", Toast.LENGTH_SHORT).show();
		}
		else
		if (!isParsableCode(code))
		{
			Toast.makeText(context, "请填写正确验证码", Toast.LENGTH_SHORT).show();
		}
		else
		if (!view_PublishSaleHouseFirst.getCheckBox_choice().isChecked())
		{
			Toast.makeText(context, getString(R.string.agree_service_declaration_to_continue), Toast.LENGTH_SHORT).show();
		}
		else
		{
			new TuPublishSaleHouseFirst(new SHHTAjaxCallBack(context)
			{

				@Override
				public void resultSuccess(String jsonStr)
				{
					super.resultSuccess(jsonStr);
					W_PublishSaleHouseFirst w = TuPublishSaleHouseFirst.getSuccessResult(jsonStr);

					startActivity(new Intent(Activity_PublishSaleHouseFirstForBroker.this.context, Activity_PublishSaleHouseSecond.class)
							.putExtra("tableId", w.getTableId()));
					finish();
				}
			}, "sourceBroker", theName, gender, phoneNumber, Integer.parseInt(code)).post();
		}
	}

	/**
	 * Returns true when Integer.parseInt accepts the text, for example "4821" or "-7". It returns
	 * false for "", "12 3" or "99999999999".
	 */
	private boolean isParsableCode(String code)
	{
		try
		{
			Integer.parseInt(code);
			return true;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}
}
