/*
 * Inflates the second rent-publishing step, a long form of radio groups, text inputs, text views,
 * a photo strip, two image views and a confirm button, and caches each widget in a field. The
 * constructor does every lookup once against the inflated tree and then builds the title bar with
 * a left button and title. Reading, checking and listeners are all left to the caller, which
 * reaches the widgets through the getters. The setters only change which object a getter returns.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnonor.shht.R;

/**
 * 发布出租第二步
 */
public class View_PublishRentHouseSecond {

	/**
	 * Root of the inflated form; every field below is looked up inside it.
	 */
	private View container;

	/**
	 * Kept as a group and also through radioButton_house and radioButton_villa, so the checked
	 * state can be read from the group or from either button.
	 */
	private RadioGroup radioGroup_type;
	private RadioButton radioButton_house;
	private RadioButton radioButton_villa;
	private RadioGroup radioGroup_rent;
	private RadioButton radioButton_entire;
	private RadioButton radioButton_joint;
	/**
	 * Declared as TextView, while the square, garden, rent, title and description inputs are
	 * EditText.
	 */
	private TextView textView_area;
	private TextView textView_compound;
	private TextView textView_build;
	private TextView textView_house;
	private TextView textView_floor;
	private EditText editText_square;
	private EditText editText_garden;
	/**
	 * Holds the whole garden row; editText_garden is the input inside it, and getLayout_garden
	 * returns the row.
	 */
	private LinearLayout layout_garden;
	private EditText editText_rent;
	private TextView textView_rentType;
	private TextView textView_mianyi;
	private TextView textView_finishDegree;
	private TextView textView_facility;
	private EditText editText_theTitle;
	private TextView textView_feature;
	private EditText editText_discription;
	private TextView textView_orientation;

	/**
	 * A LinearLayout whose photo child views come from the caller; this class adds none.
	 */
	private LinearLayout layout_photos;

	private Button button_sure;

	private TextView textView_buildType;

	private TextView textView_propertyType;

	private EditText editText_propertyFee;

	/**
	 * Each of the two image views is looked up by its own id and returned by its own getter;
	 * nothing here sets an image on them.
	 */
	private ImageView imageView_house;
	private ImageView imageView_land;

	private Layout_Title layout_Title;

	public View_PublishRentHouseSecond(Context context) {
		// Null root, so the caller attaches the tree; every findViewById below needs it to exist
		// first.
		container = LayoutInflater.from(context).inflate(
				R.layout.activity_publishrenthouse_second, null);

		radioGroup_type = (RadioGroup) container.findViewById(R.id.houseType);
		radioButton_house = (RadioButton) container.findViewById(R.id.normalHouse);
		radioButton_villa = (RadioButton) container.findViewById(R.id.villa);
		radioGroup_rent = (RadioGroup) container.findViewById(R.id.hire);
		radioButton_entire = (RadioButton) container.findViewById(R.id.entire);
		radioButton_joint = (RadioButton) container.findViewById(R.id.joint);
		textView_area = (TextView) container.findViewById(R.id.area);
		textView_compound = (TextView) container.findViewById(R.id.compound);
		textView_build = (TextView) container.findViewById(R.id.buildnum);
		textView_house = (TextView) container.findViewById(R.id.house);
		textView_floor = (TextView) container.findViewById(R.id.floor);
		editText_square = (EditText) container.findViewById(R.id.square);
		editText_garden = (EditText) container.findViewById(R.id.gardenSquare);
		layout_garden = (LinearLayout) container.findViewById(R.id.garden);
		editText_rent = (EditText) container.findViewById(R.id.money);
		textView_rentType = (TextView) container.findViewById(R.id.renttype);
		textView_mianyi = (TextView) container.findViewById(R.id.mianyiIcon);
		textView_finishDegree = (TextView) container.findViewById(R.id.degree);
		textView_facility = (TextView) container.findViewById(R.id.facility);
		editText_theTitle = (EditText) container.findViewById(R.id.thetitle);
		textView_feature = (TextView) container.findViewById(R.id.feature);
		editText_discription = (EditText) container.findViewById(R.id.description);
		textView_orientation = (TextView) container.findViewById(R.id.orientation);

		layout_photos = (LinearLayout) container.findViewById(R.id.photo);

		button_sure = (Button) container.findViewById(R.id.sure);

		textView_buildType = (TextView) container.findViewById(R.id.buildingType);
		textView_propertyType = (TextView) container.findViewById(R.id.propertyType);
		editText_propertyFee = (EditText) container.findViewById(R.id.propertyFee);

		imageView_house = (ImageView)container.findViewById(R.id.houseImage);
		imageView_land = (ImageView)container.findViewById(R.id.landImage);

		// Built last, after inflation, because the title bar takes its views from container.
		layout_Title = new Layout_Title(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_title().setText("发布出租");
	}

	public View getView() {
		return container;
	}

	/**
	 * Changes only getView's result; every cached widget still belongs to the first inflated tree.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public TextView getTextView_mianyi() {
		return textView_mianyi;
	}

	public void setTextView_mianyi(TextView textView_mianyi) {
		this.textView_mianyi = textView_mianyi;
	}

	public EditText getEditText_garden() {
		return editText_garden;
	}

	public void setEditText_garden(EditText editText_garden) {
		this.editText_garden = editText_garden;
	}

	public LinearLayout getLayout_garden() {
		return layout_garden;
	}

	public void setLayout_garden(LinearLayout layout_garden) {
		this.layout_garden = layout_garden;
	}

	public RadioButton getRadioButton_house() {
		return radioButton_house;
	}

	public void setRadioButton_house(RadioButton radioButton_house) {
		this.radioButton_house = radioButton_house;
	}

	public RadioButton getRadioButton_villa() {
		return radioButton_villa;
	}

	public void setRadioButton_villa(RadioButton radioButton_villa) {
		this.radioButton_villa = radioButton_villa;
	}

	public RadioButton getRadioButton_entire() {
		return radioButton_entire;
	}

	public void setRadioButton_entire(RadioButton radioButton_entire) {
		this.radioButton_entire = radioButton_entire;
	}

	public RadioButton getRadioButton_joint() {
		return radioButton_joint;
	}

	public void setRadioButton_joint(RadioButton radioButton_joint) {
		this.radioButton_joint = radioButton_joint;
	}

	public TextView getTextView_buildType() {
		return textView_buildType;
	}

	public void setTextView_buildType(TextView textView_buildType) {
		this.textView_buildType = textView_buildType;
	}

	public TextView getTextView_propertyType() {
		return textView_propertyType;
	}

	public void setTextView_propertyType(TextView textView_propertyType) {
		this.textView_propertyType = textView_propertyType;
	}

	public EditText getEditText_propertyFee() {
		return editText_propertyFee;
	}

	public void setEditText_propertyFee(EditText editText_propertyFee) {
		this.editText_propertyFee = editText_propertyFee;
	}

	public ImageView getImageView_land() {
		return imageView_land;
	}

	public void setImageView_land(ImageView imageView_land) {
		this.imageView_land = imageView_land;
	}

	public ImageView getImageView_house() {
		return imageView_house;
	}

	public void setImageView_house(ImageView imageView_house) {
		this.imageView_house = imageView_house;
	}

	public TextView getTextView_orientation() {
		return textView_orientation;
	}

	public void setTextView_orientation(TextView textView_orientation) {
		this.textView_orientation = textView_orientation;
	}

	public TextView getTextView_area() {
		return textView_area;
	}

	public void setTextView_area(TextView textView_area) {
		this.textView_area = textView_area;
	}

	public RadioGroup getRadioGroup_type() {
		return radioGroup_type;
	}

	public void setRadioGroup_type(RadioGroup radioGroup_type) {
		this.radioGroup_type = radioGroup_type;
	}

	public RadioGroup getRadioGroup_rent() {
		return radioGroup_rent;
	}

	public void setRadioGroup_rent(RadioGroup radioGroup_rent) {
		this.radioGroup_rent = radioGroup_rent;
	}

	public TextView getTextView_compound() {
		return textView_compound;
	}

	/**
	 * Named for an EditText but takes a TextView and stores it in textView_compound, which
	 * getTextView_compound returns; the build, house, floor, rentType, facility and feature
	 * setters follow the same naming.
	 */
	public void setEditText_compound(TextView editText_compound) {
		this.textView_compound = editText_compound;
	}

	public TextView getTextView_build() {
		return textView_build;
	}

	public void setEditText_build(TextView editText_build) {
		this.textView_build = editText_build;
	}

	public TextView getTextView_house() {
		return textView_house;
	}

	public void setEditText_house(TextView editText_house) {
		this.textView_house = editText_house;
	}

	public TextView getTextView_floor() {
		return textView_floor;
	}

	public void setEditText_floor(TextView editText_floor) {
		this.textView_floor = editText_floor;
	}

	public EditText getEditText_square() {
		return editText_square;
	}

	public void setEditText_square(EditText editText_square) {
		this.editText_square = editText_square;
	}

	public EditText getEditText_rent() {
		return editText_rent;
	}

	public void setEditText_rent(EditText editText_rent) {
		this.editText_rent = editText_rent;
	}

	public TextView getTextView_rentType() {
		return textView_rentType;
	}

	public void setEditText_rentType(TextView editText_rentType) {
		this.textView_rentType = editText_rentType;
	}

	public TextView getTextView_finishDegree() {
		return textView_finishDegree;
	}

	/**
	 * Unlike the other setEditText_ setters, this one accepts only an EditText, though the field
	 * and getTextView_finishDegree are typed TextView; an EditText fits because it extends
	 * TextView.
	 */
	public void setEditText_finishDegree(EditText editText_finishDegree) {
		this.textView_finishDegree = editText_finishDegree;
	}

	public TextView getTextView_facility() {
		return textView_facility;
	}

	public void setEditText_facility(TextView editText_facility) {
		this.textView_facility = editText_facility;
	}

	public TextView getTextView_feature() {
		return textView_feature;
	}

	public void setEditText_feature(TextView editText_feature) {
		this.textView_feature = editText_feature;
	}

	public EditText getEditText_theTitle() {
		return editText_theTitle;
	}

	public void setEditText_theTitle(EditText editText_theTitle) {
		this.editText_theTitle = editText_theTitle;
	}

	public EditText getEditText_discription() {
		return editText_discription;
	}

	public void setEditText_discription(EditText editText_discription) {
		this.editText_discription = editText_discription;
	}

	/**
	 * Returns the photo container itself, so the caller adds or removes photo views on it.
	 */
	public LinearLayout getLayout_photos() {
		return layout_photos;
	}

	public void setLayout_photos(LinearLayout layout_photos) {
		this.layout_photos = layout_photos;
	}

	/**
	 * This class attaches no listener to the confirm button; the caller does that through this
	 * getter.
	 */
	public Button getButton_sure() {
		return button_sure;
	}

	public void setButton_sure(Button button_sure) {
		this.button_sure = button_sure;
	}

	public Layout_Title getLayout_Title() {
		return layout_Title;
	}

	/**
	 * Replaces only the object that getLayout_Title returns; container is not changed.
	 */
	public void setLayout_Title(Layout_Title layout_Title) {
		this.layout_Title = layout_Title;
	}
}
