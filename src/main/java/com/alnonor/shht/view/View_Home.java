/*
 * Inflates the home screen and keeps its navigation-tab radio group and the unread-message count
 * label for other code to wire up through the getters.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnonor.shht.R;

/**
 * 主页.
 * 
 */
public class View_Home {
	
	private View container;
	private RadioGroup rg_navTabs;
	private TextView tvMsgUnrdCnt;
	
	public View_Home(Context context){
		// No title bar is set up here. The view is inflated with no parent, so the caller attaches
		// it.
		container=LayoutInflater.from(context).inflate(R.layout.activity_home, null);
		rg_navTabs=(RadioGroup)container.findViewById(R.id.rb_home_navTabs);
		tvMsgUnrdCnt=(TextView) container.findViewById(R.id.tv_home_unread_msg_number);
	}
	public View getView(){
		return container;
	}
	public View getContainer() {
		return container;
	}
	public void setContainer(View container) {
		this.container = container;
	}
	public RadioGroup getRg_navTabs() {
		return rg_navTabs;
	}
	public void setRg_navTabs(RadioGroup rg_navTabs) {
		this.rg_navTabs = rg_navTabs;
	}
	public TextView getTvMsgUnrdCnt() {
		return tvMsgUnrdCnt;
	}
	public void setTvMsgUnrdCnt(TextView tvMsgUnrdCnt) {
		this.tvMsgUnrdCnt = tvMsgUnrdCnt;
	}
	
}
