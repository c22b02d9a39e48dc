/*
 * Inflates the registration order detail screen and holds one TextView per shown value, which a
 * caller fills after loading an order; apart from the title, the class sets no text itself. The
 * constructor inflates the layout, looks up every label by id, then builds the title bar on the
 * inflated container and shows its left button. The setters swap a field only and never re-query
 * the layout, so after setContainer the label fields still refer to views in the first inflated
 * tree.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alnonor.shht.R;

public class View_OrderDetailOfRegistration {
	private View container;
	
	private TextView textView_area;							//区域
	private TextView textView_address;							//地址
	private TextView textView_contactName;						//联系人
	private TextView textView_contactNum;						//联系方式
	private TextView textView_time;							//  订单日期
	private TextView textView_Type;							//登记类型
	private TextView textView_payTime;							//支付日期
	private TextView textView_payType;							//支付方式
	/**
	 * Holds the view with id payNum in this layout, alongside the pay date and pay type labels.
	 */
	private TextView textView_payNum;
	private TextView textView_orderNum;						//订单编号
	
	private Layout_Title layout_Title;							//标题栏
	
	public View_OrderDetailOfRegistration(Context context){
		container = LayoutInflater.from(context).inflate(R.layout.activity_orderdetailofregistration, null);
		textView_area = (TextView) container.findViewById(R.id.area);
		textView_address = (TextView) container.findViewById(R.id.address);
		textView_contactName = (TextView) container.findViewById(R.id.contactName);
		textView_contactNum = (TextView) container.findViewById(R.id.contactNum);
		textView_time = (TextView) container.findViewById(R.id.time);
		textView_Type = (TextView) container.findViewById(R.id.type);
		// The lookup order here differs from the field order, which does not matter because each
		// lookup is independent and needs only container to be set.
		textView_orderNum = (TextView) container.findViewById(R.id.orderNum);
		textView_payTime = (TextView) container.findViewById(R.id.payTime);
		textView_payType = (TextView) container.findViewById(R.id.payType);
		textView_payNum = (TextView) container.findViewById(R.id.payNum);
		// Layout_Title is constructed last and given the whole container, so it must come after
		// inflation; its left button is made visible right after it exists.
		layout_Title = new Layout_Title(container);
		
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_title().setText("订单详情");
	}
	
	public View getView(){
		return container;
	}

	/**
	 * Replacing the container does not re-find any child views or rebuild the title bar, so
	 * getView then returns a view that the other fields are not part of.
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

	public TextView getTextView_Type() {
		return textView_Type;
	}

	public void setTextView_Type(TextView textView_Type) {
		this.textView_Type = textView_Type;
	}

	public TextView getTextView_time() {
		return textView_time;
	}

	public void setTextView_time(TextView textView_time) {
		this.textView_time = textView_time;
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

	public Layout_Title getLayout_Title() {
		return layout_Title;
	}

	public void setLayout_Title(Layout_Title layout_Title) {
		this.layout_Title = layout_Title;
	}
	
	
}
