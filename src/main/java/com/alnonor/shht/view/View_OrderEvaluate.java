/*
 * Inflates the order evaluation screen with order detail labels, four rating bars, a comment box
 * and a confirm button, and hands them out through getters. A caller can then fill the details,
 * read the ratings and comment, and listen on the button. The constructor looks everything up by
 * id in the freshly inflated layout before building the title bar on it, and the setters only
 * replace fields.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alnonor.shht.R;

/**
 * 订单
 */
public class View_OrderEvaluate {
	private View container;
	private TextView textView_type;							//类型
	private TextView textView_address;						//地点
	private TextView textView_name;							//姓名
	private TextView textView_phone;							//电话
	private TextView textView_time;							//时间
	private TextView textView_price;							//价位
	private RatingBar ratingBar_attitude;						//服务态度
	private RatingBar ratingBar_recovery;						//回访热情
	private RatingBar ratingBar_satisfaction;					//满意度
	private RatingBar ratingBar_assessment;					//专业水平
	private EditText editText_content;						//内容
	private Button button_sure;								//确定
	
	private Layout_Title layout_Title;							//标题栏
	
	public View_OrderEvaluate(Context context){
		container = LayoutInflater.from(context).inflate(R.layout.activity_orderevaluate, null);
		textView_type = (TextView) container.findViewById(R.id.type);
		textView_address = (TextView) container.findViewById(R.id.address);
		// textView_name reads the id contactName, not name, so renaming either the field or the id
		// must keep this pairing.
		textView_name = (TextView) container.findViewById(R.id.contactName);
		textView_phone = (TextView) container.findViewById(R.id.phone);
		textView_time = (TextView) container.findViewById(R.id.time);
		textView_price = (TextView) container.findViewById(R.id.price);
		// The star count, step size and starting rating of all four bars come from the layout XML,
		// since this class sets none of them.
		ratingBar_attitude = (RatingBar) container.findViewById(R.id.attitude);
		ratingBar_recovery = (RatingBar) container.findViewById(R.id.recovery);
		ratingBar_satisfaction = (RatingBar) container.findViewById(R.id.satisfaction);
		ratingBar_assessment = (RatingBar) container.findViewById(R.id.assessment);
		// The comment box gets no hint, limit or listener here; the caller reads its text
		// directly.
		editText_content = (EditText) container.findViewById(R.id.content);
		// No click listener is set on button_sure here; the caller attaches one through
		// getButton_sure.
		button_sure = (Button) container.findViewById(R.id.sure);
		
		// Built after all lookups from the same container, so Layout_Title works on the inflated
		// tree; the left button is then shown and the title set.
		layout_Title = new Layout_Title(container);
		
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_title().setText("订单评价");
	}
	
	public View getView(){
		return container;
	}

	/**
	 * Swapping the container leaves all rating bars, text views and the title bar bound to the
	 * earlier layout, so getView and these fields can diverge.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public TextView getTextView_type() {
		return textView_type;
	}

	public void setTextView_type(TextView textView_type) {
		this.textView_type = textView_type;
	}

	public TextView getTextView_address() {
		return textView_address;
	}

	public void setTextView_address(TextView textView_address) {
		this.textView_address = textView_address;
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

	public TextView getTextView_time() {
		return textView_time;
	}

	public void setTextView_time(TextView textView_time) {
		this.textView_time = textView_time;
	}

	public TextView getTextView_price() {
		return textView_price;
	}

	public void setTextView_price(TextView textView_price) {
		this.textView_price = textView_price;
	}

	public RatingBar getRatingBar_attitude() {
		return ratingBar_attitude;
	}

	/**
	 * Setting a new RatingBar only changes what the getter returns; the bar in the inflated layout
	 * stays on screen and keeps its own rating.
	 */
	public void setRatingBar_attitude(RatingBar ratingBar_attitude) {
		this.ratingBar_attitude = ratingBar_attitude;
	}

	public RatingBar getRatingBar_recovery() {
		return ratingBar_recovery;
	}

	public void setRatingBar_recovery(RatingBar ratingBar_recovery) {
		this.ratingBar_recovery = ratingBar_recovery;
	}

	public RatingBar getRatingBar_satisfaction() {
		return ratingBar_satisfaction;
	}

	public void setRatingBar_satisfaction(RatingBar ratingBar_satisfaction) {
		this.ratingBar_satisfaction = ratingBar_satisfaction;
	}

	public RatingBar getRatingBar_assessment() {
		return ratingBar_assessment;
	}

	public void setRatingBar_assessment(RatingBar ratingBar_assessment) {
		this.ratingBar_assessment = ratingBar_assessment;
	}

	public EditText getEditText_content() {
		return editText_content;
	}

	public void setEditText_content(EditText editText_content) {
		this.editText_content = editText_content;
	}

	public Button getButton_sure() {
		return button_sure;
	}

	public void setButton_sure(Button button_sure) {
		this.button_sure = button_sure;
	}

	public Layout_Title getLayout_Title() {
		return layout_Title;
	}

	public void setLayout_Title(Layout_Title layout_Title) {
		this.layout_Title = layout_Title;
	}
	
	
}
