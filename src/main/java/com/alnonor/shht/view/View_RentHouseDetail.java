/*
 * Holds one inflated rental listing detail screen and hands out each of its widgets so a caller
 * can fill them with data and attach listeners. The constructor inflates the layout once, looks up
 * every widget by id into a field, and builds the title bar helper over the same tree. Nothing
 * here binds listing data. Callers read widgets through the getters and add the root from getView
 * to a window or parent themselves. Setters only swap the stored references and never touch the
 * inflated hierarchy, so a widget passed to a setter is not put on screen.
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
 * 租房-房源详情 View
 */
public class View_RentHouseDetail {
	/**
	 * Root of the inflated tree. Every widget field below was found under this view at
	 * construction time, so replacing it later through setContainer does not re-point them.
	 */
	private View container;
	
	/**
	 * Created in the constructor from container. Its left button and title text are set there,
	 * right after all widget lookups.
	 */
	private Layout_TitleDetail  layout_Title;
	//图片
	private ViewPager viewPager_image;
	//图片长度
	private TextView textView_imageTotal;
	private TextView textView_title;
	private TextView textView_subTitle;
	//type
	private ImageView imageView_putType;
	private TextView textView_calculator;
	private TextView textView_houseNum;
	private TextView textView_updateTime;
	private TextView textView_click;
	//totalprice
	private TextView textView_totalPrice;
	/**
	 * Rent type and guarantee are bound from the ids rent_type and rent_guarentee. Their lookups
	 * come near the end of the constructor, after the person widgets, even though the fields are
	 * declared with the price fields.
	 */
	private TextView textView_rentType;
	private TextView textView_rentGuaretee;
	
	private TextView textView_averagePrice;
	//feature
	private FlowLinearLayout layout_feature;
	//huxing
	private TextView textView_cityPartion;
	private TextView textView_houseType;
	private TextView textView_finishDegree;
	private TextView textView_square;
	private TextView textView_floor;
	private TextView textView_buildYear;
	private TextView textView_propertyFee;
	private TextView textView_facility;
	
	//xinxi
	private TextView textView_registeration;
	private TextView textView_valuation;
	private TextView textView_online;
	private TextView textView_address;
	private TextView textView_map;
	//description
	private TextView textView_description;
	//community
	private ImageView imageView_comImage;
	private TextView textView_comName;
	private TextView textView_comDeveloper;
	private TextView textView_comDetail;
	private TextView textView_buildType;
	private TextView textView_propertyType;
	private TextView textView_trafficCondition;
	private TextView textView_comContent;
	private TextView textView_imageCount;
	private HorizontalListView listView_communityImage;
	
	//personal
	private ImageView imageView_personImage;
	private TextView textView_personName;
	private TextView textView_personPhone;
	private TextView textView_takePhone;
	private TextView textView_sms;
	private TextView textView_message;
	/**
	 * These LinearLayout fields are whole sections rather than single values, so a caller can
	 * change a section's visibility as a unit through its getter. layout_personal comes from
	 * R.id.personal and layout_zhiwu from R.id.zhiwu, not from ids matching the field names.
	 */
	private LinearLayout layout_description;
	private LinearLayout layout_community;
	private LinearLayout layout_personal;
	private LinearLayout layout_zhiwu;
	private TextView textView_contactName;
	/**
	 * Contact name and button come from the ids contactName and contact. They are the last widgets
	 * looked up before the title helper is built.
	 */
	private Button button_contact;
	/**
	 * Builds the full screen in one pass: inflate, bind every widget field by id, then set up the
	 * title bar. Needs a Context that can reach the app's layouts and resources. The caller fills
	 * in listing data through the getters afterwards.
	 */
	public View_RentHouseDetail(Context context) {
		super();
		// With a null parent the tree comes back detached, and its root's layout_* attributes are
		// not applied until a parent adopts it. The caller must add getView() to a window or
		// container for anything to appear.
		container=LayoutInflater.from(context)
				.inflate(R.layout.activity_renthousedetail, null);
		// Each lookup casts to the field's declared type. An id missing from this tree leaves the
		// field null, and later use throws NullPointerException. An id bound to a different widget
		// type throws ClassCastException right here, so the layout file and these types must
		// change together. The pager is bound from R.id.salehouseImage, not from an id matching
		// the field name.
		viewPager_image=(ViewPager) container.findViewById(R.id.salehouseImage);
		textView_imageTotal=(TextView) container.findViewById(R.id.imageTotal);
		textView_title=(TextView) container.findViewById(R.id.houseTitle);
		textView_subTitle=(TextView) container.findViewById(R.id.houseSubTitle);
		// The put-type image comes from the plain id type.
		imageView_putType=(ImageView) container.findViewById(R.id.type);
		textView_calculator=(TextView) container.findViewById(R.id.calculator);
		textView_houseNum=(TextView) container.findViewById(R.id.houseNum);
		textView_updateTime=(TextView) container.findViewById(R.id.updateTime);
		textView_click=(TextView) container.findViewById(R.id.click);
		textView_totalPrice=(TextView) container.findViewById(R.id.totalPrice);
		textView_averagePrice=(TextView) container.findViewById(R.id.averagePrice);
		// The cast only passes if the element at R.id.feature in the layout is the project's
		// FlowLinearLayout or a subclass.
		layout_feature=(FlowLinearLayout) container.findViewById(R.id.feature);
		textView_cityPartion=(TextView) container.findViewById(R.id.cityPartion);
		textView_houseType=(TextView) container.findViewById(R.id.houseType);
		textView_finishDegree=(TextView) container.findViewById(R.id.finishDegree);
		textView_square=(TextView) container.findViewById(R.id.square);
		textView_floor=(TextView) container.findViewById(R.id.floor);
		textView_buildYear=(TextView) container.findViewById(R.id.buildYear);
		textView_propertyFee=(TextView) container.findViewById(R.id.propertyFee);
		textView_facility=(TextView) container.findViewById(R.id.facility);
		
		textView_registeration=(TextView) container.findViewById(R.id.registeration);
		textView_valuation=(TextView) container.findViewById(R.id.valuation);
		textView_online=(TextView) container.findViewById(R.id.online);
		textView_address=(TextView) container.findViewById(R.id.address);
		textView_map=(TextView) container.findViewById(R.id.map);
		
		textView_description=(TextView) container.findViewById(R.id.description);
		
		imageView_comImage=(ImageView) container.findViewById(R.id.comImage);
		textView_comName=(TextView) container.findViewById(R.id.comName);
		textView_comDeveloper=(TextView) container.findViewById(R.id.comDeveloper);
		textView_comDetail=(TextView) container.findViewById(R.id.comDetail);
		textView_buildType=(TextView) container.findViewById(R.id.buildType);
		textView_propertyType=(TextView) container.findViewById(R.id.propertyType);
		textView_trafficCondition=(TextView) container.findViewById(R.id.trafficCondition);
		textView_comContent=(TextView) container.findViewById(R.id.comContent);
		textView_imageCount=(TextView) container.findViewById(R.id.imageCount);
		// The community image strip is cast to HorizontalListView from com.libs.util. The layout
		// element must be that class or a subclass for the cast to pass.
		listView_communityImage=(HorizontalListView) container.findViewById(R.id.communityImage);
		
		imageView_personImage=(ImageView) container.findViewById(R.id.personImage);
		textView_personName=(TextView) container.findViewById(R.id.personName);
		textView_personPhone=(TextView) container.findViewById(R.id.personPhone);
		textView_takePhone=(TextView) container.findViewById(R.id.takePhone);
		textView_sms=(TextView) container.findViewById(R.id.sms);
		textView_message=(TextView) container.findViewById(R.id.message);
		// Where these lookups sit makes no difference. Each one only reads the already inflated
		// tree, so moving them does not change which widget a field gets.
		textView_rentType=(TextView) container.findViewById(R.id.rent_type);
		textView_rentGuaretee=(TextView) container.findViewById(R.id.rent_guarentee);
		layout_description=(LinearLayout) container.findViewById(R.id.layout_description);
		layout_community=(LinearLayout) container.findViewById(R.id.layout_community);
		layout_personal=(LinearLayout) container.findViewById(R.id.personal);
		layout_zhiwu=(LinearLayout) container.findViewById(R.id.zhiwu);
		textView_contactName = (TextView) container.findViewById(R.id.contactName);
		button_contact = (Button) container.findViewById(R.id.contact);
		// The title helper receives the inflated container, so it must be created after inflation.
		// It is made last, but it is only given container and so cannot rely on the private fields
		// bound above.
		layout_Title=new Layout_TitleDetail(container);
		// Only the left button is made visible here. No click listener is attached in this class,
		// so the caller wires its behaviour.
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		// A fixed Chinese title meaning rental details, set directly as a literal rather than from
		// a string resource.
		layout_Title.getTextView_title().setText("租房详情");
	}

	/**
	 * Returns the root inflated in the constructor, or whatever was last passed to setContainer.
	 */
	public View getView() {
		return container;
	}

	/**
	 * Replaces only the root reference returned by getView. The widget fields and the title helper
	 * still point into the originally inflated tree.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	/**
	 * Getters like this return the live widgets inside the inflated tree. Text or visibility set
	 * through them shows on screen once getView() is attached.
	 */
	public TextView getTextView_contactName() {
		return textView_contactName;
	}

	public TextView getTextView_rentType() {
		return textView_rentType;
	}

	/**
	 * Setters like this one only overwrite the field. The new widget is not inserted into the tree
	 * and the old one stays in the layout, so later getter calls and the visible screen can refer
	 * to different widgets.
	 */
	public void setTextView_rentType(TextView textView_rentType) {
		this.textView_rentType = textView_rentType;
	}

	public TextView getTextView_rentGuaretee() {
		return textView_rentGuaretee;
	}

	public void setTextView_rentGuaretee(TextView textView_rentGuaretee) {
		this.textView_rentGuaretee = textView_rentGuaretee;
	}

	public void setTextView_contactName(TextView textView_contactName) {
		this.textView_contactName = textView_contactName;
	}

	/**
	 * This class attaches no listener to the contact button. The caller adds click handling on the
	 * returned widget.
	 */
	public Button getButton_contact() {
		return button_contact;
	}

	public void setButton_contact(Button button_contact) {
		this.button_contact = button_contact;
	}

	/**
	 * Returns the section bound from R.id.personal.
	 */
	public LinearLayout getLayout_personal() {
		return layout_personal;
	}

	public void setLayout_personal(LinearLayout layout_personal) {
		this.layout_personal = layout_personal;
	}

	/**
	 * Returns the section bound from R.id.zhiwu.
	 */
	public LinearLayout getLayout_zhiwu() {
		return layout_zhiwu;
	}

	public void setLayout_zhiwu(LinearLayout layout_zhiwu) {
		this.layout_zhiwu = layout_zhiwu;
	}

	public LinearLayout getLayout_description() {
		return layout_description;
	}

	public void setLayout_description(LinearLayout layout_description) {
		this.layout_description = layout_description;
	}

	public LinearLayout getLayout_community() {
		return layout_community;
	}

	public void setLayout_community(LinearLayout layout_community) {
		this.layout_community = layout_community;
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

	/**
	 * This class sets no adapter on the pager. The caller supplies one. The image-length label is
	 * the separate textView_imageTotal and is not updated by the pager itself here.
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
	 * Returns the FlowLinearLayout bound from R.id.feature. This class adds no children to it, so
	 * it holds only what the layout file declares until the caller changes it.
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

	/**
	 * This class sets nothing on the community strip. Any adapter or listener comes from the
	 * caller through this getter.
	 */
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
	 * Returns the helper built in the constructor, with its left button already visible and its
	 * title text already set.
	 */
	public Layout_TitleDetail getLayout_Title() {
		return layout_Title;
	}

	/**
	 * Replaces only the reference. The title bar widgets configured in the constructor stay in the
	 * layout with their visibility and text unchanged.
	 */
	public void setLayout_Title(Layout_TitleDetail layout_Title) {
		this.layout_Title = layout_Title;
	}
	
	
}
