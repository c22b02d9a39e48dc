/*
 * Builds a screen that shows one question and its answer, each with a time. It inflates
 * activity_answer_detail, binds the common title bar through Layout_Title_Common, sets the title
 * text and shows the left button. It then keeps four labels for the caller to fill. getView and
 * getContainer return the same root.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alnonor.shht.R;

public class View_AnswerDetail {
	/**
	 * 最外层容器
	 */
	private View					container;
	/**
	 * Built from container in the constructor, so it refers to the title bar inside this screen's
	 * own layout.
	 */
	private Layout_Title_Common     layout_Title_Common;
	private TextView                textView_ask;
	private TextView                textView_askTime;
	private TextView                textView_answer;
	private TextView                textView_answerTime;
	public View_AnswerDetail(Context context) {
		container = LayoutInflater.from(context).inflate(R.layout.activity_answer_detail, null);
		// Must follow the inflate call above, because Layout_Title_Common looks up its widgets
		// inside container.
		layout_Title_Common = new Layout_Title_Common(container);
		layout_Title_Common.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title_Common.getTextView_title().setText("问答详情");
		
		// An id missing from activity_answer_detail leaves its field null.
		textView_ask = (TextView) container.findViewById(R.id.tv_answerdetail_ask);
		textView_askTime = (TextView) container.findViewById(R.id.tv_answerdetail_asktime);
		textView_answer = (TextView) container.findViewById(R.id.tv_answerdetail_answer);
		textView_answerTime = (TextView) container.findViewById(R.id.tv_answerdetail_answertime);
		
	}

	public View getView() {
		return container;
	}
	public View getContainer() {
		return container;
	}

	/**
	 * Changes only the root handed out by getView and getContainer; the stored labels and title
	 * bar still belong to the first layout.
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

	public TextView getTextView_ask() {
		return textView_ask;
	}

	public void setTextView_ask(TextView textView_ask) {
		this.textView_ask = textView_ask;
	}

	public TextView getTextView_askTime() {
		return textView_askTime;
	}

	public void setTextView_askTime(TextView textView_askTime) {
		this.textView_askTime = textView_askTime;
	}

	public TextView getTextView_answer() {
		return textView_answer;
	}

	public void setTextView_answer(TextView textView_answer) {
		this.textView_answer = textView_answer;
	}

	public TextView getTextView_answerTime() {
		return textView_answerTime;
	}

	public void setTextView_answerTime(TextView textView_answerTime) {
		this.textView_answerTime = textView_answerTime;
	}

}
