/*
 * Inflates the region selection layout and keeps its list view. It also sets up a title bar with a
 * visible left button and a fixed title. The caller fills and handles the list through
 * getListView_zone.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.alnonor.shht.R;

/**
 * Description: 选择地区的view
 */
public class View_Province {

	private View container;
	private ListView listView_zone;// 地域选择列表
	private Layout_Title layout_title;


	public View_Province(Context context){
		container = LayoutInflater.from(context).inflate(R.layout.activity_zone, null);
		listView_zone = (ListView)container.findViewById(R.id.zoneList);
		layout_title = new Layout_Title(container);
		layout_title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_title.getTextView_title().setText("选择地区");

	}





	// ===========get and set================

	public View getView() {
		return container;
	}

	/**
	 * Replacing container changes only what getView returns; listView_zone and layout_title still
	 * point into the first inflated tree.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public Layout_Title getLayout_title() {
		return layout_title;
	}

	public void setLayout_title(Layout_Title layout_title) {
		this.layout_title = layout_title;
	}

	public ListView getListView_zone() {
		return listView_zone;
	}

	public void setListView_zone(ListView listView_zone) {
		this.listView_zone = listView_zone;
	}



}
