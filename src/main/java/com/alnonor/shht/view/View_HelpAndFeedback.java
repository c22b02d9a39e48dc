/*
 * Inflates the feedback screen and keeps the feedback text, contact field and feedback-type label
 * for other code to read. The common title bar gets the heading "feedback" and a visible
 * right-side "send" label. That label sits in the title bar's right text view, reached through
 * getLayout_Title().
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alnonor.shht.R;

public class View_HelpAndFeedback {
	private Button button_OK;
	private EditText editText_feedback, mEditText_contact;
	private TextView mTv_feedbackType;
	private Layout_Title_Common layout_Title;
	private View container;
	public View_HelpAndFeedback(Context context){
		container=LayoutInflater.from(context).inflate(R.layout.activity_helpandfeedback, null);
		layout_Title=new Layout_Title_Common(container);
		layout_Title.getTextView_title().setText("意见反馈");
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_right().setText("发送");
		// The right text view is made visible after its text is set. Without this call the send
		// label keeps whatever visibility the layout gives it.
		layout_Title.getTextView_right().setVisibility(View.VISIBLE);
		editText_feedback=(EditText)container.findViewById(R.id.et_helpandfeedback_feedback);
		// The contact field and the type label use the m-prefixed fields, which have getters only,
		// so they cannot be replaced after construction.
		mEditText_contact = (EditText) container.findViewById(R.id.et_helpandfeedback_contact);
		mTv_feedbackType = (TextView) container.findViewById(R.id.tv_helpandfeedback_type);
	}
	public View getView(){
		return container;
	}
	public View getContainer() {
		return container;
	}
	public void setContainer(View container) {
		this.container = container;
	}
	public Layout_Title_Common getLayout_Title() {
		return layout_Title;
	}
	public void setLayout_Title(Layout_Title_Common layout_Title) {
		this.layout_Title = layout_Title;
	}
	public Button getButton_OK() {
		return button_OK;
	}
	public void setButton_OK(Button button_OK) {
		this.button_OK = button_OK;
	}
	public EditText getEditText_feedback() {
		return editText_feedback;
	}
	public void setEditText_feedback(EditText editText_feedback) {
		this.editText_feedback = editText_feedback;
	}
	/**
	 * @return the mTv_feedbackType
	 */
	public TextView getTv_feedbackType() {
		return mTv_feedbackType;
	}
	/**
	 * @return the mEditText_contact
	 */
	public EditText getEditText_contact() {
		return mEditText_contact;
	}
}
