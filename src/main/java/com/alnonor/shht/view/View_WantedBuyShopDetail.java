/*
 * Builds the detail screen for one shop wanted-to-buy listing. It inflates its own layout, caches
 * the child widgets found by id and configures a title bar with a visible back-side button and a
 * fixed title. Callers attach the root from getView and fill in data through the getters. The
 * class holds no listing data and adds no listeners, so all behaviour comes from the code that
 * uses these references.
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

public class View_WantedBuyShopDetail {

	/**
	 * Root view returned by getView; every lookup in the constructor searches inside this tree.
	 */
	private View container;

	private TextView textView_title, textView_type, textView_price, textview_unitPrice,
	textView_square, textView_description, textView_name, textView_phone,
	textView_comName, textView_degree,textView_busType,textView_facility,
	textView_feature;

	private ContactBottomBar mContactBar;

	private Button btn_contact;

	private LinearLayout ll_phone;

	private Layout_Title layout_Title;

	private ImageView ivSource;

	/**
	 * Each findViewById result is cast straight to its expected type. A missing id gives a null
	 * field, while a mismatched widget class throws ClassCastException during construction.
	 */
	public View_WantedBuyShopDetail(Context context) {
		// Inflated without a parent, so the tree is not attached anywhere until a caller adds or
		// sets it as content.
		container = LayoutInflater.from(context).inflate(
				R.layout.activity_wantedbuyshopdetail, null);
		textView_title = (TextView) container.findViewById(R.id.houseTitle);

		textView_type = (TextView) container.findViewById(R.id.type);
		textView_price = (TextView) container.findViewById(R.id.totalPrice);
		textview_unitPrice = (TextView)container.findViewById(R.id.unitPrice);

		textView_description = (TextView) container
				.findViewById(R.id.description);

		textView_name = (TextView) container.findViewById(R.id.name);
		textView_phone = (TextView) container.findViewById(R.id.phone);
		textView_comName = (TextView) container.findViewById(R.id.comName);

		textView_square = (TextView) container.findViewById(R.id.square);
		textView_degree = (TextView) container.findViewById(R.id.degree);

		// The business-type field is bound to the view whose id is floor. The layout must
		// therefore contain a view with that id, and getTextView_busType returns it.
		textView_busType = (TextView) container.findViewById(R.id.floor);

		textView_facility = (TextView) container.findViewById(R.id.facility);
		textView_feature = (TextView) container.findViewById(R.id.feature);
		
		mContactBar = (ContactBottomBar) container
				.findViewById(R.id.contactbar_lookfor_rent_detail);
		
		
		btn_contact = (Button) container.findViewById(R.id.contact);

		ll_phone = (LinearLayout) container.findViewById(R.id.ll_phone);
		
		// Source icon image; it is only cached here and callers decide what image it shows.
		ivSource = (ImageView) container.findViewById(R.id.iv_source_icon);

		// The title helper reads its widgets from the already inflated container, so this step has
		// to follow inflation. It then makes the left button visible and writes the fixed shop
		// title.
		layout_Title = new Layout_Title(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_title().setText("商铺求购");
	}

	public View getView() {
		return container;
	}

	/**
	 * Only the reference changes; widgets cached from the first tree keep pointing there, so
	 * getters and getView can then refer to different trees.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public TextView getTextView_title() {
		return textView_title;
	}

	/**
	 * Setters store a new reference only; the layout keeps showing the original widget.
	 */
	public void setTextView_title(TextView textView_title) {
		this.textView_title = textView_title;
	}

	public TextView getTextview_unitPrice() {
		return textview_unitPrice;
	}

	public void setTextview_unitPrice(TextView textview_unitPrice) {
		this.textview_unitPrice = textview_unitPrice;
	}

	public TextView getTextView_type() {
		return textView_type;
	}

	public void setTextView_type(TextView textView_type) {
		this.textView_type = textView_type;
	}

	public TextView getTextView_price() {
		return textView_price;
	}

	public void setTextView_price(TextView textView_price) {
		this.textView_price = textView_price;
	}


	public ImageView getIvSource() {
		return ivSource;
	}

	public void setIvSource(ImageView ivSource) {
		this.ivSource = ivSource;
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


	public TextView getTextView_degree() {
		return textView_degree;
	}

	public void setTextView_degree(TextView textView_degree) {
		this.textView_degree = textView_degree;
	}

	public TextView getTextView_busType() {
		return textView_busType;
	}

	public void setTextView_busType(TextView textView_busType) {
		this.textView_busType = textView_busType;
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
	 * Returns the ContactBottomBar found in the constructor, or whatever setContactBar stored
	 * later.
	 */
	public ContactBottomBar getContactBar() {
		return mContactBar;
	}

	public void setContactBar(ContactBottomBar contactBar) {
		this.mContactBar = contactBar;
	}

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
