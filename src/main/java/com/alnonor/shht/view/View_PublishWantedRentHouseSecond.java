/*
 * Inflates a form layout whose widgets include a radio group with two separate options, text views
 * for compound, house, floor, orientation, finish degree, facility, feature and area, and edit
 * texts for square, rent, title and description, plus a confirm button. It keeps a typed reference
 * to each. The constructor inflates, looks up every widget in that tree, then builds the title bar
 * on the same tree with the left button shown and a fixed title. Afterwards the class only returns
 * or swaps references.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnonor.shht.R;

public class View_PublishWantedRentHouseSecond
{
	private View container;
	private RadioGroup radioGroup_rent;
	private RadioButton radioButton_entire;
	private RadioButton radioButton_joint;
	private TextView textView_compound;
	private TextView textView_house;
	private TextView textView_floor;
	private TextView textView_orientation;
	private EditText editText_square;
	private EditText editText_rent;
	private TextView textView_finishDegree;
	private TextView textView_facility;
	private TextView textView_feature;
	private EditText editText_theTitle;
	private EditText editText_discription;
	private TextView textView_area;
	private Button button_sure;

	private Layout_Title layout_Title;

	public View_PublishWantedRentHouseSecond(Context context)
	{

		// With a null parent the root stays detached until the caller attaches what getView
		// returns.
		container = LayoutInflater.from(context).inflate(
				R.layout.activity_publishwantedrenthouse_second, null);

		// The group is found by the hire id, and the field is named rent. The two radio buttons
		// below are looked up from the whole container, not from within the group, so their lookup
		// does not depend on where they sit in the hierarchy.
		radioGroup_rent = (RadioGroup) container.findViewById(R.id.hire);
		radioButton_entire = (RadioButton) container.findViewById(R.id.entire); // 整租
		radioButton_joint = (RadioButton) container.findViewById(R.id.joint); // 合租
		textView_compound = (TextView) container.findViewById(R.id.compound); // 小区名称
		textView_house = (TextView) container.findViewById(R.id.house); // 居室
		textView_floor = (TextView) container.findViewById(R.id.floor); // 楼层
		textView_orientation = (TextView) container // 朝向
				.findViewById(R.id.orientation);
		editText_square = (EditText) container.findViewById(R.id.square);// 面积
		// The rent field is bound to the money id, the same id the buy form uses for its money
		// field. There is no conflict because each lookup searches only this inflated tree.
		editText_rent = (EditText) container.findViewById(R.id.money);// 期望租金
		textView_finishDegree = (TextView) container.findViewById(R.id.degree);// 装修程度
		textView_facility = (TextView) container.findViewById(R.id.facility);// 家居配套
		textView_feature = (TextView) container.findViewById(R.id.feature);// 房屋特色
		editText_theTitle = (EditText) container.findViewById(R.id.thetitle);// 详细标题
		editText_discription = (EditText) container.findViewById(R.id.description);// 补充描述
		textView_area = (TextView) container.findViewById(R.id.area); // 所在区域
		button_sure = (Button) container.findViewById(R.id.sure); // 确认

		// Created only after every lookup, over the same container. It shows the left image button
		// and sets a hard-coded title literal.
		layout_Title = new Layout_Title(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_title().setText("发布求租");
	}

	public View getView()
	{
		return container;
	}

	/**
	 * Only the root returned by getView changes. The radio group, the buttons and every other
	 * field still refer to the first tree.
	 */
	public void setContainer(View container)
	{
		this.container = container;
	}

	/**
	 * Under standard RadioGroup behaviour, checking this button through its reference changes the
	 * group's checked id only if the button is a direct child of that group in the layout.
	 */
	public RadioButton getRadioButton_entire()
	{
		return radioButton_entire;
	}

	public void setRadioButton_entire(RadioButton radioButton_entire)
	{
		this.radioButton_entire = radioButton_entire;
	}

	public RadioButton getRadioButton_joint()
	{
		return radioButton_joint;
	}

	public void setRadioButton_joint(RadioButton radioButton_joint)
	{
		this.radioButton_joint = radioButton_joint;
	}

	public TextView getTextView_compound()
	{
		return textView_compound;
	}

	/**
	 * The name says EditText, but the setter takes a TextView and stores it in textView_compound.
	 * Like the other setters, it swaps the reference without touching the layout.
	 */
	public void setEditText_compound(TextView editText_compound)
	{
		this.textView_compound = editText_compound;
	}

	public TextView getTextView_house()
	{
		return textView_house;
	}

	public void setEditText_house(TextView editText_house)
	{
		this.textView_house = editText_house;
	}

	public TextView getTextView_floor()
	{
		return textView_floor;
	}

	public void setEditText_floor(TextView editText_floor)
	{
		this.textView_floor = editText_floor;
	}

	public TextView getTextView_finishDegree()
	{
		return textView_finishDegree;
	}

	public void setEditText_finishDegree(TextView editText_finishDegree)
	{
		this.textView_finishDegree = editText_finishDegree;
	}

	public TextView getTextView_facility()
	{
		return textView_facility;
	}

	public void setEditText_facility(TextView editText_facility)
	{
		this.textView_facility = editText_facility;
	}

	public TextView getTextView_feature()
	{
		return textView_feature;
	}

	public void setEditText_feature(TextView editText_feature)
	{
		this.textView_feature = editText_feature;
	}

	public TextView getTextView_area()
	{
		return textView_area;
	}

	public void setEditText_area(TextView editText_area)
	{
		this.textView_area = editText_area;
	}

	/**
	 * This returns the group found by the hire id. Its checked id is how the two options can be
	 * read together instead of querying each RadioButton.
	 */
	public RadioGroup getRadioGroup_rent()
	{
		return radioGroup_rent;
	}

	public void setRadioGroup_rent(RadioGroup radioGroup_rent)
	{
		this.radioGroup_rent = radioGroup_rent;
	}

	public TextView getTextView_orientation()
	{
		return textView_orientation;
	}

	public void setTextView_orientation(TextView textView_orientation)
	{
		this.textView_orientation = textView_orientation;
	}

	public EditText getEditText_square()
	{
		return editText_square;
	}

	public void setEditText_square(EditText editText_square)
	{
		this.editText_square = editText_square;
	}

	public EditText getEditText_rent()
	{
		return editText_rent;
	}

	public void setEditText_rent(EditText editText_rent)
	{
		this.editText_rent = editText_rent;
	}

	public EditText getEditText_theTitle()
	{
		return editText_theTitle;
	}

	public void setEditText_theTitle(EditText editText_theTitle)
	{
		this.editText_theTitle = editText_theTitle;
	}

	/**
	 * The getter is spelled description while the field and setter use discription. A rename has
	 * to cover both spellings.
	 */
	public EditText getEditText_description()
	{
		return editText_discription;
	}

	public void setEditText_discription(EditText editText_discription)
	{
		this.editText_discription = editText_discription;
	}

	public Button getButton_sure()
	{
		return button_sure;
	}

	public void setButton_sure(Button button_sure)
	{
		this.button_sure = button_sure;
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
