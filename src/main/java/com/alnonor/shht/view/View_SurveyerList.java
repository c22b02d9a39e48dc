/*
 * Builds the surveyor list screen: it inflates the layout, sets up a common title bar with a
 * visible left button, and finds the pull-to-refresh list, the search button and the search text
 * field. The title text comes from a string resource instead of a literal. Running a search when
 * the button is pressed, and loading or refreshing the list, are left to the caller through the
 * getters.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;

/******
 * 测量员 列表
 */
public class View_SurveyerList{
	private View container;//布局
	private Layout_Title_Common layout_Title_Common;//标题栏
	private PullToRefreshView listView_surveyerList;
	private ImageButton imageButton_search;//搜索按钮
	private EditText editText_search;//编辑框
	
	public View_SurveyerList (Context context){
		container = LayoutInflater.from(context).inflate(R.layout.activity_surveyerlist, null);
		
		layout_Title_Common = new Layout_Title_Common(container);
		layout_Title_Common.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		// setText with a resource id resolves R.string.surveyor from the app resources. The
		// heading therefore follows the resource files instead of a fixed literal.
		layout_Title_Common.getTextView_title().setText(R.string.surveyor);
		
		// Cast to the project's PullToRefreshView, so the XML element under this id must be that
		// class or a subclass of it.
		listView_surveyerList = (PullToRefreshView) container.findViewById(R.id.lv_surveyerlist_surveyerlist);
		// The search button and the text field are separate views. The caller reads
		// getEditText_search when the button is pressed; no link between them is made here.
		imageButton_search = (ImageButton) container.findViewById(R.id.ibtn_surveyerlist_search);
		editText_search = (EditText) container.findViewById(R.id.et_surveyerlist_search);
	}
	
	
	/**
	 * getView and getContainer both return the current container field.
	 */
	public View getView(){
		return this.container;
	}


	public View getContainer() {
		return container;
	}


	/**
	 * Replaces only the root. The list, search and title fields still point into the first
	 * inflated tree.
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


	public PullToRefreshView getListView_surveyerList() {
		return listView_surveyerList;
	}


	public void setListView_surveyerList(PullToRefreshView listView_surveyerList) {
		this.listView_surveyerList = listView_surveyerList;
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
