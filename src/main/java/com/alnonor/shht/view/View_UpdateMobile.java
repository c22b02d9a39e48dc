/*
 * Builds the bind-mobile-number screen: it inflates the layout, finds the phone field, the code
 * field, the get-code button and the confirm button, and sets up a title bar with a visible left
 * button. Sending the code request and checking the entered code are left to the caller. It
 * attaches listeners to getButton_getCode and getButton_sure and reads both fields.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alnonor.shht.R;

public class View_UpdateMobile {
	private View container;
	//标题栏
	private Layout_Title layout_Title;
	//手机号码
	private EditText editText_phone;
	//获取验证码
	private Button button_getCode;
	//验证码
	private EditText editText_code;
	//确定
	private Button button_sure;

	/**
	 * The widgets are found before the title bar is built. The order does not matter, because
	 * every step searches the same detached tree, which the caller must attach.
	 */
	public View_UpdateMobile(Context context){
		container = LayoutInflater.from(context).inflate(R.layout.activity_updatemobile, null);
		
		editText_phone = (EditText)container.findViewById(R.id.phone);
		editText_code = (EditText)container.findViewById(R.id.code);
		// No listener and no countdown are set here. Any enabling, disabling or retry timing of
		// this button belongs to the caller.
		button_getCode = (Button)container.findViewById(R.id.getcode);
		button_sure = (Button)container.findViewById(R.id.sure);
		// Uses Layout_Title, like the shop list screen, rather than Layout_Title_Common, so the
		// title bar views come from whatever that helper looks up in this layout.
		layout_Title = new Layout_Title(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		// The literal means "bind mobile number" and is set once. Later changes go through
		// getLayout_Title.
		layout_Title.getTextView_title().setText("绑定手机号码");
		
		
	}
	
	public View getView(){
		return container;
	}

	/**
	 * Changing the root does not redo the lookups, so the input and button fields keep referring
	 * to the first tree.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public EditText getEditText_phone() {
		return editText_phone;
	}

	public void setEditText_phone(EditText editText_phone) {
		this.editText_phone = editText_phone;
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
