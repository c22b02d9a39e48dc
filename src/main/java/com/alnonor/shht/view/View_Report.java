/*
 * Builds the rent listing report form from activity_rentreport and keeps references to its reasons
 * text, detail and phone inputs, and commit button. The title bar shows the left button and a
 * fixed title. No logic lives here: the caller reads the inputs, fills the reasons and handles the
 * commit click through the getters. getView and getContainer return the same inflated view.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alnonor.shht.R;

public class View_Report{
	
	private View container;
	
	/**
	 * Reasons are a TextView here, while the sale report form uses a RadioGroup with the same id.
	 */
	private TextView textView_reasons;
	private EditText editText_detail;
	private EditText editText_phone;
	private Button button_commit;
	
	private Layout_Title layout_Title;

	public View_Report(Context context) {
		// Inflated with a null root, so the caller must attach the view itself.
		container = LayoutInflater.from(context).inflate(R.layout.activity_rentreport, null);
		textView_reasons = (TextView) container.findViewById(R.id.reasons);
		editText_detail = (EditText) container.findViewById(R.id.detail);
		editText_phone = (EditText)container.findViewById(R.id.phoneNumber);
		button_commit = (Button) container.findViewById(R.id.commit);
		// Layout_Title is built on the inflated view, so its buttons and title belong to this
		// screen.
		layout_Title = new Layout_Title(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_title().setText("房源举报");
	}

	public View getView() {
		return container;
	}


	public View getContainer() {
		return container;
	}

	/**
	 * Replaces the stored reference only; getView returns whatever was set last.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public TextView getTextView_reasons() {
		return textView_reasons;
	}

	public void setTextView_reasons(TextView textView_reasons) {
		this.textView_reasons = textView_reasons;
	}

	public EditText getEditText_detail() {
		return editText_detail;
	}

	public void setEditText_detail(EditText editText_detail) {
		this.editText_detail = editText_detail;
	}

	public Button getButton_commit() {
		return button_commit;
	}

	public void setButton_commit(Button button_commit) {
		this.button_commit = button_commit;
	}

	public Layout_Title getLayout_Title() {
		return layout_Title;
	}

	public void setLayout_Title(Layout_Title layout_Title) {
		this.layout_Title = layout_Title;
	}

	/**
	 * Phone input, which the sale report form does not have.
	 */
	public EditText getEditText_phone() {
		return editText_phone;
	}

	public void setEditText_phone(EditText editText_phone) {
		this.editText_phone = editText_phone;
	}


}
