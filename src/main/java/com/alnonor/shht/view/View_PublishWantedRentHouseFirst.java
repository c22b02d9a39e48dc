/*
 * Inflates a form layout with a publish choice, name, gender, phone and verification-code fields,
 * a code button, a next button, a protocol check box and protocol text. Each widget is exposed
 * through a getter and setter. The constructor inflates first, looks up each widget inside that
 * tree, then builds the title bar on it and shows both its left button and its right text. No
 * listeners are set and no input is read here.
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

public class View_PublishWantedRentHouseFirst
{
	private View container;
	private RadioGroup radioGroup_publish;
	private EditText editText_name;
	private RadioGroup radioGroup_gender;
	private EditText editText_phone;
	private EditText editText_code;
	private Button button_code;
	private Button button_next;
	private CheckBox checkBox_choice;
	private TextView textView_protocol;

	private Layout_Title layout_Title;

	public View_PublishWantedRentHouseFirst(Context context)
	{

		// The null parent leaves the view detached; it appears only once the caller attaches the
		// result of getView.
		container = LayoutInflater.from(context).inflate(
				R.layout.activity_publishwantedrenthouse_first, null);

		// Lookups run once, in the constructor. The getters return these same instances, so a
		// listener set through a getter acts on the widget inside getView's tree unless a setter
		// has since swapped the field.
		radioGroup_publish = (RadioGroup) container.findViewById(R.id.publish); // 发布
		editText_name = (EditText) container.findViewById(R.id.name); // 姓名
		radioGroup_gender = (RadioGroup) container.findViewById(R.id.gender); // 性别
		editText_phone = (EditText) container.findViewById(R.id.phone); // 手机号码
		editText_code = (EditText) container.findViewById(R.id.putcode); // 验证码
		button_code = (Button) container.findViewById(R.id.getcode); // 获取验证码
		button_next = (Button) container.findViewById(R.id.next); // 下一步
		checkBox_choice = (CheckBox) container.findViewById(R.id.choice); // 协议选择框
		textView_protocol = (TextView) container.findViewById(R.id.protocol); // 协议内容

		layout_Title = new Layout_Title(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		// Unlike the other form classes here, this one also makes the title bar's right text view
		// visible and gives it a fixed label. The other classes only show the left button.
		layout_Title.getTextView_right().setVisibility(View.VISIBLE);
		layout_Title.getTextView_title().setText("发布求租");
		layout_Title.getTextView_right().setText("找经纪人发布");
	}

	public View getView()
	{
		return container;
	}

	/**
	 * Replaces only the root returned by getView. The widget fields and layout_Title keep pointing
	 * into the originally inflated tree.
	 */
	public void setContainer(View container)
	{
		this.container = container;
	}
	
	
	
	

	public RadioGroup getRadioGroup_publish()
	{
		return radioGroup_publish;
	}

	public CheckBox getCheckBox_choice()
	{
		return checkBox_choice;
	}

	public void setCheckBox_choice(CheckBox checkBox_choice)
	{
		this.checkBox_choice = checkBox_choice;
	}

	public void setRadioGroup_publish(RadioGroup radioGroup_publish)
	{
		this.radioGroup_publish = radioGroup_publish;
	}

	public EditText getEditText_name()
	{
		return editText_name;
	}

	public void setEditText_name(EditText editText_name)
	{
		this.editText_name = editText_name;
	}

	public RadioGroup getRadioGroup_gender()
	{
		return radioGroup_gender;
	}

	public TextView getTextView_protocol()
	{
		return textView_protocol;
	}

	public void setRadioGroup_gender(RadioGroup radioGroup_gender)
	{
		this.radioGroup_gender = radioGroup_gender;
	}

	public EditText getEditText_phone()
	{
		return editText_phone;
	}

	public void setEditText_phone(EditText editText_phone)
	{
		this.editText_phone = editText_phone;
	}

	public EditText getEditText_code()
	{
		return editText_code;
	}

	public void setEditText_code(EditText editText_code)
	{
		this.editText_code = editText_code;
	}

	public Button getButton_code()
	{
		return button_code;
	}

	public void setButton_code(Button button_code)
	{
		this.button_code = button_code;
	}

	public Button getButton_next()
	{
		return button_next;
	}

	public void setButton_next(Button button_next)
	{
		this.button_next = button_next;
	}

	public Layout_Title getLayout_Title()
	{
		return layout_Title;
	}

	public void setLayout_Title(Layout_Title layout_Title)
	{
		this.layout_Title = layout_Title;
	}
}
