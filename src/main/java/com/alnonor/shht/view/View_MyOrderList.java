/*
 * Inflates the order list screen layout once and keeps references to its pull-to-refresh list, the
 * all-orders label, two popup labels and the title bar, so a caller can bind data and listeners
 * through the getters. The constructor finds the child views first, then builds the title bar from
 * the inflated container, then attaches a separately inflated popup layout to each popup label.
 * Each popup's ListView is looked up inside its own popup layout, not inside the container. The
 * setters only swap the stored field and never touch the view tree.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;
import com.alnonor.shht.adapters.views.PopupTextView;

public class View_MyOrderList{
	private View container;										//总容器
	private PullToRefreshView listView_orderList;						//我的订单列表
	
	private Layout_Title layout_Title;							//标题栏
	
	private TextView textView_all;								//全部订单
	private PopupTextView textView_type;						//选择订单类型
	private PopupTextView textView_state;						//订单状态
	private ListView listView_type;								//订单类型
	private ListView listView_state;							//订单状态
	
	public View_MyOrderList(Context context){
		// Inflating with a null root returns the layout's root view unattached, so the caller must
		// place it before it shows, and the root's own layout attributes are not applied against
		// any parent.
		container = LayoutInflater.from(context).inflate(R.layout.activity_myorderlist, null);
		listView_orderList = (PullToRefreshView) container.findViewById(R.id.orderlist);
		textView_all = (TextView) container.findViewById(R.id.all);
		textView_type = (PopupTextView) container.findViewById(R.id.type);
		textView_state = (PopupTextView) container.findViewById(R.id.state);
		layout_Title = new Layout_Title(container);
		
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_title().setText("我的订单");
		
		// Both popup setups dereference textView_state and textView_type, so they must run after
		// the findViewById calls above or they would throw a NullPointerException.
		popWindowState(context);
		popWindowType(context);
	}
	public void popWindowType(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View popView_zone = inflater.inflate(R.layout.popupwindow_ordertype, null);
		textView_type.setPopupView(popView_zone, textView_type, 0.15f);

		// Each call inflates a fresh popup layout and overwrites listView_type, so calling this
		// method again drops the list that any adapter was already set on.
		listView_type = (ListView) popView_zone.findViewById(R.id.orderType);
        
	}
	public void popWindowState(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popView_zone = inflater.inflate(R.layout.popupwindow_orderstate, null);
		textView_state.setPopupView(popView_zone, textView_state, 0.3f);
		
		listView_state = (ListView) popView_zone.findViewById(R.id.orderState);
    }
	
	public View getView(){
		return container;
	}
	public PullToRefreshView getListView_orderList() {
		return listView_orderList;
	}
	public void setContainer(View container) {
		this.container = container;
	}
	public void setListView_orderList(PullToRefreshView listView_orderList) {
		this.listView_orderList = listView_orderList;
	}
	public Layout_Title getLayout_Title() {
		return layout_Title;
	}
	public void setLayout_Title(Layout_Title layout_Title) {
		this.layout_Title = layout_Title;
	}
	public TextView getTextView_all() {
		return textView_all;
	}
	public void setTextView_all(TextView textView_all) {
		this.textView_all = textView_all;
	}
	public PopupTextView getTextView_type() {
		return textView_type;
	}
	public void setTextView_type(PopupTextView textView_type) {
		this.textView_type = textView_type;
	}
	public PopupTextView getTextView_state() {
		return textView_state;
	}
	public void setTextView_state(PopupTextView textView_state) {
		this.textView_state = textView_state;
	}
	public ListView getListView_type() {
		return listView_type;
	}
	public void setListView_type(ListView listView_type) {
		this.listView_type = listView_type;
	}
	public ListView getListView_state() {
		return listView_state;
	}
	public void setListView_state(ListView listView_state) {
		this.listView_state = listView_state;
	}
	
}
