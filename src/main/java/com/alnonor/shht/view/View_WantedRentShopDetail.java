/*
 * Builds the detail screen for a wanted shop rental and keeps references to its widgets, which
 * callers fill after construction. The constructor inflates one layout, looks up every widget by
 * id, and configures the title bar with a visible left button and a fixed caption. Callers display
 * the root returned by getView and reach each widget through its getter. Compared with the office
 * detail view, it adds a business type field, sets a different caption and layout, and also allows
 * the contact bar reference to be replaced; each setter only changes the stored reference, never
 * the view tree.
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

public class View_WantedRentShopDetail {
	
	/**
	 * Root view of the inflated shop layout; all widget lookups in the constructor search only
	 * below it.
	 */
	private View container;
	private TextView textView_title;
	private TextView textView_type;
	private TextView textView_price;
	private TextView textview_unitPrice;
	private TextView textView_description;
	private TextView textView_name;
	private TextView textView_phone;
	private Button button_takePhone;
	private Button button_sms;
	private Button button_message;
	private TextView textView_comName;
	private TextView textView_square;
	private TextView textView_degree;
	/**
	 * Extra field this screen has over the office detail view, looked up under the busType id.
	 */
	private TextView textView_busType;//经营类别
	private TextView textView_floor;//楼层
	private TextView textView_rentType;//出租方式
	private TextView textView_facility;//配套设施
	private TextView textView_feature;//房屋特色
	private ContactBottomBar mContactBar;
	private Button btn_contact;
	private LinearLayout ll_phone;
	private ImageView ivSource;//信息来源
	public ImageView getIvSource() {
		return ivSource;
	}

	/**
	 * Swapping the reference leaves the original image view in the layout untouched.
	 */
	public void setIvSource(ImageView ivSource) {
		this.ivSource = ivSource;
	}

	/**
	 * Created from the container in the constructor; it must not be built before inflation because
	 * it needs that tree.
	 */
	private Layout_Title layout_Title;
	public View_WantedRentShopDetail(Context context){
		// The null parent means the returned tree is not attached anywhere, and root layout
		// parameters from the XML are not applied until the caller adds getView() to a window or
		// parent.
		container = LayoutInflater.from(context).inflate(R.layout.activity_wantedrentshopdetail, null);
		// A missing id yields null here, and a widget of another type under that id makes the cast
		// throw ClassCastException at construction time.
		textView_title = (TextView) container.findViewById(R.id.houseTitle);
		textView_type = (TextView) container.findViewById(R.id.type);
		textView_price = (TextView) container.findViewById(R.id.totalPrice);
		textview_unitPrice = (TextView) container.findViewById(R.id.unitPrice);
		textView_description = (TextView) container.findViewById(R.id.description);
		textView_name = (TextView) container.findViewById(R.id.name);
		textView_phone = (TextView) container.findViewById(R.id.phone);
		button_takePhone = (Button) container.findViewById(R.id.takePhone);
		button_sms = (Button) container.findViewById(R.id.sms);
		button_message = (Button) container.findViewById(R.id.message);
		textView_comName = (TextView) container.findViewById(R.id.comName);
		textView_square = (TextView) container.findViewById(R.id.square);
		textView_degree = (TextView) container.findViewById(R.id.degree);
		textView_busType = (TextView) container.findViewById(R.id.busType);
		textView_floor = (TextView) container.findViewById(R.id.floor);
		textView_rentType = (TextView) container.findViewById(R.id.rentType);
		textView_facility = (TextView) container.findViewById(R.id.facility);
		textView_feature = (TextView) container.findViewById(R.id.feature);
		// Uses the same bar id as the office screen, so shared caller code can read it through
		// getContactBar in either class.
		mContactBar = (ContactBottomBar) container.findViewById(R.id.contactbar_lookfor_rent_detail);
		btn_contact = (Button) container.findViewById(R.id.contact);
		ll_phone = (LinearLayout) container.findViewById(R.id.ll_phone);
		ivSource = (ImageView) container.findViewById(R.id.iv_source_icon);
		// Runs after every lookup; it makes the left image button visible and writes this screen's
		// fixed caption into the title text view.
		layout_Title = new Layout_Title(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_title().setText("商铺求租");
	}
	/**
	 * Returns the root inflated in the constructor unless setContainer has replaced it.
	 */
	public View getView() {
		return container;
	}
	/**
	 * Changes only which root getView returns; the widget fields are not looked up again in the
	 * new tree.
	 */
	public void setContainer(View container) {
		this.container = container;
	}
	public TextView getTextView_title() {
		return textView_title;
	}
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
	public Button getButton_takePhone() {
		return button_takePhone;
	}
	public void setButton_takePhone(Button button_takePhone) {
		this.button_takePhone = button_takePhone;
	}
	public Button getButton_sms() {
		return button_sms;
	}
	public void setButton_sms(Button button_sms) {
		this.button_sms = button_sms;
	}
	public Button getButton_message() {
		return button_message;
	}
	public void setButton_message(Button button_message) {
		this.button_message = button_message;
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
	/**
	 * Returns the business type text view; the office detail view has no counterpart.
	 */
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
	public TextView getTextView_floor() {
		return textView_floor;
	}
	public void setTextView_floor(TextView textView_floor) {
		this.textView_floor = textView_floor;
	}
	
	public TextView getTextView_rentType() {
		return textView_rentType;
	}
	public void setTextView_rentType(TextView textView_rentType) {
		this.textView_rentType = textView_rentType;
	}
	
	public ContactBottomBar getContactBar() {
		return mContactBar;
	}
	/**
	 * Unlike the office view, this class lets the contact bar reference be replaced; the bar
	 * already in the layout stays on screen.
	 */
	public void setContactBar(ContactBottomBar mContactBar) {
		this.mContactBar = mContactBar;
	}
	public Button getBtn_contact() {
		return btn_contact;
	}
	public void setBtn_contact(Button btn_contact) {
		this.btn_contact = btn_contact;
	}
	/**
	 * Gives callers the phone row container as a whole rather than its child views.
	 */
	public LinearLayout getLl_phone() {
		return ll_phone;
	}
	public void setLl_phone(LinearLayout ll_phone) {
		this.ll_phone = ll_phone;
	}
	
}
