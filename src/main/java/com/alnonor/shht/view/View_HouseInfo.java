/*
 * Inflates the news-list screen and sets up the shared title bar with its left button shown and a
 * fixed title. It then exposes the pull-to-refresh list and the title helper to the screen that
 * owns them.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;

public class View_HouseInfo {
	private View container;

	private Layout_Title_Common layout_Title_Common;
	private PullToRefreshView listView_infoList;
	
	public View_HouseInfo(Context context){
		container = LayoutInflater.from(context).inflate(R.layout.activity_houseinfo, null);
		// Built from the inflated root, so it has to follow the inflate call, before which
		// container is null.
		layout_Title_Common = new Layout_Title_Common(container);
		layout_Title_Common.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title_Common.getTextView_title().setText("房产资讯");
		listView_infoList= (PullToRefreshView) container.findViewById(R.id.lv_houseinfo_list);
	}

	public View getView() {
		return container;
	}
	
	public View getContainer() {
		return container;
	}


	public Layout_Title_Common getLayout_Title_Common() {
		return layout_Title_Common;
	}

	// 加载刷新相关
	public PullToRefreshView getListView_infoList() {
		return listView_infoList;
	}
	
}
