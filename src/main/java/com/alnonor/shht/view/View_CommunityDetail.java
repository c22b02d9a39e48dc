/*
 * Inflates the community-detail screen and holds its widgets: an image pager with a count label,
 * title, price and phone labels, and a set of property facts (property type, building type,
 * developer, volume rate, fee, greening rate, traffic, description). It also holds the sale and
 * rent house sections, a map image and a Baidu MapView. Everything is resolved once in the
 * constructor from a single inflated tree, and the title bar is configured there too. Other code
 * fills the labels and wires the pager and map through the getters; a setter replaces only the
 * stored reference, not the view on screen.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.alnonor.shht.R;

public class View_CommunityDetail {
	private View container;
	private ViewPager viewPager_image;
	/**
	 * None of these labels gets text from this class; callers fill them. textView_title is a
	 * content label with id comTitle and is separate from the title bar's own text view.
	 */
	private TextView textView_imageCount,textView_title,textView_calculator,textView_averPrice,textView_phone;
	private TextView textView_propertyType,textView_buildType,textView_developers,textView_volumeRate,textView_propertyFee;
	private TextView textView_greeningRate,textView_trafficCondition,textView_description,textView_saleHouse,textView_rentHouse;
	private LinearLayout layout_saleHouse,layout_rentHouse;
	private ImageView imageView_map;
	private FrameLayout layout_image;
	/**
	 * Baidu's map SDK expects the hosting screen to forward its onResume, onPause and onDestroy to
	 * a MapView. This class does not do that, so the owner of getMapView() has to.
	 */
	private MapView mapView;
	private Layout_Title layout_Title;
	public View_CommunityDetail(Context context){
		// Inflated with no parent, so the caller must attach getView() itself.
		container=LayoutInflater.from(context).inflate(R.layout.activity_communitydetail, null);
		// The ids here are short generic names such as map, phone and description. A lookup
		// returns null if the layout lacks the id, and a mismatched widget type throws
		// ClassCastException at the cast.
		viewPager_image=(ViewPager)container.findViewById(R.id.houseImage);
		textView_imageCount=(TextView)container.findViewById(R.id.imageTotal);
		textView_title=(TextView)container.findViewById(R.id.comTitle);
		textView_calculator=(TextView)container.findViewById(R.id.calculator);
		textView_averPrice=(TextView)container.findViewById(R.id.averagePrice);
		textView_phone=(TextView)container.findViewById(R.id.phone);
		textView_propertyType=(TextView)container.findViewById(R.id.propertyType);
		textView_buildType=(TextView)container.findViewById(R.id.buildingType);
		textView_developers=(TextView)container.findViewById(R.id.developers);
		textView_volumeRate=(TextView)container.findViewById(R.id.volumeRate);
		textView_propertyFee=(TextView)container.findViewById(R.id.propertyFee);
		textView_greeningRate=(TextView)container.findViewById(R.id.greeningRate);
		textView_trafficCondition=(TextView)container.findViewById(R.id.trafficCondition);
		textView_description=(TextView)container.findViewById(R.id.description);
		textView_saleHouse=(TextView)container.findViewById(R.id.text_saleHouse);
		textView_rentHouse=(TextView)container.findViewById(R.id.text_rentHouse);
		layout_saleHouse=(LinearLayout)container.findViewById(R.id.saleHouse);
		layout_rentHouse=(LinearLayout)container.findViewById(R.id.rentHouse);
		imageView_map=(ImageView)container.findViewById(R.id.map);
		layout_image=(FrameLayout)container.findViewById(R.id.comImage);
		// The map view lives in the same inflated tree as the static imageView_map, so both exist
		// at once. This class sets the visibility of neither, so which one shows is left to the
		// caller.
		mapView=(MapView)container.findViewById(R.id.bmap_location);
		// The title bar is found inside container and must be created after inflation. It shows
		// "community details" with its left button made visible.
		layout_Title=new Layout_Title(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_title().setText("小区详情");
	}
	/**
	 * This class reads the root only through getView, paired with setContainer.
	 */
	public View getView(){
		return container;
	}
	/**
	 * Replaces only the root reference; every widget field still points into the tree inflated by
	 * the constructor.
	 */
	public void setContainer(View container) {
		this.container = container;
	}
	public FrameLayout getLayout_image() {
		return layout_image;
	}
	public void setLayout_image(FrameLayout layout_image) {
		this.layout_image = layout_image;
	}
	public ImageView getImageView_map() {
		return imageView_map;
	}
	public void setImageView_map(ImageView imageView_map) {
		this.imageView_map = imageView_map;
	}
	public ViewPager getViewPager_image() {
		return viewPager_image;
	}
	public void setViewPager_image(ViewPager viewPager_image) {
		this.viewPager_image = viewPager_image;
	}
	public TextView getTextView_imageCount() {
		return textView_imageCount;
	}
	public void setTextView_imageCount(TextView textView_imageCount) {
		this.textView_imageCount = textView_imageCount;
	}
	/**
	 * Returns the content label with id comTitle, not the title bar's heading, which is reached
	 * through getLayout_Title().
	 */
	public TextView getTextView_title() {
		return textView_title;
	}
	public void setTextView_title(TextView textView_title) {
		this.textView_title = textView_title;
	}
	public TextView getTextView_calculator() {
		return textView_calculator;
	}
	public void setTextView_calculator(TextView textView_calculator) {
		this.textView_calculator = textView_calculator;
	}
	public TextView getTextView_averPrice() {
		return textView_averPrice;
	}
	public void setTextView_averPrice(TextView textView_averPrice) {
		this.textView_averPrice = textView_averPrice;
	}
	public TextView getTextView_phone() {
		return textView_phone;
	}
	public void setTextView_phone(TextView textView_phone) {
		this.textView_phone = textView_phone;
	}
	public TextView getTextView_propertyType() {
		return textView_propertyType;
	}
	public void setTextView_propertyType(TextView textView_propertyType) {
		this.textView_propertyType = textView_propertyType;
	}
	public TextView getTextView_buildType() {
		return textView_buildType;
	}
	public void setTextView_buildType(TextView textView_buildType) {
		this.textView_buildType = textView_buildType;
	}
	public TextView getTextView_developers() {
		return textView_developers;
	}
	public void setTextView_developers(TextView textView_developers) {
		this.textView_developers = textView_developers;
	}
	public TextView getTextView_propertyFee() {
		return textView_propertyFee;
	}
	public void setTextView_propertyFee(TextView textView_propertyFee) {
		this.textView_propertyFee = textView_propertyFee;
	}
	public TextView getTextView_volumeRate() {
		return textView_volumeRate;
	}
	public void setTextView_volumeRate(TextView textView_volumeRate) {
		this.textView_volumeRate = textView_volumeRate;
	}
	public TextView getTextView_greeningRate() {
		return textView_greeningRate;
	}
	public void setTextView_greeningRate(TextView textView_greeningRate) {
		this.textView_greeningRate = textView_greeningRate;
	}
	public TextView getTextView_trafficCondition() {
		return textView_trafficCondition;
	}
	public void setTextView_trafficCondition(TextView textView_trafficCondition) {
		this.textView_trafficCondition = textView_trafficCondition;
	}
	public TextView getTextView_description() {
		return textView_description;
	}
	public void setTextView_description(TextView textView_description) {
		this.textView_description = textView_description;
	}
	public TextView getTextView_saleHouse() {
		return textView_saleHouse;
	}
	public void setTextView_saleHouse(TextView textView_saleHouse) {
		this.textView_saleHouse = textView_saleHouse;
	}
	public LinearLayout getLayout_saleHouse() {
		return layout_saleHouse;
	}
	public void setLayout_saleHouse(LinearLayout layout_saleHouse) {
		this.layout_saleHouse = layout_saleHouse;
	}
	public TextView getTextView_rentHouse() {
		return textView_rentHouse;
	}
	public void setTextView_rentHouse(TextView textView_rentHouse) {
		this.textView_rentHouse = textView_rentHouse;
	}
	public LinearLayout getLayout_rentHouse() {
		return layout_rentHouse;
	}
	public void setLayout_rentHouse(LinearLayout layout_rentHouse) {
		this.layout_rentHouse = layout_rentHouse;
	}
	public Layout_Title getLayout_Title() {
		return layout_Title;
	}
	public void setLayout_Title(Layout_Title layout_Title) {
		this.layout_Title = layout_Title;
	}
	/**
	 * Returns the MapView found at construction, or whatever setMapView stored later.
	 */
	public MapView getMapView() {
		return mapView;
	}
	public void setMapView(MapView mapView) {
		this.mapView = mapView;
	}
	
}
