/*
 * Builds the about screen. It inflates activity_aboutus, lets Layout_Title bind the title bar of
 * that view, sets the title text and shows the left button. It then keeps the about, help and
 * version labels for the caller to fill or click.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alnonor.shht.R;

public class View_AboutUs {
	private View							container;
	private Layout_Title							layout_Title;
	private android.widget.TextView			   textView_aboutUs;
	private android.widget.TextView			   textView_help;
	private android.widget.TextView			   textView_version;
	public View_AboutUs(Context context) {
		// Inflated without a parent, so the root element's layout_ attributes get no LayoutParams.
		// Layout_Title must be built after this line because it searches this container.
		container = LayoutInflater.from(context).inflate(R.layout.activity_aboutus, null);
		layout_Title = new Layout_Title(container);
		layout_Title.getTextView_title().setText("关于我们");
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		textView_aboutUs = (TextView) container.findViewById(R.id.tv_activityabouts_aboutus);
		textView_help = (TextView) container.findViewById(R.id.tv_activityabouts_help);
		textView_version = (TextView) container.findViewById(R.id.tv_aboutus_version);
	}

	public View getView() {
		return container;
	}
	/**
	 * Returns the same object as getView.
	 */
	public View getContainer() {
		return container;
	}
	public Layout_Title getLayout_Title() {
		return layout_Title;
	}
	public void setLayout_Title(Layout_Title layout_Title) {
		this.layout_Title = layout_Title;
	}
	public android.widget.TextView getTextView_aboutUs() {
		return textView_aboutUs;
	}
	public void setTextView_aboutUs(android.widget.TextView textView_aboutUs) {
		this.textView_aboutUs = textView_aboutUs;
	}
	public android.widget.TextView getTextView_help() {
		return textView_help;
	}
	public void setTextView_help(android.widget.TextView textView_help) {
		this.textView_help = textView_help;
	}

	public android.widget.TextView getTextView_version() {
		return textView_version;
	}

	public void setTextView_version(android.widget.TextView textView_version) {
		this.textView_version = textView_version;
	}
}
