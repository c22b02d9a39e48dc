/*
 * Builds the report result screen from activity_reportresult, holding a success image, success
 * text, info text and a confirm button. The title bar shows the left button and a fixed title. The
 * caller sets the texts or image for the outcome and handles the confirm click through the
 * getters. The setters only replace stored references. getView and getContainer return the same
 * inflated view.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonor.shht.R;

public class View_ReportResult{
	
	private View container;
	
	private ImageView imageView_success;
	private TextView textView_success, textView_info;
	private Button button_sure;
	
	private Layout_Title layout_Title;

	public View_ReportResult(Context context) {
		// Inflated with a null root, so the caller must attach the view itself.
		container = LayoutInflater.from(context).inflate(R.layout.activity_reportresult, null);
		imageView_success = (ImageView) container.findViewById(R.id.iv_success);
		textView_success = (TextView) container.findViewById(R.id.tv_success);
		textView_info = (TextView) container.findViewById(R.id.tv_info);
		button_sure = (Button) container.findViewById(R.id.sure);
		// Layout_Title is built on the inflated view, so its left button and title belong to this
		// screen.
		layout_Title = new Layout_Title(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_title().setText("举报房源");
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

	public Button getButton_sure() {
		return button_sure;
	}

	public void setButton_sure(Button button_sure) {
		this.button_sure = button_sure;
	}

	public Layout_Title getLayout_Title() {
		return layout_Title;
	}

	public void setLayout_Title(Layout_Title layout_Title) {
		this.layout_Title = layout_Title;
	}

	public ImageView getImageView_success() {
		return imageView_success;
	}

	public void setImageView_success(ImageView imageView_success) {
		this.imageView_success = imageView_success;
	}

	public TextView getTextView_success() {
		return textView_success;
	}

	public void setTextView_success(TextView textView_success) {
		this.textView_success = textView_success;
	}

	/**
	 * The second text view, set apart from the success line.
	 */
	public TextView getTextView_info() {
		return textView_info;
	}

	public void setTextView_info(TextView textView_info) {
		this.textView_info = textView_info;
	}

	
}
