/*
 * Inflates a result screen and wraps it in a common title helper whose left button is shown and
 * whose title is set to 提交成功. Callers get the root through getView or getContainer, which return
 * the same field.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.alnonor.shht.R;

public class View_ResultFeedback {
	private View container;
	private Layout_Title_Common layout_Title_Common;


	public View_ResultFeedback(Context context) {
		container = LayoutInflater.from(context).inflate(R.layout.activity_result_feedback, null);
		
		layout_Title_Common = new Layout_Title_Common(container);
		layout_Title_Common.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title_Common.getTextView_title().setText("提交成功");
	
	}
	
	public View getView() {
		return container;
	}

	public View getContainer() {
		return container;
	}

	public void setContainer(View container) {
		this.container = container;
	}

	public Layout_Title_Common getLayout_Title_Common() {
		return layout_Title_Common;
	}

	/**
	 * The replacement helper is stored as given, without reapplying the title text or the button
	 * visibility set in the constructor.
	 */
	public void setLayout_Title_Common(Layout_Title_Common layout_Title_Common) {
		this.layout_Title_Common = layout_Title_Common;
	}

}
