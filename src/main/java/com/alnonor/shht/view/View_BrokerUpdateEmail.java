/*
 * Holds the widgets of the broker's change-email screen. The constructor inflates the layout,
 * finds the email and code inputs and the get-code and confirm buttons, and sets up the title bar
 * with a back button and its title. Click handling, code requests and validation are wired by the
 * caller through the getters.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alnonor.shht.R;

/**
 * 经纪人修改邮箱
 */
public class View_BrokerUpdateEmail {
	
	private View container;
	
	private EditText editText_email;
	
	private EditText editText_code;
	
	private Button button_getCode;
	
	private Button button_sure;
	
	private Layout_Title layout_Title;
	
	/**
	 * The title bar is built after inflation because it is constructed from the container. The
	 * root is inflated without a parent and must be attached by the caller.
	 */
	public View_BrokerUpdateEmail(Context context) {
		container = LayoutInflater.from(context).inflate(R.layout.activity_updateemail, null);
		editText_email = (EditText) container.findViewById(R.id.email);
		editText_code = (EditText) container.findViewById(R.id.code);
		button_getCode = (Button) container.findViewById(R.id.getcode);
		button_sure = (Button) container.findViewById(R.id.sure);
		layout_Title = new Layout_Title(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_title().setText("修改邮箱");
	}

	public View getView() {
		return container;
	}

	/**
	 * Swaps only the reference getView returns, not the widgets already looked up.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public EditText getEditText_email() {
		return editText_email;
	}

	public void setEditText_email(EditText editText_email) {
		this.editText_email = editText_email;
	}

	public EditText getEditText_code() {
		return editText_code;
	}

	public void setEditText_code(EditText editText_code) {
		this.editText_code = editText_code;
	}

	public Button getButton_getCode() {
		return button_getCode;
	}

	public void setButton_getCode(Button button_getCode) {
		this.button_getCode = button_getCode;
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
}
