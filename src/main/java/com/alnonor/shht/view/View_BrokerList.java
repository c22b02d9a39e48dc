/*
 * Holds the broker list screen. The constructor inflates its layout, puts the back button and
 * title on the common title bar, and looks up the pull-to-refresh list plus the search button and
 * field. Loading, searching and refreshing are done by whoever uses the getters; this class only
 * keeps the view references.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;

/**
 * 经纪人列表
 */
public class View_BrokerList {
	
	private View container;
	
	private Layout_Title_Common layout_Title_Common;
	
	private PullToRefreshView listView_brokerList;
	
	private ImageButton imageButton_search;
	
	private EditText editText_search;
	
	/**
	 * Lookups happen once here. An id absent from the layout leaves its field null, and a
	 * mismatched widget type throws ClassCastException.
	 */
	public View_BrokerList(Context context) {
		container = LayoutInflater.from(context).inflate(R.layout.activity_brokerlist, null);
		layout_Title_Common = new Layout_Title_Common(container);
		layout_Title_Common.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title_Common.getTextView_title().setText("经纪人");
		listView_brokerList = (PullToRefreshView) container.findViewById(R.id.lv_brokerlist_brokerlist);
		imageButton_search = (ImageButton) container.findViewById(R.id.ibtn_brokerlist_search);
		editText_search = (EditText) container.findViewById(R.id.et_brokerlist_search);
	}

	public View getView() {
		return container;
	}

	public View getContainer() {
		return container;
	}

	/**
	 * Changes only the reference returned by getView and getContainer; the other fields still
	 * point into the tree inflated in the constructor.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public Layout_Title_Common getLayout_Title_Common() {
		return layout_Title_Common;
	}

	public void setLayout_Title_Common(Layout_Title_Common layout_Title_Common) {
		this.layout_Title_Common = layout_Title_Common;
	}

	public PullToRefreshView getListView_brokerList() {
		return listView_brokerList;
	}

	public void setListView_brokerList(PullToRefreshView listView_brokerList) {
		this.listView_brokerList = listView_brokerList;
	}

	public ImageButton getImageButton_search() {
		return imageButton_search;
	}

	public void setImageButton_search(ImageButton imageButton_search) {
		this.imageButton_search = imageButton_search;
	}

	public EditText getEditText_search() {
		return editText_search;
	}

	public void setEditText_search(EditText editText_search) {
		this.editText_search = editText_search;
	}
}
