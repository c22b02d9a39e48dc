/*
 * Inflates the designer-list screen and sets up its common title bar with the heading "designer"
 * and a visible left button. It keeps the pull-to-refresh list plus the search button and text
 * field. Callers wire search and loading through the getters, and the setters swap references
 * without touching the inflated views.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;

public class View_DesignerList {
	private View container;
	private Layout_Title_Common layout_Title_Common;
	private PullToRefreshView listView_designerList;
	private ImageButton imageButton_search;
	private EditText editText_search;
	public View_DesignerList(Context context){
		container=LayoutInflater.from(context).inflate(R.layout.activity_designerlist, null);
		// Uses Layout_Title_Common rather than Layout_Title. It is built from the same container,
		// so it has to come after the inflate call above.
		layout_Title_Common=new Layout_Title_Common(container);
		layout_Title_Common.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title_Common.getTextView_title().setText("设计师");
		// The list field is typed as PullToRefreshView, and the cast throws ClassCastException if
		// the view at this id is of any other type.
		listView_designerList=(PullToRefreshView)container.findViewById(R.id.lv_designerlist_designerlist);
		imageButton_search=(ImageButton)container.findViewById(R.id.ibtn_designerlist_search);
		editText_search=(EditText)container.findViewById(R.id.et_designerlist_search);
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

	public Layout_Title_Common getLayout_Title_Common() {
		return layout_Title_Common;
	}

	public void setLayout_Title_Common(Layout_Title_Common layout_Title_Common) {
		this.layout_Title_Common = layout_Title_Common;
	}

	public PullToRefreshView getListView_designerList() {
		return listView_designerList;
	}

	public void setListView_designerList(PullToRefreshView listView_designerList) {
		this.listView_designerList = listView_designerList;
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
