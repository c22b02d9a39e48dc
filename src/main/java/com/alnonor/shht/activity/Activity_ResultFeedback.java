/*
 * Shows the View_ResultFeedback layout, whose title bar's left button closes the screen.
 */
package com.alnonor.shht.activity;

import android.os.Bundle;
import android.view.View;

import com.alnonor.shht.R;
import com.alnonor.shht.view.View_ResultFeedback;

public class Activity_ResultFeedback extends Activity_Base implements View.OnClickListener
{
	private View_ResultFeedback view_ResultFeedback;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		view_ResultFeedback = new View_ResultFeedback(context);
		setContentView(view_ResultFeedback.getView());
		setListener();
	}

	private void setListener()
	{
		view_ResultFeedback.getLayout_Title_Common().getImageButton_leftbtn().setOnClickListener(this);

	}

	@Override
	public void onClick(View v)
	{
		// Only the title's left button is registered, so any other id falls through the switch
		// with no effect.
		switch (v.getId())
		{
			case R.id.title_leftBtn:
				finish();
				break;
		}

	}

}
