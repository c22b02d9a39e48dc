/*
 * Builds the shop-for-sale detail screen by inflating its layout once and keeping references to
 * its widgets, so a controller can fill them with listing data without looking them up again. The
 * constructor does every lookup in one pass, then builds the title bar on the same root, makes its
 * left button visible and sets the heading. The object holds no listing data of its own. Callers
 * take widgets through the getters, write into them, and show the root returned by getView. The
 * setters only replace the references kept here and never change the inflated hierarchy.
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
 * Each instance owns one inflated hierarchy, and every widget field points into it. An Android
 * view can have only one parent, so the root from one instance cannot be shown in two places at
 * once.
 */
public class View_SaleShopDetail {

	/**
	 * Root of the inflated layout. getView hands it out, and the title bar helper is built on it,
	 * so the helper searches for its widgets inside this same tree.
	 */
	private View container;
	private ViewPager viewPager_image;   //页眉图片
	private TextView textView_imageTotal;//页眉图片数量/总数
	private TextView textView_title;    //标题
	private TextView textView_subTitle; //副标题
	/**
	 * Found under R.id.type. The constructor assigns no image to it, so its content is whatever
	 * the caller or the XML provides.
	 */
	private ImageView imageView_putType;
	/**
	 * Only located here, with no text or listener attached, so any behaviour for it must be added
	 * by the caller through the getter.
	 */
	private TextView textView_calculator;
	
	private TextView textView_houseNum; //房源编号
	private TextView textView_updateTime;//更新时间
	/**
	 * These three header fields start with their XML defaults until the caller writes values into
	 * them.
	 */
	private TextView textView_click;    //浏览次数
	
	
	//价格信息
	private TextView textView_totalPrice;
	/**
	 * Filled by the caller together with textView_totalPrice; nothing in this class computes one
	 * price from the other.
	 */
	private TextView textView_averagePrice;
	 
	//特色 选填
	private FlowLinearLayout layout_feature;
	
	//基本信息
	private TextView textView_finishDegree;    //装修程度
	/**
	 * The basic-information fields from here through textView_online are plain references with no
	 * formatting logic, so the caller converts each value to display text itself.
	 */
	private TextView textView_square;
	private TextView textView_theType;
	private TextView textView_floor;            
	private TextView textView_propertyFee;
	private TextView textView_facility;
	private TextView textView_registeration;
	private TextView textView_valuation;
	/**
	 * Last field of the basic-information group, found under R.id.online.
	 */
	private TextView textView_online;
	
	
	//小区信息
	private TextView textView_address;
	/**
	 * Found under R.id.map. No click handling is attached here, so any action for it must be added
	 * by the caller.
	 */
	private TextView textView_map;
	
	//房源描述
	private TextView textView_description;
	
	//联系人
	private ImageView imageView_personImage;
	/**
	 * The contact widgets from here through textView_message are only looked up. Any dialling,
	 * messaging or click behaviour has to be wired by the caller.
	 */
	private TextView textView_personName;
	private TextView textView_personPhone;
	private TextView textView_takePhone;
	private TextView textView_sms;
	private TextView textView_message;
	
	//总体布局
	private LinearLayout layout_description;
	/**
	 * Container layouts are kept so the caller can show or hide a whole section at once, rather
	 * than toggling each child view.
	 */
	private LinearLayout layout_personal;
	/**
	 * Found under R.id.zhiwu. Like the other section layouts, its visibility is left to the
	 * caller.
	 */
	private LinearLayout layout_zhiwu;
	private TextView textView_contactName;
	/**
	 * Located only, with no listener. The caller attaches the click handling through
	 * getButton_contact.
	 */
	private Button button_contact;
	
	/**
	 * Title bar wrapper built on container. Its left button and heading are configured at the end
	 * of the constructor.
	 */
	private Layout_TitleDetail layout_Title;
	
	/**
	 * A null parent inflates the layout as a detached tree, so the caller must attach getView()
	 * itself, for example with setContentView. Each cast assumes the XML has a view of that type
	 * under that id. A type mismatch throws ClassCastException here, while a missing id leaves the
	 * field null and fails later on first use.
	 */
	public View_SaleShopDetail(Context context){
		container = LayoutInflater.from(context).inflate(R.layout.activity_saleshopdetail, null);
		
		// Only the pager is found here. Its adapter, and keeping textView_imageTotal in step with
		// the current page, are both left to the caller.
		viewPager_image = (ViewPager) container.findViewById(R.id.salehouseImage);   //页眉图片
		textView_imageTotal = (TextView) container.findViewById(R.id.imageTotal);//页眉图片数量/总数
		textView_title = (TextView) container.findViewById(R.id.houseTitle);    //标题
		textView_subTitle = (TextView) container.findViewById(R.id.houseSubTitle); //副标题
		imageView_putType = (ImageView) container.findViewById(R.id.type);
		textView_calculator = (TextView) container.findViewById(R.id.calculator);
		
		textView_houseNum = (TextView) container.findViewById(R.id.houseNum); //房源编号
		textView_updateTime = (TextView) container.findViewById(R.id.updateTime);//更新时间
		textView_click = (TextView) container.findViewById(R.id.click);    //浏览次数
		
		
		//价格信息
		textView_totalPrice = (TextView) container.findViewById(R.id.totalPrice);
		textView_averagePrice = (TextView) container.findViewById(R.id.averagePrice);
		 
		//特色 选填
		layout_feature = (FlowLinearLayout) container.findViewById(R.id.feature);
		
		//基本信息
		textView_finishDegree = (TextView) container.findViewById(R.id.finishDegree);    //装修程度
		textView_square = (TextView) container.findViewById(R.id.square);
		textView_theType = (TextView) container.findViewById(R.id.theType);
		textView_floor = (TextView) container.findViewById(R.id.floor);            
		textView_propertyFee = (TextView) container.findViewById(R.id.propertyFee);
		textView_facility = (TextView) container.findViewById(R.id.facility);
		textView_registeration = (TextView) container.findViewById(R.id.registeration);
		textView_valuation = (TextView) container.findViewById(R.id.valuation);
		textView_online = (TextView) container.findViewById(R.id.online);
		
		
		//小区信息
		textView_address = (TextView) container.findViewById(R.id.address);
		textView_map = (TextView) container.findViewById(R.id.map);
		
		//房源描述
		textView_description = (TextView) container.findViewById(R.id.description);
		
		//联系人
		imageView_personImage = (ImageView) container.findViewById(R.id.personImage);
		textView_personName = (TextView) container.findViewById(R.id.personName);
		textView_personPhone = (TextView) container.findViewById(R.id.personPhone);
		textView_takePhone = (TextView) container.findViewById(R.id.takePhone);
		textView_sms = (TextView) container.findViewById(R.id.sms);
		textView_message = (TextView) container.findViewById(R.id.message);
		
		//总体布局
		layout_description = (LinearLayout) container.findViewById(R.id.layout_description);
		layout_personal = (LinearLayout) container.findViewById(R.id.personal);
		layout_zhiwu = (LinearLayout) container.findViewById(R.id.zhiwu);
		textView_contactName = (TextView) container.findViewById(R.id.contactName);
		// Last lookup before the title bar is built. The title helper depends only on container,
		// not on any of these fields.
		button_contact = (Button) container.findViewById(R.id.contact);
		
		// Built after inflation because it needs the root to find its own widgets. Creating it
		// before container is set would pass null.
		layout_Title = new Layout_TitleDetail(container);
		// Forces the left button visible whatever its XML default is. Unlike the list screen, no
		// drawable and no click listener are set here, so both come from the XML or the caller.
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		// The literal means "shop details" and is set once at construction. A different heading
		// must be set later through getLayout_Title().getTextView_title().
		layout_Title.getTextView_title().setText("商铺详情");
	}
	
	/**
	 * Returns whatever container currently holds. After setContainer this is the replacement,
	 * while every widget field still points into the originally inflated tree.
	 */
	public View getView(){
		return this.container;
	}


	/**
	 * Replaces only the root reference. The lookups are not repeated, so the getters keep
	 * returning widgets from the first layout, which may no longer be on screen.
	 */
	public void setContainer(View container) {
		this.container = container;
	}


	/**
	 * The caller can hide this section as a unit when a listing has no description text.
	 */
	public LinearLayout getLayout_description() {
		return layout_description;
	}


	public void setLayout_description(LinearLayout layout_description) {
		this.layout_description = layout_description;
	}


	/**
	 * Returned by reference, so a visibility change the caller makes here applies to the displayed
	 * layout directly.
	 */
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


	/**
	 * Separate from textView_personName. Each is found under its own id and must be filled on its
	 * own.
	 */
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


	/**
	 * The getters return the live widgets, not copies, so setText on a returned view updates the
	 * screen directly.
	 */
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


	/**
	 * A caller that swaps this reference with setViewPager_image gets no change on screen; the
	 * pager found in the layout stays in place.
	 */
	public ViewPager getViewPager_image() {
		return viewPager_image;
	}


	public void setViewPager_image(ViewPager viewPager_image) {
		this.viewPager_image = viewPager_image;
	}


	/**
	 * Meant to be updated by the caller whenever the pager's page changes; this class registers no
	 * page listener.
	 */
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


	/**
	 * Getter for the R.id.type image. Its setter sits further down, after the feature layout
	 * accessors.
	 */
	public ImageView getImageView_putType() {
		return imageView_putType;
	}


	/**
	 * Returns the flow layout that the caller fills with one child view per feature item.
	 */
	public FlowLinearLayout getLayout_feature() {
		return layout_feature;
	}


	public void setLayout_feature(FlowLinearLayout layout_feature) {
		this.layout_feature = layout_feature;
	}


	/**
	 * Swapping this reference does not remove or replace the ImageView in the inflated layout.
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


	/**
	 * Header identification text. It is empty or XML-default until the caller sets it.
	 */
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


	/**
	 * The getters and setters from here down follow the same pattern. Each returns or replaces
	 * only the stored reference, never the view in the layout.
	 */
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


	/**
	 * Address text for the community section. It is paired with textView_map but has no link to it
	 * here.
	 */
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
	 * Description body text. Its enclosing section is reachable through getLayout_description for
	 * hiding.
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
	 * Returns the view only. Any phone action behind it must be attached by the caller.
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
	 * Gives access to the title bar after construction, so the heading and left button can be
	 * changed or given listeners.
	 */
	public Layout_TitleDetail getLayout_Title() {
		return layout_Title;
	}


	/**
	 * Replacing the helper does not rebuild the title bar views. The new helper must already point
	 * at widgets inside container to have any visible effect.
	 */
	public void setLayout_Title(Layout_TitleDetail layout_Title) {
		this.layout_Title = layout_Title;
	}
	
}
