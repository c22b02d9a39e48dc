/*
 * Builds the question-asking screen from activity_askquestion. It binds the common title bar, sets
 * its title and shows the left button, then finds the question input and the next button so the
 * caller can read the text and handle the click. getView and getContainer give the same root.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alnonor.shht.R;

public class View_AskQuestion {
	/**
	 * 外层容器
	 */
	private View					container;
	private Layout_Title_Common		layout_Title_Common;

	private EditText				editText_question;
	private Button                  btn_next;
	public View_AskQuestion(Context context) {
		container = LayoutInflater.from(context).inflate(R.layout.activity_askquestion, null);

		// Must run after the inflate above, since the title widgets are looked up inside
		// container.
		layout_Title_Common = new Layout_Title_Common(container);
		layout_Title_Common.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title_Common.getTextView_title().setText("我要提问");

		editText_question = (EditText) container.findViewById(R.id.et_askquestion_question);
		btn_next = (Button) container.findViewById(R.id.btn_askquestion_next);
	}

	public View getView() {
		return container;
	}
	public View getContainer() {
		return container;
	}

	/**
	 * Replacing the root leaves editText_question and btn_next bound to the first layout.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public Layout_Title_Common getLayout_Title_Common() {
		return layout_Title_Common;
	}

	public void setLayout_Title_Common(Layout_Title_Common layout_Title_Common) {
		this.layout_Title_Common = layout_Title_Common;
	}

	public EditText getEditText_question() {
		return editText_question;
	}

	public void setEditText_question(EditText editText_question) {
		this.editText_question = editText_question;
	}

	public Button getBtn_next() {
		return btn_next;
	}

	public void setBtn_next(Button btn_next) {
		this.btn_next = btn_next;
	}
	
	
}
