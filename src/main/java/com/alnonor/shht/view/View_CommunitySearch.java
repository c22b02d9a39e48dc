/*
 * Inflates the community-search screen and keeps its search field, confirm button and result list.
 * The title bar shows "community search" with a visible left button. Other code reads these
 * widgets through the getters to run a search and fill the list; the setters only replace stored
 * references.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.alnonor.shht.R;

public class View_CommunitySearch {
	private View container;
	private EditText editText_search;
	private Button button_search;
	private ListView listView_result;
	private Layout_Title layout_Title;
	public View_CommunitySearch(Context context){
		// Inflated with no parent, so the caller must attach getView() itself.
		container=LayoutInflater.from(context).inflate(R.layout.activity_communitysearch, null);
		editText_search=(EditText)container.findViewById(R.id.search);
		// The search button uses the layout's id sure, and the results list uses its id comList.
		// An id absent from the layout leaves the field null.
		button_search=(Button)container.findViewById(R.id.sure);
		listView_result=(ListView)container.findViewById(R.id.comList);
		layout_Title=new Layout_Title(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_title().setText("小区搜索");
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
	public EditText getEditText_search() {
		return editText_search;
	}
	public void setEditText_search(EditText editText_search) {
		this.editText_search = editText_search;
	}
	public ListView getListView_result() {
		return listView_result;
	}
	public void setListView_result(ListView listView_result) {
		this.listView_result = listView_result;
	}
	public Button getButton_search() {
		return button_search;
	}
	public void setButton_search(Button button_search) {
		this.button_search = button_search;
	}
	
}
