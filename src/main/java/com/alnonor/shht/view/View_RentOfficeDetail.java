/*
 * Inflates the office rental detail screen once and keeps typed references to its widgets, so
 * other code can fill and wire them without looking them up again. The constructor does all the
 * work. It inflates the layout, resolves each child by id into a field, then builds the title bar
 * over the same root and sets its back button and heading. Every getter returns the reference
 * stored at construction, and every setter only swaps that stored reference without touching the
 * view tree. Callers take the root from getView to place it on screen and use the other getters to
 * show a listing's data.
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
 * Holder with no logic beyond the constructor; because no field is final, any setter can replace
 * what the constructor found, and later getter calls return the replacement.
 */
public class View_RentOfficeDetail {
	private View container;
	/**
	 * Returns the root inflated by the constructor, or whatever was last passed to setContainer;
	 * the root has no parent until the caller attaches it somewhere.
	 */
	public View getView(){
		return container;
	}

	/**
	 * Replaces only the root reference: every widget field still points into the tree the
	 * constructor inflated, so after a swap getView and the widget getters can refer to different
	 * trees.
	 */
	public void setContainer(View container) {
		this.container = container;
	}
	
	/**
	 * 图片翻页
	 */
	private ViewPager viewPager_image;
	/**
	 * No adapter or page listener is set on the pager here, so it shows nothing until the caller
	 * supplies one.
	 */
	public ViewPager getViewPager_image() {
		return viewPager_image;
	}
	public void setViewPager_image(ViewPager viewPager_image) {
		this.viewPager_image = viewPager_image;
	}
	/**
	 * 图片数量
	 */
	private TextView textView_imageTotal;
	public TextView getTextView_imageTotal() {
		return textView_imageTotal;
	}
	public void setTextView_imageTotal(TextView textView_imageTotal) {
		this.textView_imageTotal = textView_imageTotal;
	}
	/**
	 * 标题
	 */
	private TextView textView_title;
	public TextView getTextView_title() {
		return textView_title;
	}
	public void setTextView_title(TextView textView_title) {
		this.textView_title = textView_title;
	}
	/**
	 * 地址
	 */
	private TextView textView_subTitle;
	public TextView getTextView_subTitle() {
		return textView_subTitle;
	}
	public void setTextView_subTitle(TextView textView_subTitle) {
		this.textView_subTitle = textView_subTitle;
	}

	/**
	 * 租售类型图片
	 */
	private ImageView imageView_putType;
	public ImageView getImageView_putType() {
		return imageView_putType;
	}
	public void setImageView_putType(ImageView imageView_putType) {
		this.imageView_putType = imageView_putType;
	}
	/**
	 * 特色
	 */
	private FlowLinearLayout layout_feature;
	
	/**
	 * Typed as the project's FlowLinearLayout, so the view with id feature in the layout must be
	 * that class or the cast in the constructor throws ClassCastException.
	 */
	public FlowLinearLayout getLayout_feature() {
		return layout_feature;
	}
	public void setLayout_feature(FlowLinearLayout layout_feature) {
		this.layout_feature = layout_feature;
	}
	/**
	 * 房屋编号
	 */
	private TextView textView_houseNum;
	public TextView getTextView_houseNum() {
		return textView_houseNum;
	}
	public void setTextView_houseNum(TextView textView_houseNum) {
		this.textView_houseNum = textView_houseNum;
	}
	
	
	/**
	 * 均价
	 */
	private TextView textView_averagePrice;
	/**
	 * 设施
	 */
	private TextView textView_facility;
	/**
	 * 更新时间
	 */
	private TextView textView_updateTime;
	public TextView getTextView_updateTime() {
		return textView_updateTime;
	}
	public void setTextView_updateTime(TextView textView_updateTime) {
		this.textView_updateTime = textView_updateTime;
	}
	/**
	 * 总价
	 */
	private TextView textView_totalPrice;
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
	 * 装修档次
	 */
	private TextView textView_grade;
	/**
	 * 点击量
	 */
	private TextView textView_click;
	public TextView getTextView_click() {
		return textView_click;
	}
	public void setTextView_click(TextView textView_click) {
		this.textView_click = textView_click;
	}
	/**
	 * 房屋类型
	 */
	private TextView textView_theType;
	public TextView getTextView_theType() {
		return textView_theType;
	}
	public void setTextView_theType(TextView textView_theType) {
		this.textView_theType = textView_theType;
	}
	/**
	 * 建筑面积
	 */
	private TextView textView_square;
	/**
	 * The finish-degree accessors sit between the square field and its accessors; declaration
	 * order has no effect in Java, and the field is filled in the constructor from id finishDegree
	 * like the rest.
	 */
	public TextView getTextView_finishDegree() {
		return textView_finishDegree;
	}
	public void setTextView_finishDegree(TextView textView_finishDegree) {
		this.textView_finishDegree = textView_finishDegree;
	}
	private TextView textView_finishDegree;
	public TextView getTextView_square() {
		return textView_square;
	}
	public void setTextView_square(TextView textView_square) {
		this.textView_square = textView_square;
	}
	/**
	 * 所属楼层
	 */
	private TextView textView_floor;
	public TextView getTextView_floor() {
		return textView_floor;
	}
	public void setTextView_floor(TextView textView_floor) {
		this.textView_floor = textView_floor;
	}
	/**
	 * 物业费
	 */
	private TextView textView_propertyFee;
	public TextView getTextView_propertyFee() {
		return textView_propertyFee;
	}
	public void setTextView_propertyFee(TextView textView_propertyFee) {
		this.textView_propertyFee = textView_propertyFee;
	}
	/**
	 * 产权证
	 */
	private TextView textView_registeration;
	public TextView getTextView_registeration() {
		return textView_registeration;
	}
	public void setTextView_registeration(TextView textView_registeration) {
		this.textView_registeration = textView_registeration;
	}
	/**
	 * 是否抵押
	 */
	private TextView textView_valuation;
	public TextView getTextView_valuation() {
		return textView_valuation;
	}
	public void setTextView_valuation(TextView textView_valuation) {
		this.textView_valuation = textView_valuation;
	}
	/**
	 * 上架时间
	 */
	private TextView textView_online;
	public TextView getTextView_online() {
		return textView_online;
	}
	public void setTextView_online(TextView textView_online) {
		this.textView_online = textView_online;
	}
	/**
	 * 详细地址
	 */
	private TextView textView_address;
	public TextView getTextView_address() {
		return textView_address;
	}
	public void setTextView_address(TextView textView_address) {
		this.textView_address = textView_address;
	}
	/**
	 * 地图
	 */
	private TextView textView_map;
	public TextView getTextView_map() {
		return textView_map;
	}
	public void setTextView_map(TextView textView_map) {
		this.textView_map = textView_map;
	}
	/**
	 * 房源描述
	 */
	private TextView textView_description;
	public TextView getTextView_description() {
		return textView_description;
	}
	public void setTextView_description(TextView textView_description) {
		this.textView_description = textView_description;
	}
	/**
	 * 联系人图片
	 */
	private ImageView imageView_personImage;
	public ImageView getImageView_personImage() {
		return imageView_personImage;
	}
	public void setImageView_personImage(ImageView imageView_personImage) {
		this.imageView_personImage = imageView_personImage;
	}
	/**
	 * 联系人名字
	 */
	private TextView textView_personName;
	public TextView getTextView_personName() {
		return textView_personName;
	}
	public void setTextView_personName(TextView textView_personName) {
		this.textView_personName = textView_personName;
	}
	
	/**
	 * 联系人电话
	 */
	private TextView textView_personPhone;
	public TextView getTextView_personPhone() {
		return textView_personPhone;
	}
	public void setTextView_personPhone(TextView textView_personPhone) {
		this.textView_personPhone = textView_personPhone;
	}
	
	/**
	 * 推荐联系人
	 */
	private TextView textView_contactName;
	
	/**
	 * 免费通话
	 */
	private TextView textView_takePhone;
	public TextView getTextView_takePhone() {
		return textView_takePhone;
	}
	public void setTextView_takePhone(TextView textView_takePhone) {
		this.textView_takePhone = textView_takePhone;
	}
	/**
	 * 短信
	 */
	private TextView textView_sms;
	public TextView getTextView_sms() {
		return textView_sms;
	}
	public void setTextView_sms(TextView textView_sms) {
		this.textView_sms = textView_sms;
	}
	/**
	 * 在线留言
	 */
	private TextView textView_message;
	public TextView getTextView_message() {
		return textView_message;
	}
	public void setTextView_message(TextView textView_message) {
		this.textView_message = textView_message;
	}
	/**
	 * Typed as LinearLayout, so the cast in the constructor requires the view with id
	 * layout_description to be one.
	 */
	private LinearLayout layout_description;
	public LinearLayout getLayout_description() {
		return layout_description;
	}
	public void setLayout_description(LinearLayout layout_description) {
		this.layout_description = layout_description;
	}
	
	private LinearLayout layout_personal;
	public LinearLayout getLayout_personal() {
		return layout_personal;
	}
	public void setLayout_personal(LinearLayout layout_personal) {
		this.layout_personal = layout_personal;
	}
	
	/**
	 * Resolved from id zhiwu in the constructor; as with the other two layouts, a different view
	 * type at that id throws ClassCastException during construction.
	 */
	private LinearLayout layout_zhiwu;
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
	
	/**
	 * The only Button in the holder, found by id contact; nothing here attaches a click listener,
	 * so it does nothing until a caller sets one.
	 */
	private Button button_contact;
	public Button getButton_contact() {
		return button_contact;
	}
	public void setButton_contact(Button button_contact) {
		this.button_contact = button_contact;
	}
	/**
	 * Built in the constructor over the same root as every other widget, so it can only exist
	 * after inflation has happened.
	 */
	private Layout_TitleDetail layout_Title;
	public Layout_TitleDetail getLayout_Title() {
		return layout_Title;
	}
	public void setLayout_Title(Layout_TitleDetail layout_Title) {
		this.layout_Title = layout_Title;
	}
	
	/**
	 * Every findViewById below searches this root. A missing id yields null, which stays unnoticed
	 * until a caller dereferences that getter's result. A widget of the wrong type fails right
	 * here with ClassCastException.
	 */
	public View_RentOfficeDetail(Context context){
		// Passing null as the parent means the root element's layout_ attributes from the XML are
		// not applied, so the view that later receives this root decides its size.
		container = LayoutInflater.from(context).inflate(R.layout.activity_rentofficedetail, null);
		viewPager_image = (ViewPager)container.findViewById(R.id.salehouseImage);
		textView_imageTotal = (TextView)container.findViewById(R.id.imageTotal);
		textView_title = (TextView)container.findViewById(R.id.houseTitle);
		textView_subTitle = (TextView)container.findViewById(R.id.houseSubTitle);
		imageView_putType = (ImageView)container.findViewById(R.id.type);
		// textView_calculator is declared below the constructor, but instance fields exist before
		// the constructor body runs, and because it has no initializer this assignment is not
		// overwritten.
		textView_calculator = (TextView)container.findViewById(R.id.calculator);
		textView_houseNum = (TextView)container.findViewById(R.id.houseNum);
		textView_updateTime = (TextView)container.findViewById(R.id.updateTime);
		textView_click = (TextView)container.findViewById(R.id.click);
		textView_totalPrice = (TextView)container.findViewById(R.id.totalPrice);
		textView_averagePrice = (TextView)container.findViewById(R.id.averagePrice);
		layout_feature = (FlowLinearLayout) container.findViewById(R.id.feature);
		textView_finishDegree = (TextView)container.findViewById(R.id.finishDegree);
		textView_square = (TextView)container.findViewById(R.id.square);
		textView_theType = (TextView)container.findViewById(R.id.theType);
		textView_floor = (TextView)container.findViewById(R.id.floor);
		textView_grade = (TextView)container.findViewById(R.id.grade);
		textView_propertyFee = (TextView)container.findViewById(R.id.propertyFee);
		textView_facility = (TextView)container.findViewById(R.id.facility);
		textView_registeration = (TextView)container.findViewById(R.id.registeration);
		textView_valuation = (TextView)container.findViewById(R.id.valuation);
		textView_online = (TextView)container.findViewById(R.id.online);
		textView_address = (TextView)container.findViewById(R.id.address);
		textView_map = (TextView)container.findViewById(R.id.map);
		textView_description = (TextView)container.findViewById(R.id.description);
		imageView_personImage = (ImageView)container.findViewById(R.id.personImage);
		textView_personName = (TextView)container.findViewById(R.id.personName);
		textView_personPhone = (TextView)container.findViewById(R.id.personPhone);
		textView_takePhone = (TextView)container.findViewById(R.id.takePhone);
		textView_sms = (TextView)container.findViewById(R.id.sms);
		textView_message = (TextView)container.findViewById(R.id.message);
		
		// These lookups come after the text fields only by placement; none of them depends on
		// another, so their order can change freely.
		layout_description = (LinearLayout)container.findViewById(R.id.layout_description);
		layout_personal = (LinearLayout)container.findViewById(R.id.personal);
		layout_zhiwu =(LinearLayout)container.findViewById(R.id.zhiwu);
		textView_contactName = (TextView)container.findViewById(R.id.contactName);
		button_contact = (Button)container.findViewById(R.id.contact); 
		
		// Created last, after container is set, because it is handed the inflated root, which must
		// already exist.
		layout_Title = new Layout_TitleDetail(container);
		// Made visible in code, so the button shows on this screen whatever default visibility the
		// layout gives it.
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		// The heading is a literal written in code rather than a string resource, so it does not
		// follow the device locale.
		layout_Title.getTextView_title().setText("写字楼详情");
	}
	/**
	 * 计算器
	 */
	private TextView textView_calculator;
	/**
	 * Returns the stored reference itself, so text or visibility changes the caller makes on it
	 * show directly on screen.
	 */
	public TextView getTextView_calculator() {
		return textView_calculator;
	}
	public void setTextView_calculator(TextView textView_calculator) {
		this.textView_calculator = textView_calculator;
	}
}
