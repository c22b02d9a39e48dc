/*
 * Inflates the Q&A screen and configures the shared title bar with a back button, a fixed title
 * and a visible right-hand text action. It also caches a content frame, a tab group with two radio
 * buttons and a search field. The frame is an empty host found here only, so filling it when the
 * selected tab changes is left to the caller, which gets the group and the frame through getters.
 * Setters replace only stored references.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alnonor.shht.R;

public class View_HouseQuestion {
	private View container;
	/**
	 * Kept from the constructor argument. Unlike the other fields it is package-private, so
	 * classes in the same package can read it directly.
	 */
	Context context;
	
	private Layout_Title_Common layout_Title_Common;
	private FrameLayout frameLayout_content;
	
	//list标签切换
	private RadioGroup radioGroup_tab;
	private RadioButton radioButton_faq;
	private RadioButton radioButton_latest;
	private EditText editText_search;
	
	public View_HouseQuestion(Context context){
		container = LayoutInflater.from(context).inflate(R.layout.activity_housequestion, null);
		this.context = context;
		// Built from the inflated root, so it must come after the inflate call.
		layout_Title_Common = new Layout_Title_Common(container);
		layout_Title_Common.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title_Common.getTextView_title().setText("房产问答");
		// Shows the right-hand title text and gives it its label; callers attach the click action
		// through getLayout_Title_Common.
		layout_Title_Common.getTextView_right().setVisibility(View.VISIBLE);
		layout_Title_Common.getTextView_right().setText("我要提问");
		frameLayout_content = (FrameLayout) container.findViewById(R.id.fl_housequestion_content);
		// Which tab starts checked comes from the layout; nothing here checks either button.
		radioGroup_tab = (RadioGroup) container.findViewById(R.id.rg_housequestion_navTabs);
		radioButton_faq= (RadioButton) container.findViewById(R.id.rb_housequestion_faq);
		radioButton_latest= (RadioButton) container.findViewById(R.id.rb_housequestion_latest);
		editText_search= (EditText) container.findViewById(R.id.et_housequestion_search);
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

	public void setLayout_Title_Common(Layout_Title_Common layout_Title_Common) {
		this.layout_Title_Common = layout_Title_Common;
	}

	public FrameLayout getFrameLayout_content() {
		return frameLayout_content;
	}

	public void setFrameLayout_content(FrameLayout frameLayout_content) {
		this.frameLayout_content = frameLayout_content;
	}

	public RadioGroup getRadioGroup_tab() {
		return radioGroup_tab;
	}

	public void setRadioGroup_tab(RadioGroup radioGroup_tab) {
		this.radioGroup_tab = radioGroup_tab;
	}

	public RadioButton getRadioButton_faq() {
		return radioButton_faq;
	}

	public void setRadioButton_faq(RadioButton radioButton_faq) {
		this.radioButton_faq = radioButton_faq;
	}

	public RadioButton getRadioButton_latest() {
		return radioButton_latest;
	}

	public void setRadioButton_latest(RadioButton radioButton_latest) {
		this.radioButton_latest = radioButton_latest;
	}

	public EditText getEditText_search() {
		return editText_search;
	}

	public void setEditText_search(EditText editText_search) {
		this.editText_search = editText_search;
	}
	
}
