/*
 * Builds the personal-introduction edit screen: a title bar, one multi-line text field and a
 * confirm button. The constructor wires only the title, with a visible left button and the heading
 * "个人简介". Reading the text and handling the button's click are left to the caller through the
 * getters.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alnonor.shht.R;

public class View_SelfDesc {
	private View container;//布局
	private Layout_Title_Common layout_Title_Common;//标题
	private EditText editText_desc;//内容
	private Button btn_ok;//确定
	
	public View_SelfDesc(Context c) {
		// The parameter is a Context like in the other screens. The tree is inflated detached, so
		// the caller attaches it.
		container = LayoutInflater.from(c).inflate(R.layout.activity_self_desc, null);
		layout_Title_Common = new Layout_Title_Common(container);
		layout_Title_Common.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title_Common.getTextView_title().setText("个人简介");
		// The field starts with its XML content. Any existing introduction must be put in by the
		// caller before the screen is shown.
		editText_desc = (EditText) container.findViewById(R.id.et_self_desc);
		// No listener is attached here. The caller decides what the confirm button does with the
		// text from getEditText_desc.
		btn_ok = (Button) container.findViewById(R.id.btn_ok);
	}

	public View getView(){
		return this.container;
	}
	
	/**
	 * Returns the same reference as getView.
	 */
	public View getContainer() {
		return container;
	}


	public Layout_Title_Common getLayout_Title_Common() {
		return layout_Title_Common;
	}


	public void setLayout_Title_Common(Layout_Title_Common layout_Title_Common) {
		this.layout_Title_Common = layout_Title_Common;
	}


	public EditText getEditText_desc() {
		return editText_desc;
	}


	public void setEditText_desc(EditText editText_desc) {
		this.editText_desc = editText_desc;
	}


	public Button getBtn_ok() {
		return btn_ok;
	}


	public void setBtn_ok(Button btn_ok) {
		this.btn_ok = btn_ok;
	}


	/**
	 * Replaces only the stored root. editText_desc and btn_ok keep pointing into the original
	 * tree.
	 */
	public void setContainer(View container) {
		this.container = container;
	}
	
}
