/*
 * Inflates the house-sale detail layout once and keeps a reference to each widget a screen needs
 * to fill in or attach handlers to. The constructor does all the work: it inflates the layout,
 * looks up every widget by id from that single tree, then wraps the same tree in a
 * Layout_TitleDetail and shows its left button. After that the class binds no data and registers
 * no listeners. It only hands out and replaces references through getters and setters, so a screen
 * must attach the root from getView and fill the widgets itself.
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

import com.libs.util.HorizontalListView;
import com.alnonor.shht.R;
import com.alnonor.shht.adapters.views.FlowLinearLayout;

/**
 * Every field below is set once from the inflated tree in the constructor. The setters only swap
 * the stored reference, so a widget passed to a setter is neither added to the screen nor removed
 * from it by this class.
 */
public class View_SaleHouseDetail {
	/**
	 * Root of the inflated layout; all widget lookups in the constructor search beneath it, and
	 * getView returns it.
	 */
	private View container;
	
	private ViewPager viewPager_image;
	private TextView textView_imageTotal;//当前图片张数
	private TextView textView_title;//标题
	private TextView textView_subTitle;//副标题
	private ImageView imageView_putType;//是否置顶
	private TextView textView_calculator;//房贷计算
	private TextView textView_houseNum;//房源编号
	private TextView textView_updateTime;//更新时间
	private TextView textView_click;//点击次数
	private TextView textView_totalPrice;//房屋总价
	private TextView textView_averagePrice;//房屋单价
	private FlowLinearLayout layout_feature;//亮点特色
	private TextView textView_cityPartion;//所在区域
	private TextView textView_houseType;//房屋信息
	private TextView textView_finishDegree;//装修
	private TextView textView_square;//面积
	private TextView textView_floor;//楼层信息
	private TextView textView_buildYear;//建筑年代
	private TextView textView_propertyFee;//物业费
	private TextView textView_facility;//房屋配套设施
	private TextView textView_registeration;//房屋登记年限
	private TextView textView_valuation;//房屋评估价
	private TextView textView_online;//房屋上架时间
	private TextView textView_address;//小区地址
	private TextView textView_map;//小区地图
	private TextView textView_description;//房屋描述
	
	private ImageView imageView_comImage;//小区图片
	private TextView textView_comName;//小区名称
	private TextView textView_comDeveloper;//开发商
	private TextView textView_comDetail;//小区信息详情
	private TextView textView_buildType;//建筑类别
	private TextView textView_propertyType;//小区物业类型
	private TextView textView_trafficCondition;//交通状况
	private TextView textView_comContent;//小区介绍
	private TextView textView_imageCount;//图片数量
	private HorizontalListView listView_communityImage;//小区图片
	
	private ImageView imageView_personImage;//个人头像
	private TextView textView_personName;//个人姓名
	private TextView textView_personPhone;//联系电话
	private TextView textView_takePhone;//打电话
	private TextView textView_sms;//发短信
	private TextView textView_message;//在线留言
	
	private LinearLayout layout_description;//房源描述
	private LinearLayout layout_community;//小区图片
	
	private LinearLayout layout_personal;//普通经纪人
	private LinearLayout layout_zhiwu;//置业顾问
	private TextView textView_contactName;//对接组名称
	private Button button_contact;//联系按钮
	
	/**
	 * Constructed from the inflated container after all other lookups, so it works on the same
	 * tree as the widget fields above.
	 */
	private Layout_TitleDetail layout_Title;//标题
	
	/**
	 * All lookups assume the ids exist in activity_salehousedetail with the cast types. An id
	 * absent from the tree leaves its field null. A widget of another class makes the cast throw
	 * ClassCastException here, during construction, rather than later at use.
	 */
	public View_SaleHouseDetail(Context context) {
		// Inflating with a null root returns the layout's top view unattached. The root's layout_*
		// attributes have no parent to resolve against, so whoever attaches getView() supplies the
		// layout params.
		container = LayoutInflater.from(context).inflate(R.layout.activity_salehousedetail, null);
		
		// findViewById searches the whole tree beneath container and returns the first view with a
		// matching id, so an id repeated in two included layouts resolves to the first one found.
		viewPager_image = (ViewPager) container.findViewById(R.id.salehouseImage);
		textView_imageTotal = (TextView) container.findViewById(R.id.imageTotal);
		textView_title = (TextView) container.findViewById(R.id.houseTitle);
		textView_subTitle = (TextView) container.findViewById(R.id.houseSubTitle);
		imageView_putType = (ImageView) container.findViewById(R.id.type);
		textView_calculator = (TextView) container.findViewById(R.id.calculator);
		textView_houseNum = (TextView) container.findViewById(R.id.houseNum);
		textView_updateTime = (TextView) container.findViewById(R.id.updateTime);
		textView_click = (TextView) container.findViewById(R.id.click);
		textView_totalPrice = (TextView) container.findViewById(R.id.totalPrice);
		textView_averagePrice = (TextView) container.findViewById(R.id.averagePrice);
		layout_feature = (FlowLinearLayout) container.findViewById(R.id.feature);
		textView_cityPartion = (TextView) container.findViewById(R.id.cityPartion);
		textView_houseType = (TextView) container.findViewById(R.id.houseType);
		textView_finishDegree = (TextView) container.findViewById(R.id.finishDegree);
		textView_square = (TextView) container.findViewById(R.id.square);
		textView_floor = (TextView) container.findViewById(R.id.floor);
		textView_buildYear = (TextView) container.findViewById(R.id.buildYear);
		textView_propertyFee = (TextView) container.findViewById(R.id.propertyFee);
		textView_facility = (TextView) container.findViewById(R.id.facility);
		textView_registeration = (TextView) container.findViewById(R.id.registeration);
		textView_valuation = (TextView) container.findViewById(R.id.valuation);
		textView_online = (TextView) container.findViewById(R.id.online);
		textView_address = (TextView) container.findViewById(R.id.address);
		textView_map = (TextView) container.findViewById(R.id.map);
		textView_description = (TextView) container.findViewById(R.id.description);
		
		// Community-section widgets, looked up the same way from the same tree as the house fields
		// above.
		imageView_comImage = (ImageView) container.findViewById(R.id.comImage);
		textView_comName = (TextView) container.findViewById(R.id.comName);
		textView_comDeveloper = (TextView) container.findViewById(R.id.comDeveloper);
		textView_comDetail = (TextView) container.findViewById(R.id.comDetail);
		textView_buildType = (TextView) container.findViewById(R.id.buildType);
		textView_propertyType = (TextView) container.findViewById(R.id.propertyType);
		textView_trafficCondition = (TextView) container.findViewById(R.id.trafficCondition);
		textView_comContent = (TextView) container.findViewById(R.id.comContent);
		textView_imageCount = (TextView) container.findViewById(R.id.imageCount);
		listView_communityImage = (HorizontalListView) container.findViewById(R.id.communityImage);
		
		// Contact-person widgets. They are only looked up here, so their text and images stay as
		// the layout XML declares until a caller sets them.
		imageView_personImage = (ImageView) container.findViewById(R.id.personImage);
		textView_personName = (TextView) container.findViewById(R.id.personName);
		textView_personPhone = (TextView) container.findViewById(R.id.personPhone);
		textView_takePhone = (TextView) container.findViewById(R.id.takePhone);
		textView_sms = (TextView) container.findViewById(R.id.sms);
		textView_message = (TextView) container.findViewById(R.id.message);
		
		layout_description = (LinearLayout) container.findViewById(R.id.layout_description);
		layout_community = (LinearLayout) container.findViewById(R.id.layout_community);
		
		// Two separate contact containers are looked up side by side. This class shows or hides
		// neither, so which one appears is whatever the layout declares until a caller changes its
		// visibility.
		layout_personal = (LinearLayout) container.findViewById(R.id.personal);
		layout_zhiwu = (LinearLayout) container.findViewById(R.id.zhiwu);
		textView_contactName = (TextView) container.findViewById(R.id.contactName);
		button_contact = (Button) container.findViewById(R.id.contact);
		
		// Created last because it needs the inflated container. Only the left title button is made
		// visible, so any other title-bar state keeps what the layout declares.
		layout_Title = new Layout_TitleDetail(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
	}
	
	/**
	 * Returns the same View on every call, so it can have only one parent at a time. Adding it to
	 * a second parent without removing it first makes Android throw IllegalStateException.
	 */
	public View getView() {
		return container;
	}

	/**
	 * Replaces only the root reference; the constructor's lookups are not repeated. The widget
	 * getters keep returning views from the originally inflated tree while getView returns the new
	 * one.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public LinearLayout getLayout_personal() {
		return layout_personal;
	}

	public LinearLayout getLayout_zhiwu() {
		return layout_zhiwu;
	}

	public TextView getTextView_contactName() {
		return textView_contactName;
	}

	public Button getButton_contact() {
		return button_contact;
	}

	/**
	 * Reassigning here changes only which object the getter returns; the previously looked-up
	 * LinearLayout stays in the view tree with its current visibility.
	 */
	public void setLayout_personal(LinearLayout layout_personal) {
		this.layout_personal = layout_personal;
	}

	public void setLayout_zhiwu(LinearLayout layout_zhiwu) {
		this.layout_zhiwu = layout_zhiwu;
	}

	public void setTextView_contactName(TextView textView_contactName) {
		this.textView_contactName = textView_contactName;
	}

	public void setButton_contact(Button button_contact) {
		this.button_contact = button_contact;
	}

	public LinearLayout getLayout_description() {
		return layout_description;
	}

	public LinearLayout getLayout_community() {
		return layout_community;
	}

	public void setLayout_description(LinearLayout layout_description) {
		this.layout_description = layout_description;
	}

	public void setLayout_community(LinearLayout layout_community) {
		this.layout_community = layout_community;
	}

	public TextView getTextView_totalPrice() {
		return textView_totalPrice;
	}

	/**
	 * Like every setter in this class, this stores the given TextView without copying text or
	 * listeners from the old one, so values already shown stay on the old widget.
	 */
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
	 * This class assigns no adapter to the pager, so it shows no pages until a caller sets one.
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

	/**
	 * This class adds no children to the feature layout; anything shown beyond the XML content
	 * must be added by the caller.
	 */
	public FlowLinearLayout getLayout_feature() {
		return layout_feature;
	}

	public void setLayout_feature(FlowLinearLayout layout_feature) {
		this.layout_feature = layout_feature;
	}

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

	public TextView getTextView_cityPartion() {
		return textView_cityPartion;
	}

	public void setTextView_cityPartion(TextView textView_cityPartion) {
		this.textView_cityPartion = textView_cityPartion;
	}

	public TextView getTextView_houseType() {
		return textView_houseType;
	}

	public void setTextView_houseType(TextView textView_houseType) {
		this.textView_houseType = textView_houseType;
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

	public TextView getTextView_buildYear() {
		return textView_buildYear;
	}

	public void setTextView_buildYear(TextView textView_buildYear) {
		this.textView_buildYear = textView_buildYear;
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

	public TextView getTextView_description() {
		return textView_description;
	}

	public void setTextView_description(TextView textView_description) {
		this.textView_description = textView_description;
	}

	public ImageView getImageView_comImage() {
		return imageView_comImage;
	}

	public void setImageView_comImage(ImageView imageView_comImage) {
		this.imageView_comImage = imageView_comImage;
	}

	public TextView getTextView_comName() {
		return textView_comName;
	}

	public void setTextView_comName(TextView textView_comName) {
		this.textView_comName = textView_comName;
	}

	public TextView getTextView_comDeveloper() {
		return textView_comDeveloper;
	}

	public void setTextView_comDeveloper(TextView textView_comDeveloper) {
		this.textView_comDeveloper = textView_comDeveloper;
	}

	public TextView getTextView_comDetail() {
		return textView_comDetail;
	}

	public void setTextView_comDetail(TextView textView_comDetail) {
		this.textView_comDetail = textView_comDetail;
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

	public TextView getTextView_trafficCondition() {
		return textView_trafficCondition;
	}

	public void setTextView_trafficCondition(TextView textView_trafficCondition) {
		this.textView_trafficCondition = textView_trafficCondition;
	}

	public TextView getTextView_comContent() {
		return textView_comContent;
	}

	public void setTextView_comContent(TextView textView_comContent) {
		this.textView_comContent = textView_comContent;
	}

	public TextView getTextView_imageCount() {
		return textView_imageCount;
	}

	public void setTextView_imageCount(TextView textView_imageCount) {
		this.textView_imageCount = textView_imageCount;
	}

	public HorizontalListView getListView_communityImage() {
		return listView_communityImage;
	}

	public void setListView_communityImage(
			HorizontalListView listView_communityImage) {
		this.listView_communityImage = listView_communityImage;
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
	 * The call, SMS and message entries are plain TextViews, and this class attaches no click
	 * behavior to them. A tap reaches only listeners a caller sets on the returned views.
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
	 * Returns the title wrapper built in the constructor, whose left button is already visible.
	 * Any further title-bar setup goes through this object.
	 */
	public Layout_TitleDetail getLayout_Title() {
		return layout_Title;
	}

	/**
	 * Swapping the wrapper does not undo the visibility change already made on the original
	 * wrapper's left button.
	 */
	public void setLayout_Title(Layout_TitleDetail layout_Title) {
		this.layout_Title = layout_Title;
	}
}
