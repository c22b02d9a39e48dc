/*
 * Inflates a form layout with name, gender, phone and verification-code fields, a code button, a
 * protocol check box and text, and a next button, and exposes each widget. It differs from the
 * non-broker form in having no publish radio group, and its title bar shows only the left button
 * and a fixed title. There is no setContainer, so the container field is assigned only in the
 * constructor and getView always returns the inflated root.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnonor.shht.R;

public class View_PublishWantedRentHouseFirstForBroker
{
	private View container;
	private EditText editText_name;
	private RadioGroup radioGroup_gender;
	private EditText editText_phone;
	private EditText editText_code;
	private Button button_code;
	private CheckBox checkBox_choice;
	private TextView textView_protocol;
	private Button button_next;

	private Layout_Title layout_Title;

	public View_PublishWantedRentHouseFirstForBroker(Context context)
	{

		// With a null parent the inflated root is detached, and the caller must attach it for it
		// to be shown.
		container = LayoutInflater.from(context).inflate(
				R.layout.activity_publishwantedrenthousefirst_broker, null);

		// These ids match the ones the other first-step form uses. They do not clash because each
		// lookup searches only this instance's inflated tree. A missing id leaves the field null.
		editText_name = (EditText) container.findViewById(R.id.name); // 用户输入姓名
		radioGroup_gender = (RadioGroup) container.findViewById(R.id.gender); // 用户输入性别
		editText_phone = (EditText) container.findViewById(R.id.phone); // 用户输入手机号
		editText_code = (EditText) container.findViewById(R.id.putcode); // 用户输入验证码
		button_code = (Button) container.findViewById(R.id.getcode); // 点击获取验证码
		checkBox_choice = (CheckBox) container.findViewById(R.id.choice); // 服务协议选择框
		textView_protocol = (TextView) container.findViewById(R.id.protocol); // 服务协议
		button_next = (Button) container.findViewById(R.id.next); // 下一步

		// Built after inflation because Layout_Title receives the inflated root. Only the left
		// button and the title text are changed.
		layout_Title = new Layout_Title(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_title().setText("发布求租");
	}

	public View getView()
	{
		return container;
	}

	public EditText getEditText_name()
	{
		return editText_name;
	}

	public RadioGroup getRadioGroup_gender()
	{
		return radioGroup_gender;
	}

	public EditText getEditText_phone()
	{
		return editText_phone;
	}

	public EditText getEditText_code()
	{
		return editText_code;
	}

	public Button getButton_code()
	{
		return button_code;
	}

	public CheckBox getCheckBox_choice()
	{
		return checkBox_choice;
	}

	public TextView getTextView_protocol()
	{
		return textView_protocol;
	}

	public Button getButton_next()
	{
		return button_next;
	}

	public Layout_Title getLayout_Title()
	{
		return layout_Title;
	}

	/**
	 * The setters replace only the stored references; the widgets inside getView's tree stay as
	 * they were inflated.
	 */
	public void setEditText_name(EditText editText_name)
	{
		this.editText_name = editText_name;
	}

	public void setRadioGroup_gender(RadioGroup radioGroup_gender)
	{
		this.radioGroup_gender = radioGroup_gender;
	}

	public void setEditText_phone(EditText editText_phone)
	{
		this.editText_phone = editText_phone;
	}

	public void setEditText_code(EditText editText_code)
	{
		this.editText_code = editText_code;
	}

	public void setButton_code(Button button_code)
	{
		this.button_code = button_code;
	}

	public void setCheckBox_choice(CheckBox checkBox_choice)
	{
		this.checkBox_choice = checkBox_choice;
	}

	public void setTextView_protocol(TextView textView_protocol)
	{
		this.textView_protocol = textView_protocol;
	}

	public void setButton_next(Button button_next)
	{
		this.button_next = button_next;
	}

	public void setLayout_Title(Layout_Title layout_Title)
	{
		this.layout_Title = layout_Title;
	}

}
