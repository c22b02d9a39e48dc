/*
 * Confirmation screen shown after a question is submitted. Every button closes it, and the view
 * button first opens the question history.
 */
package com.alnonor.shht.activity.personinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_Base;
import com.alnonor.shht.view.View_QuestionSubmit;

/**
 * 问题提交成功页面
 * 
 */
public class Activity_QuestionSubmit extends Activity_Base implements View.OnClickListener
{
	private View_QuestionSubmit view_questionSubmit;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		view_questionSubmit = new View_QuestionSubmit(context);
		setContentView(view_questionSubmit.getView());
		setListener();
	}

	private void setListener()
	{
		view_questionSubmit.getLayout_Title_Common().getImageButton_leftbtn().setOnClickListener(this);
		view_questionSubmit.getBtn_OK().setOnClickListener(this);
		view_questionSubmit.getBtn_viewQuestion().setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.title_leftBtn:
			finish();
			break;
		// 点击查看已经提交的所有问题
		case R.id.btn_questionsubmit_view:
			Intent historyIntent = new Intent(context, Activity_MyQuestionHistory.class);
			startActivity(historyIntent);
			// Finishing after starting the history screen means going back from the history skips
			// this confirmation.
			finish();
			break;
		// 点击确定
		case R.id.btn_questionsubmit_ok:
			finish();
			break;
		}
	}
}
