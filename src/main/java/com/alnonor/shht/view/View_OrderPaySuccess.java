/*
 * Inflates the payment success screen, shows a left button and a fixed title on its title bar, and
 * keeps the icon, message, order number, price and two buttons for a caller to fill and wire up.
 * getView and getContainer both return the stored container, and the setters replace fields
 * without changing the inflated layout.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonor.shht.R;

/**
 * 订单
 */
public class View_OrderPaySuccess {
	private View container;
	
	private ImageView imageView_tip;							//图标
	private TextView textView_tip;							//提示
	private TextView textView_number;							//订单号
	private TextView textView_price;							//价钱
	private Button button_look;								//查看
	private Button button_sure;								//确定
	
	private Layout_Title layout_Title;							//标题栏
	
	public View_OrderPaySuccess(Context context){
		container = LayoutInflater.from(context).inflate(R.layout.activity_orderpaysuccess, null);
		// imageView_tip is taken from the id wrong and textView_tip from the id text, so the field
		// names and layout ids differ and both must be changed together.
		imageView_tip = (ImageView) container.findViewById(R.id.wrong);
		textView_tip = (TextView) container.findViewById(R.id.text);
		textView_number = (TextView) container.findViewById(R.id.number);
		textView_price = (TextView) container.findViewById(R.id.price);
		// No listeners are set on either button here; a caller adds them through the getters.
		button_look = (Button) container.findViewById(R.id.look);
		button_sure = (Button) container.findViewById(R.id.sure);
		layout_Title = new Layout_Title(container);
		
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_title().setText("支付成功");
	}
	
	public View getView(){
		return container;
	}

	public void setContainer(View container) {
		this.container = container;
	}

	public Layout_Title getLayout_Title() {
		return layout_Title;
	}

	public void setLayout_Title(Layout_Title layout_Title) {
		this.layout_Title = layout_Title;
	}

	public ImageView getImageView_tip() {
		return imageView_tip;
	}

	public void setImageView_tip(ImageView imageView_tip) {
		this.imageView_tip = imageView_tip;
	}

	public TextView getTextView_tip() {
		return textView_tip;
	}

	public void setTextView_tip(TextView textView_tip) {
		this.textView_tip = textView_tip;
	}

	public TextView getTextView_number() {
		return textView_number;
	}

	public void setTextView_number(TextView textView_number) {
		this.textView_number = textView_number;
	}

	public TextView getTextView_price() {
		return textView_price;
	}

	public void setTextView_price(TextView textView_price) {
		this.textView_price = textView_price;
	}

	public Button getButton_look() {
		return button_look;
	}

	public void setButton_look(Button button_look) {
		this.button_look = button_look;
	}

	public Button getButton_sure() {
		return button_sure;
	}

	public void setButton_sure(Button button_sure) {
		this.button_sure = button_sure;
	}

	/**
	 * Returns the same view as getView.
	 */
	public View getContainer() {
		return container;
	}
	
	
}
