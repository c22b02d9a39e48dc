/*
 * Binds one order record to an inflated row layout. setData maps the numeric state to a label, an
 * icon and a set of action buttons, then fills the text fields and the price. Each state case
 * first hides the pay, refund and review buttons through viewGone and then shows only the ones
 * that state allows, so a reused row keeps no buttons from an earlier order. All four action
 * buttons carry the order as their tag, so listeners shared by many rows can read which order was
 * clicked.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.R;
import com.alnonor.shht.webinterface.model.W_Base_Order;

public class Item_Order extends LinearLayout {
	
	private TextView textView_state;//订单状态
	//按钮
	private Button button_pay;//支付
	private Button button_drawback;//退款
	private Button button_delete;//删除
	private Button button_evaluation;//评价
	private TextView textView_type;//订单类型
	private TextView textView_address;//地址
	private TextView textView_contactName;//联系人
	private TextView textView_phone;//联系电话
	private TextView textView_time;//下单时间
	private TextView textView_price;//总价

	public Item_Order(Context context) {
		super(context);
		init(context);
	}
	
	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.item_order, this, true);
		textView_state=(TextView)findViewById(R.id.state);
		button_pay=(Button)findViewById(R.id.pay);
		button_drawback=(Button)findViewById(R.id.drawback);
		button_delete=(Button)findViewById(R.id.delete);
		button_evaluation=(Button)findViewById(R.id.evaluation);
		textView_type=(TextView)findViewById(R.id.type);
		textView_address=(TextView)findViewById(R.id.address);
		textView_contactName=(TextView)findViewById(R.id.contactName);
		textView_phone=(TextView)findViewById(R.id.phone);
		textView_time=(TextView)findViewById(R.id.time);
		textView_price=(TextView)findViewById(R.id.price);
	}
	
	/**
	 * The listeners come from the caller and are not stored here. Every call replaces each
	 * button's tag and listener, so the last bound order is the one a click reports.
	 */
	public void setData(W_Base_Order data,
			OnClickListener deleteClickListener,OnClickListener payClickListener,
			OnClickListener drawbackClickListener,OnClickListener evaluationClickListener){
		
		//分别显示不同订单状态
		switch (data.getState()) {
		// States 0 to 4 each have a case. Any other value matches none, so the state text, icon
		// and button visibility stay as the row last showed them.
		case 0:
			//未支付
			viewGone();
			textView_state.setText("未支付");
			textView_state.setCompoundDrawablesWithIntrinsicBounds(
					getResources().getDrawable(R.drawable.ico_state_wait), 
					null, null, null);
			//显示的按钮
			button_pay.setVisibility(View.VISIBLE);
			break;
		// Only a paid order offers refund and review; pay stays hidden from viewGone.
		case 1:
			//已支付
			viewGone();
			textView_state.setText("已支付");
			textView_state.setCompoundDrawablesWithIntrinsicBounds(
					getResources().getDrawable(R.drawable.ico_state_yes), 
					null, null, null);
			//显示的按钮
			button_drawback.setVisibility(View.VISIBLE);
			button_evaluation.setVisibility(View.VISIBLE);
			break;
		// Cancelled, refunding and refunded orders show no action button, since viewGone left all
		// three hidden.
		case 2:
			//已撤销
			viewGone();
			textView_state.setText("已撤销");
			textView_state.setCompoundDrawablesWithIntrinsicBounds(
					getResources().getDrawable(R.drawable.ico_state_no), 
					null, null, null);
			break;
		case 3:
			//退款中
			viewGone();
			textView_state.setText("退款中");
			textView_state.setCompoundDrawablesWithIntrinsicBounds(
					getResources().getDrawable(R.drawable.ico_state_wait), 
					null, null, null);
			break;
		case 4:
			//已退款
			viewGone();
			textView_state.setText("已退款");
			textView_state.setCompoundDrawablesWithIntrinsicBounds(
					getResources().getDrawable(R.drawable.ico_state_refund), 
					null, null, null);
			break;
		}
		// Any order type other than exactly "valuation" is shown as a certificate-handling
		// commission.
		textView_type.setText(data.getOrderType().equals("valuation")?"委托估价":"委托办证");
		textView_address.setText(data.getAddress());
		textView_contactName.setText(data.getContactName());
		textView_phone.setText(data.getContactPhone());
		textView_time.setText(data.getOrderTime());
		setPriceView(data);
		
		//btn
		button_delete.setTag(data);
		button_delete.setOnClickListener(deleteClickListener);
		button_pay.setTag(data);
		button_pay.setOnClickListener(payClickListener);
		button_drawback.setTag(data);
		button_drawback.setOnClickListener(drawbackClickListener);
		button_evaluation.setTag(data);
		button_evaluation.setOnClickListener(evaluationClickListener);
	}
	
	/**
	 * A null price shows offline payment, and -1.0 shows "0元". Any other value shows its own
	 * toString followed by 元, so a price whose string form is "88" gives "88元".
	 */
	private void setPriceView(W_Base_Order data){
		if(data.getThePrice()==null)
			textView_price.setText("线下支付");
		else{
			if(data.getThePrice().doubleValue()==-1.0){
				textView_price.setText("0元");
			}else{
				textView_price.setText(data.getThePrice().toString()+"元");
			}
		}
	}
	
	/**
	 * Hides only the state-dependent buttons; each state case then makes its own buttons visible
	 * again.
	 */
	private void viewGone(){
		button_drawback.setVisibility(View.GONE);
		button_evaluation.setVisibility(View.GONE);
		button_pay.setVisibility(View.GONE);
	}

}
