/*
 * Inflates the lawyer-list screen, sets up the shared title bar with a back button and a fixed
 * title, and caches the pull-to-refresh list plus a search box and a search button. The field and
 * the button are found separately, so reading the text when the button is pressed is up to the
 * caller. Setters replace only stored references and look nothing up again.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;

public class View_HouseLawyerList {
	/**
	 * Root from the inflate call; every other view field comes from it.
	 */
	private View container;
	
	private Layout_Title_Common layout_Title_Common;
	private PullToRefreshView listView_houseLawyerList;
	private ImageButton imageButton_search;
	private EditText editText_search;
	
	
	public View_HouseLawyerList(Context context){
		container = LayoutInflater.from(context).inflate(R.layout.activity_houselawyerlist, null);
		// Needs the inflated root, so it has to follow the inflate call.
		layout_Title_Common = new Layout_Title_Common(container);
		layout_Title_Common.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title_Common.getTextView_title().setText("房产律师");
		listView_houseLawyerList= (PullToRefreshView) container.findViewById(R.id.lv_houselawyer_lawyerlist);
		imageButton_search= (ImageButton) container.findViewById(R.id.ibtn_houselawerlist_search);
		editText_search=(EditText) container.findViewById(R.id.et_houselawerlist_search);
		
	}

	public View getView() {
		return container;
	}
	
	public View getContainer() {
		return container;
	}

	/**
	 * Changes only this field; the title helper and the three widgets still refer to the first
	 * tree.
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

	public PullToRefreshView getListView_houseLawyerList() {
		return listView_houseLawyerList;
	}

	public void setListView_houseLawyerList(PullToRefreshView listView_houseLawyerList) {
		this.listView_houseLawyerList = listView_houseLawyerList;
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
