/*
 * Builds the detail screen for one wanted-to-rent listing. It inflates a fixed layout and looks up
 * its widgets by id, including extra room, orientation and floor fields that the buy screens do
 * not have. It also configures the title bar with a visible left button and a fixed title. Callers
 * take the root from getView, fill the text views and wire the contact controls through the
 * getters. Everything is set up in the constructor, so the getters are usable as soon as the
 * object exists.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.R;
import com.alnonor.shht.customv_view.ContactBottomBar;

public class View_WantedRentHouseDetail {
	/**
	 * Root of the inflated layout; getView hands it out for display.
	 */
	private View container;

	private TextView textView_title, textView_type, textView_totalPrice, textView_unitPrice,
	textView_square, textView_description, textView_name, textView_phone,
	textView_comName,textView_rooms,textView_degree,textView_orientation,
	textView_floor,textView_facility,textView_feature;

	private ContactBottomBar mContactBar;

	private Button btn_contact;

	private LinearLayout ll_phone;

	private ImageView ivSource;

	private Layout_Title layout_Title;

	/**
	 * All widgets must be looked up from the container just inflated. Running the lookups before
	 * inflation, or against another view, would leave the fields null.
	 */
	public View_WantedRentHouseDetail(Context context) {
		// Passing null as the root means no parent layout params are applied and the tree is not
		// attached; the caller places it.
		container = LayoutInflater.from(context).inflate(
				R.layout.activity_wantedrenthousedetail, null);
		textView_title = (TextView) container.findViewById(R.id.houseTitle);

		textView_type = (TextView) container.findViewById(R.id.type);
		textView_totalPrice = (TextView) container.findViewById(R.id.totalPrice);
		textView_unitPrice = (TextView)container.findViewById(R.id.unitPrice);

		textView_description = (TextView) container
				.findViewById(R.id.description);

		textView_name = (TextView) container.findViewById(R.id.name);
		textView_phone = (TextView) container.findViewById(R.id.phone);
		textView_comName = (TextView) container.findViewById(R.id.comName);

		textView_square = (TextView) container.findViewById(R.id.square);
		// Room count field, found under the room id; this id is looked up only on this rent detail
		// screen.
		textView_rooms = (TextView) container.findViewById(R.id.room);

		textView_degree = (TextView) container.findViewById(R.id.degree);

		// Orientation field; like every lookup here it stays null if the layout has no view with
		// this id.
		textView_orientation = (TextView)container.findViewById(R.id.orientation);

		textView_floor = (TextView) container.findViewById(R.id.floor);

		textView_facility = (TextView) container.findViewById(R.id.facility);
		textView_feature = (TextView) container.findViewById(R.id.feature);

		// The contact bar comes from the same layout as the other widgets, and casting it to
		// ContactBottomBar fails at construction if the id refers to another widget type.
		mContactBar = (ContactBottomBar) container
				.findViewById(R.id.contactbar_lookfor_rent_detail);


		btn_contact = (Button) container.findViewById(R.id.contact);

		ll_phone = (LinearLayout) container.findViewById(R.id.ll_phone);

		ivSource = (ImageView) container.findViewById(R.id.iv_source_icon);

		// Must follow inflation because Layout_Title reads its widgets from this container. It
		// shows the left button and writes the fixed rent-detail title.
		layout_Title = new Layout_Title(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_title().setText("求租详情");
	}
	
	public ImageView getIvSource() {
		return ivSource;
	}
	
	public void setIvSource(ImageView ivSource) {
		this.ivSource = ivSource;
	}

	public View getView() {
		return container;
	}

	/**
	 * Changes only the root that getView returns; the cached widgets and the title helper stay
	 * bound to the tree from the constructor.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public TextView getTextView_title() {
		return textView_title;
	}

	/**
	 * As with every setter here, the stored reference is replaced but nothing in the layout
	 * changes.
	 */
	public void setTextView_title(TextView textView_title) {
		this.textView_title = textView_title;
	}


	public TextView getTextView_type() {
		return textView_type;
	}

	public void setTextView_type(TextView textView_type) {
		this.textView_type = textView_type;
	}

	public TextView getTextView_totalPrice() {
		return textView_totalPrice;
	}

	public void setTextView_totalPrice(TextView textView_totalPrice) {
		this.textView_totalPrice = textView_totalPrice;
	}

	public TextView getTextView_unitPrice() {
		return textView_unitPrice;
	}


	public void setTextView_unitPrice(TextView textView_unitPrice) {
		this.textView_unitPrice = textView_unitPrice;
	}


	public TextView getTextView_description() {
		return textView_description;
	}

	public void setTextView_description(TextView textView_description) {
		this.textView_description = textView_description;
	}


	public TextView getTextView_name() {
		return textView_name;
	}

	public void setTextView_name(TextView textView_name) {
		this.textView_name = textView_name;
	}

	public TextView getTextView_phone() {
		return textView_phone;
	}

	public void setTextView_phone(TextView textView_phone) {
		this.textView_phone = textView_phone;
	}

	public TextView getTextView_comName() {
		return textView_comName;
	}

	public void setTextView_comName(TextView textView_comName) {
		this.textView_comName = textView_comName;
	}

	public TextView getTextView_square() {
		return textView_square;
	}

	public void setTextView_square(TextView textView_square) {
		this.textView_square = textView_square;
	}

	public TextView getTextView_rooms() {
		return textView_rooms;
	}

	public void setTextView_rooms(TextView textView_rooms) {
		this.textView_rooms = textView_rooms;
	}

	public TextView getTextView_degree() {
		return textView_degree;
	}

	public void setTextView_degree(TextView textView_degree) {
		this.textView_degree = textView_degree;
	}

	public TextView getTextView_orientation() {
		return textView_orientation;
	}

	public void setTextView_orientation(TextView textView_orientation) {
		this.textView_orientation = textView_orientation;
	}

	public TextView getTextView_floor() {
		return textView_floor;
	}

	public void setTextView_floor(TextView textView_floor) {
		this.textView_floor = textView_floor;
	}

	public TextView getTextView_facility() {
		return textView_facility;
	}

	public void setTextView_facility(TextView textView_facility) {
		this.textView_facility = textView_facility;
	}


	public TextView getTextView_feature() {
		return textView_feature;
	}

	public void setTextView_feature(TextView textView_feature) {
		this.textView_feature = textView_feature;
	}



	public Layout_Title getLayout_Title() {
		return layout_Title;
	}

	public void setLayout_Title(Layout_Title layout_Title) {
		this.layout_Title = layout_Title;
	}


	/**
	 * Unlike the other widgets, the contact bar has only a getter here, so callers cannot replace
	 * the reference found in the constructor.
	 */
	public ContactBottomBar getContactBar() { return mContactBar; }


	public Button getBtn_contact() {
		return btn_contact;
	}

	public void setBtn_contact(Button btn_contact) {
		this.btn_contact = btn_contact;
	}

	public LinearLayout getLl_phone() {
		return ll_phone;
	}

	public void setLl_phone(LinearLayout ll_phone) {
		this.ll_phone = ll_phone;
	}


}
