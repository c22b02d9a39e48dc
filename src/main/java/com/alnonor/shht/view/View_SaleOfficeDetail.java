/*
 * Inflates one detail-screen layout, looks up its widgets by id and keeps each in a field so a
 * caller can fill them with listing data through the getters. All lookups run once, in the
 * constructor, so every field is bound before any getter can be called. Nothing here writes
 * listing text, images or click handlers; that work belongs to whoever holds this object. Each
 * setter only swaps a stored reference and leaves the inflated hierarchy as it was. A title-bar
 * helper is built over the same root, with its back button shown and a fixed title set.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.R;
import com.alnonor.shht.adapters.views.FlowLinearLayout;

/**
 * Plain holder with no listeners or data of its own: each widget field gets one value in the
 * constructor and is read back through its getter.
 */
public class View_SaleOfficeDetail {

	/**
	 * Root of the inflated tree; every findViewById call in the constructor searches below it, so
	 * it has to be assigned first.
	 */
	private View container;

	/**
	 * No adapter is set on this pager here, so it shows no pages until a caller supplies one.
	 */
	private ViewPager viewPager_image;
	private TextView textView_imageTotal;
	private TextView textView_title;
	private TextView textView_subTitle;
	private ImageView imageView_putType;
	private TextView textView_calculator;

	private TextView textView_houseNum;
	private TextView textView_updateTime;
	private TextView textView_click;
	private TextView textView_totalPrice;
	private TextView textView_averagePrice;
	/**
	 * Custom flow layout from the project's adapters package; the XML element with id feature must
	 * be this type or the cast in the constructor throws.
	 */
	private FlowLinearLayout layout_feature;

	/**
	 * Attribute rows, looked up under the same section heading in the constructor and filled by
	 * the caller.
	 */
	private TextView textView_finishDegree;
	private TextView textView_square;
	private TextView textView_theType;
	private TextView textView_floor;
	private TextView textView_grade;
	private TextView textView_propertyFee;
	private TextView textView_facility;
	private TextView textView_registeration;
	private TextView textView_valuation;

	private TextView textView_online;
	private TextView textView_address;
	private TextView textView_map;
	private TextView textView_description;

	// 负责人
	private ImageView imageView_personImage;
	/**
	 * Name and phone of the responsible person, shown next to imageView_personImage.
	 */
	private TextView textView_personName;
	private TextView textView_personPhone;

	private TextView textView_takePhone;
	private TextView textView_sms;
	private TextView textView_message;
	/**
	 * These are held as containers rather than single text views, so visibility can be set on a
	 * whole block at once.
	 */
	private LinearLayout layout_description;
	private LinearLayout layout_personal;
	private LinearLayout layout_zhiwu;

	private TextView textView_contactName;

	// 联系他
	private Button button_contact;
	/**
	 * Built last in the constructor because it is handed the already inflated container.
	 */
	private Layout_TitleDetail layout_Title;

	/**
	 * The context is used only for LayoutInflater.from; inflating with a null root leaves the tree
	 * unattached and ignores the root element's layout params, so the caller must attach getView()
	 * itself, for example with setContentView.
	 */
	public View_SaleOfficeDetail(Context context) {
		// 转换布局
		container = LayoutInflater.from(context).inflate(
				R.layout.activity_saleofficedetail, null);

		// If an id is missing from activity_saleofficedetail the field stays null and the failure
		// shows up only when a caller uses it; a wrong element type instead throws
		// ClassCastException here, during construction.
		viewPager_image = (ViewPager) container
				.findViewById(R.id.salehouseImage);
		textView_imageTotal = (TextView) container.findViewById(R.id.imageTotal);
		textView_title = (TextView) container.findViewById(R.id.houseTitle);
		textView_subTitle = (TextView) container.findViewById(R.id.houseSubTitle);
		imageView_putType = (ImageView) container.findViewById(R.id.type);
		textView_calculator = (TextView) container.findViewById(R.id.calculator);
		textView_houseNum = (TextView) container.findViewById(R.id.houseNum);
		textView_updateTime = (TextView) container.findViewById(R.id.updateTime);
		textView_click = (TextView) container.findViewById(R.id.click);
		textView_totalPrice = (TextView) container.findViewById(R.id.totalPrice);
		textView_averagePrice = (TextView) container
				.findViewById(R.id.averagePrice);
		layout_feature = (FlowLinearLayout) container.findViewById(R.id.feature);

		// 属性信息
		textView_finishDegree = (TextView) container.findViewById(R.id.finishDegree);
		// Each attribute row is looked up on its own, so a missing id affects only that one field.
		textView_square = (TextView) container.findViewById(R.id.square);
		textView_theType = (TextView) container.findViewById(R.id.theType);
		textView_floor = (TextView) container.findViewById(R.id.floor);
		textView_grade = (TextView) container.findViewById(R.id.grade);
		textView_propertyFee = (TextView) container.findViewById(R.id.propertyFee);
		textView_facility = (TextView) container.findViewById(R.id.facility);
		textView_registeration = (TextView) container
				.findViewById(R.id.registeration);
		textView_valuation = (TextView) container.findViewById(R.id.valuation);

		// Location rows; the map entry is a TextView, so any map display is left to a caller's
		// click handling.
		textView_online = (TextView) container.findViewById(R.id.online);
		textView_address = (TextView) container.findViewById(R.id.address);
		textView_map = (TextView) container.findViewById(R.id.map);

		textView_description = (TextView) container.findViewById(R.id.description);

		// 负责人

		imageView_personImage = (ImageView) container
				.findViewById(R.id.personImage);
		// Person fields are bound after the description so they match the order of the sections in
		// the layout.
		textView_personName = (TextView) container.findViewById(R.id.personName);
		textView_personPhone = (TextView) container
				.findViewById(R.id.personPhone);

		textView_takePhone = (TextView) container.findViewById(R.id.takePhone);
		textView_sms = (TextView) container.findViewById(R.id.sms);
		textView_message = (TextView) container.findViewById(R.id.message);

		layout_description = (LinearLayout) container
				.findViewById(R.id.layout_description);

		// The personal and zhiwu blocks are bound as containers so a caller can hide either block
		// as a unit.
		layout_personal = (LinearLayout) container.findViewById(R.id.personal);
		layout_zhiwu = (LinearLayout) container.findViewById(R.id.zhiwu);

		textView_contactName = (TextView) container.findViewById(R.id.contactName);

		button_contact = (Button) container.findViewById(R.id.contact);

		// The helper wraps the same root, so its title views belong to this layout; the left
		// button is forced visible and the title set here, so callers get a ready title bar.
		layout_Title = new Layout_TitleDetail(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_title().setText("写字楼详情");
	}

	/**
	 * Returns the tree built in the constructor unless setContainer has replaced it.
	 */
	public View getView() {
		return container;
	}

	/**
	 * Only replaces the stored root: the widget fields and the title helper still reference views
	 * from the tree inflated in the constructor.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public LinearLayout getLayout_description() {
		return layout_description;
	}

	/**
	 * Like every setter here, this only changes what the getter returns; the old view stays in the
	 * layout and the new one is not added to it.
	 */
	public void setLayout_description(LinearLayout layout_description) {
		this.layout_description = layout_description;
	}

	public LinearLayout getLayout_personal() {
		return layout_personal;
	}

	public void setLayout_personal(LinearLayout layout_personal) {
		this.layout_personal = layout_personal;
	}

	public LinearLayout getLayout_zhiwu() {
		return layout_zhiwu;
	}

	public void setLayout_zhiwu(LinearLayout layout_zhiwu) {
		this.layout_zhiwu = layout_zhiwu;
	}

	public TextView getTextView_contactName() {
		return textView_contactName;
	}

	public void setTextView_contactName(TextView textView_contactName) {
		this.textView_contactName = textView_contactName;
	}

	public Button getButton_contact() {
		return button_contact;
	}

	public void setButton_contact(Button button_contact) {
		this.button_contact = button_contact;
	}

	public TextView getTextView_totalPrice() {
		return textView_totalPrice;
	}

	public void setTextView_totalPrice(TextView textView_totalPrice) {
		this.textView_totalPrice = textView_totalPrice;
	}

	public TextView getTextView_averagePrice() {
		return textView_averagePrice;
	}

	public void setTextView_averagePrice(TextView textView_averagePrice) {
		this.textView_averagePrice = textView_averagePrice;
	}

	public TextView getTextView_facility() {
		return textView_facility;
	}

	public void setTextView_facility(TextView textView_facility) {
		this.textView_facility = textView_facility;
	}

	public TextView getTextView_grade() {
		return textView_grade;
	}

	public void setTextView_grade(TextView textView_grade) {
		this.textView_grade = textView_grade;
	}

	/**
	 * Callers reach the pager through this getter to attach an adapter and page listener.
	 */
	public ViewPager getViewPager_image() {
		return viewPager_image;
	}

	public void setViewPager_image(ViewPager viewPager_image) {
		this.viewPager_image = viewPager_image;
	}

	public TextView getTextView_imageTotal() {
		return textView_imageTotal;
	}

	public void setTextView_imageTotal(TextView textView_imageTotal) {
		this.textView_imageTotal = textView_imageTotal;
	}

	public TextView getTextView_title() {
		return textView_title;
	}

	public void setTextView_title(TextView textView_title) {
		this.textView_title = textView_title;
	}

	public TextView getTextView_subTitle() {
		return textView_subTitle;
	}

	public void setTextView_subTitle(TextView textView_subTitle) {
		this.textView_subTitle = textView_subTitle;
	}

	public ImageView getImageView_putType() {
		return imageView_putType;
	}

	public FlowLinearLayout getLayout_feature() {
		return layout_feature;
	}

	public void setLayout_feature(FlowLinearLayout layout_feature) {
		this.layout_feature = layout_feature;
	}

	/**
	 * This setter sits apart from its getter; member order has no effect on behavior.
	 */
	public void setImageView_putType(ImageView imageView_putType) {
		this.imageView_putType = imageView_putType;
	}

	public TextView getTextView_calculator() {
		return textView_calculator;
	}

	public void setTextView_calculator(TextView textView_calculator) {
		this.textView_calculator = textView_calculator;
	}

	public TextView getTextView_houseNum() {
		return textView_houseNum;
	}

	public void setTextView_houseNum(TextView textView_houseNum) {
		this.textView_houseNum = textView_houseNum;
	}

	public TextView getTextView_updateTime() {
		return textView_updateTime;
	}

	public void setTextView_updateTime(TextView textView_updateTime) {
		this.textView_updateTime = textView_updateTime;
	}

	public TextView getTextView_click() {
		return textView_click;
	}

	public void setTextView_click(TextView textView_click) {
		this.textView_click = textView_click;
	}

	public TextView getTextView_theType() {
		return textView_theType;
	}

	public void setTextView_theType(TextView textView_theType) {
		this.textView_theType = textView_theType;
	}

	public TextView getTextView_finishDegree() {
		return textView_finishDegree;
	}

	public void setTextView_finishDegree(TextView textView_finishDegree) {
		this.textView_finishDegree = textView_finishDegree;
	}

	public TextView getTextView_square() {
		return textView_square;
	}

	public void setTextView_square(TextView textView_square) {
		this.textView_square = textView_square;
	}

	public TextView getTextView_floor() {
		return textView_floor;
	}

	public void setTextView_floor(TextView textView_floor) {
		this.textView_floor = textView_floor;
	}

	public TextView getTextView_propertyFee() {
		return textView_propertyFee;
	}

	public void setTextView_propertyFee(TextView textView_propertyFee) {
		this.textView_propertyFee = textView_propertyFee;
	}

	public TextView getTextView_registeration() {
		return textView_registeration;
	}

	public void setTextView_registeration(TextView textView_registeration) {
		this.textView_registeration = textView_registeration;
	}

	public TextView getTextView_valuation() {
		return textView_valuation;
	}

	public void setTextView_valuation(TextView textView_valuation) {
		this.textView_valuation = textView_valuation;
	}

	public TextView getTextView_online() {
		return textView_online;
	}

	public void setTextView_online(TextView textView_online) {
		this.textView_online = textView_online;
	}

	public TextView getTextView_address() {
		return textView_address;
	}

	public void setTextView_address(TextView textView_address) {
		this.textView_address = textView_address;
	}

	public TextView getTextView_map() {
		return textView_map;
	}

	public void setTextView_map(TextView textView_map) {
		this.textView_map = textView_map;
	}

	/**
	 * The text view is returned directly, so a caller sets the description text on it and can hide
	 * layout_description when the text is empty.
	 */
	public TextView getTextView_description() {
		return textView_description;
	}

	public void setTextView_description(TextView textView_description) {
		this.textView_description = textView_description;
	}

	public ImageView getImageView_personImage() {
		return imageView_personImage;
	}

	public void setImageView_personImage(ImageView imageView_personImage) {
		this.imageView_personImage = imageView_personImage;
	}

	public TextView getTextView_personName() {
		return textView_personName;
	}

	public void setTextView_personName(TextView textView_personName) {
		this.textView_personName = textView_personName;
	}

	public TextView getTextView_personPhone() {
		return textView_personPhone;
	}

	public void setTextView_personPhone(TextView textView_personPhone) {
		this.textView_personPhone = textView_personPhone;
	}

	/**
	 * Call, SMS and message entries are plain TextViews; their click handlers, if any, are
	 * attached by the caller through these getters.
	 */
	public TextView getTextView_takePhone() {
		return textView_takePhone;
	}

	public void setTextView_takePhone(TextView textView_takePhone) {
		this.textView_takePhone = textView_takePhone;
	}

	public TextView getTextView_sms() {
		return textView_sms;
	}

	public void setTextView_sms(TextView textView_sms) {
		this.textView_sms = textView_sms;
	}

	public TextView getTextView_message() {
		return textView_message;
	}

	public void setTextView_message(TextView textView_message) {
		this.textView_message = textView_message;
	}

	/**
	 * Returns the helper built in the constructor, whose back button is already visible and whose
	 * title is already set.
	 */
	public Layout_TitleDetail getLayout_Title() {
		return layout_Title;
	}

	public void setLayout_Title(Layout_TitleDetail layout_Title) {
		this.layout_Title = layout_Title;
	}

}
