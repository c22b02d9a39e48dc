/*
 * Inflates the valuation order detail screen and keeps a TextView for each value shown: location
 * and contact details, order date, property type, purpose, area, property name, phone and address,
 * and the payment and order-number fields. A caller fetches each label through its getter and sets
 * the text; apart from the title, this class writes no content. Construction inflates the layout,
 * looks up all fifteen labels by id inside it, then wraps the same container in a Layout_Title and
 * reveals its left button.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alnonor.shht.R;

public class View_OrderDetailOfValuation {
	private View container;
	
	private TextView textView_area;							//区域
	private TextView textView_address;							//地址
	private TextView textView_contactName;						//联系人
	private TextView textView_contactNum;						//联系方式
	private TextView textView_time;							//  订单日期
	private TextView textView_propertyType;					//物业类型
	private TextView textView_purpose;							//用途
	private TextView textView_square;							//详细面积
	/**
	 * textView_name and textView_phone read the ids name and phone, which are separate from
	 * contactName and contactNum above; mixing them up would put property details in the contact
	 * rows.
	 */
	private TextView textView_name;							//物业名称
	private TextView textView_phone;							//物业电话
	/**
	 * addressDetail is looked up separately from address, so the two labels can show different
	 * text.
	 */
	private TextView textView_addressDetail;					//物业地址
	private TextView textView_payTime;							//支付日期
	private TextView textView_payType;							//支付方式
	/**
	 * Holds the view with id payNum and is filled like the other payment labels.
	 */
	private TextView textView_payNum;
	private TextView textView_orderNum;						//订单编号
	
	private Layout_Title layout_Title;							//标题栏
	
	public View_OrderDetailOfValuation(Context context){
		// The layout is inflated without a parent, so the returned root stays unattached until the
		// caller places it, and the root's own layout parameters from XML are not applied here.
		container = LayoutInflater.from(context).inflate(R.layout.activity_orderdetailofvaluation, null);
		textView_area = (TextView) container.findViewById(R.id.area);
		textView_address = (TextView) container.findViewById(R.id.address);
		textView_contactName = (TextView) container.findViewById(R.id.contactName);
		textView_contactNum = (TextView) container.findViewById(R.id.contactNum);
		textView_time = (TextView) container.findViewById(R.id.time);
		textView_propertyType = (TextView) container.findViewById(R.id.propertyType);
		textView_purpose = (TextView) container.findViewById(R.id.purpose);
		textView_square = (TextView) container.findViewById(R.id.square);
		textView_name = (TextView) container.findViewById(R.id.name);
		textView_phone = (TextView) container.findViewById(R.id.phone);
		textView_addressDetail = (TextView) container.findViewById(R.id.addressDetail);
		textView_orderNum = (TextView) container.findViewById(R.id.orderNum);
		textView_payTime = (TextView) container.findViewById(R.id.payTime);
		textView_payType = (TextView) container.findViewById(R.id.payType);
		textView_payNum = (TextView) container.findViewById(R.id.payNum);
		// Layout_Title receives the inflated container, so it cannot be created before the inflate
		// call; building it after the lookups keeps the title setup together.
		layout_Title = new Layout_Title(container);
		
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_title().setText("订单详情");
	}
	
	public View getView(){
		return container;
	}

	/**
	 * Only the stored reference changes; the fifteen label fields and the title bar keep pointing
	 * at views inside the previously inflated layout.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public TextView getTextView_area() {
		return textView_area;
	}

	public void setTextView_area(TextView textView_area) {
		this.textView_area = textView_area;
	}

	public TextView getTextView_address() {
		return textView_address;
	}

	public void setTextView_address(TextView textView_address) {
		this.textView_address = textView_address;
	}

	public TextView getTextView_contactName() {
		return textView_contactName;
	}

	public void setTextView_contactName(TextView textView_contactName) {
		this.textView_contactName = textView_contactName;
	}

	public TextView getTextView_contactNum() {
		return textView_contactNum;
	}

	public void setTextView_contactNum(TextView textView_contactNum) {
		this.textView_contactNum = textView_contactNum;
	}

	public TextView getTextView_time() {
		return textView_time;
	}

	public void setTextView_time(TextView textView_time) {
		this.textView_time = textView_time;
	}

	public TextView getTextView_propertyType() {
		return textView_propertyType;
	}

	public void setTextView_propertyType(TextView textView_propertyType) {
		this.textView_propertyType = textView_propertyType;
	}

	public TextView getTextView_purpose() {
		return textView_purpose;
	}

	public void setTextView_purpose(TextView textView_purpose) {
		this.textView_purpose = textView_purpose;
	}

	public TextView getTextView_square() {
		return textView_square;
	}

	public void setTextView_square(TextView textView_square) {
		this.textView_square = textView_square;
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

	public TextView getTextView_addressDetail() {
		return textView_addressDetail;
	}

	public void setTextView_addressDetail(TextView textView_addressDetail) {
		this.textView_addressDetail = textView_addressDetail;
	}

	public TextView getTextView_orderNum() {
		return textView_orderNum;
	}

	public void setTextView_orderNum(TextView textView_orderNum) {
		this.textView_orderNum = textView_orderNum;
	}

	public TextView getTextView_payTime() {
		return textView_payTime;
	}

	public void setTextView_payTime(TextView textView_payTime) {
		this.textView_payTime = textView_payTime;
	}

	public TextView getTextView_payType() {
		return textView_payType;
	}

	public void setTextView_payType(TextView textView_payType) {
		this.textView_payType = textView_payType;
	}

	public TextView getTextView_payNum() {
		return textView_payNum;
	}

	public void setTextView_payNum(TextView textView_payNum) {
		this.textView_payNum = textView_payNum;
	}

	/**
	 * Returned so a caller can attach a listener to the left button made visible in the
	 * constructor.
	 */
	public Layout_Title getLayout_Title() {
		return layout_Title;
	}

	public void setLayout_Title(Layout_Title layout_Title) {
		this.layout_Title = layout_Title;
	}
	
	
}
