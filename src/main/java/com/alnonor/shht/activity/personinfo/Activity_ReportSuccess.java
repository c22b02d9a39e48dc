/*
 * Displays the outcome of a submitted report from the "success" and optional "info" extras set by
 * the sender. Success shows the success icon and a green thank-you, while failure shows the fail
 * icon in red with the server's info text, or a default prompt when none was passed. The confirm
 * button and the back button both just close the screen.
 */
package com.alnonor.shht.activity.personinfo;

import android.os.Bundle;
import android.view.View;

import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_Base;
import com.alnonor.shht.view.View_ReportResult;

public class Activity_ReportSuccess extends Activity_Base implements View.OnClickListener
{

	private View_ReportResult view_ReportResult;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		view_ReportResult = new View_ReportResult(context);
		setContentView( view_ReportResult.getView() );
		
		
		initVariable();
		
		
		setListener();
	}
	
	
	
	private void initVariable()
	{
		// A missing extra counts as failure.
		boolean isSuccess = getIntent().getBooleanExtra("success",
				false);
		
		String tip = getIntent().getStringExtra("info");
		
		if (isSuccess)// 成功
		{
			view_ReportResult.getImageView_success().setImageResource(
					R.drawable.ico_submit_success);
			view_ReportResult.getTextView_success().setText("感谢您的举报！");
			view_ReportResult.getTextView_success().setTextColor(
					getResources().getColor(R.color.submit_green));
			view_ReportResult.getTextView_info().setText("我们会尽快核实该房源信息");

		} else
		{		
			view_ReportResult.getImageView_success().setImageResource(
					R.drawable.ico_submit_fail);
			view_ReportResult.getTextView_success().setText("您的举报失败！");
			view_ReportResult.getTextView_success().setTextColor(
					getResources().getColor(R.color.red));

			// The sender adds the info extra only on failure, and when it is absent a generic
			// message asking the user to go back and fill in the form again is shown.
			if (tip == null)
			{
				view_ReportResult.getTextView_info().setText("请返回重新填写");
			}else {
				view_ReportResult.getTextView_info().setText(tip);
			}
		}
		
	
	}



	private void setListener()
	{
		view_ReportResult.getLayout_Title().getImageButton_leftbtn().setOnClickListener( this );
		view_ReportResult.getButton_sure().setOnClickListener( this );
	}



	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		// Confirm and back both finish, returning to the screen below.
		case R.id.sure:
			finish();
			break;
			
			
		case R.id.title_leftBtn:
			finish();
			break;
		default:
			break;
		}
	}
	
	
	
}
