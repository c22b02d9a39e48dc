/*
 * Builds the city-selection screen from one inflated layout and keeps references to its widgets:
 * search box and button, located-city and hint labels, the sticky-header city list, the side
 * quick-location tool, the full-list and filtered-list containers, and the title bar. The
 * constructor must run first, because it inflates the layout, resolves every widget from that
 * single tree and sets up the title. The getters then return those same widget instances, so other
 * code can wire them without repeating the lookups. The setters only swap the stored reference and
 * do not change what is on screen.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alnonor.shht.R;
import com.alnonor.shht.customv_view.QuickLocationRightTool;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class View_CitySelect {
	private View container;
	private EditText editText_search;
	private TextView textView_locatedCity,textView_locate_hint;
	private ImageButton imageButton_search;
	private StickyListHeadersListView exSlhListView_cityList;
	private QuickLocationRightTool rightTool;
	private Layout_Title layout_Title;
	private LinearLayout linearLayout_CityAll,linearLayout_locate;
	private ListView listView_CityFit;
	public View_CitySelect(Context context){
		// Inflating with a null parent leaves the view unattached, so the caller must place
		// getView() into a window or parent itself. Layout parameters on the root of the XML are
		// not resolved against any parent.
		container=LayoutInflater.from(context).inflate(R.layout.activity_city_select, null);
		// Each lookup searches only this inflated tree. An id missing from the layout leaves the
		// field null, and a widget of another type makes the cast throw ClassCastException.
		editText_search=(EditText)container.findViewById(R.id.et_citySelect_search);
		textView_locate_hint=(TextView)container.findViewById(R.id.tv_citySelect_hint);
		textView_locatedCity=(TextView)container.findViewById(R.id.tv_citySelect_locatedcity);
		imageButton_search=(ImageButton)container.findViewById(R.id.ibtn_citySelect_search);
		exSlhListView_cityList=(StickyListHeadersListView)container.findViewById(R.id.exslhLv_citySelect_citylist);
		rightTool=(QuickLocationRightTool)container.findViewById(R.id.qlrt_citySelect_quickLocationTool);
		linearLayout_locate=(LinearLayout)container.findViewById(R.id.ll_citySelect_locate);
		linearLayout_CityAll=(LinearLayout)container.findViewById(R.id.ll_citySelect_listAll);
		listView_CityFit=(ListView)container.findViewById(R.id.lv_citySelect_listFit);
		// The title bar is found inside container, so it can only be built after inflation. The
		// heading reads "select city", and the left button is the one title control this screen
		// turns visible.
		layout_Title=new Layout_Title(container);
		layout_Title.getTextView_title().setText("选择城市");
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
	}
	/**
	 * Returns the same object as getContainer().
	 */
	public View getView(){
		return container;
	}
	public View getContainer() {
		return container;
	}

	/**
	 * Swapping the container does not move the other fields, which still point into the tree
	 * inflated by the constructor.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public EditText getEditText_search() {
		return editText_search;
	}

	public void setEditText_search(EditText editText_search) {
		this.editText_search = editText_search;
	}

	public TextView getTextView_locatedCity() {
		return textView_locatedCity;
	}

	public void setTextView_locatedCity(TextView textView_locatedCity) {
		this.textView_locatedCity = textView_locatedCity;
	}

	public TextView getTextView_locate_hint() {
		return textView_locate_hint;
	}

	public void setTextView_locate_hint(TextView textView_locate_hint) {
		this.textView_locate_hint = textView_locate_hint;
	}

	public ImageButton getImageButton_search() {
		return imageButton_search;
	}

	public void setImageButton_search(ImageButton imageButton_search) {
		this.imageButton_search = imageButton_search;
	}

	public StickyListHeadersListView getExSlhListView_cityList() {
		return exSlhListView_cityList;
	}

	public void setExSlhListView_cityList(
			StickyListHeadersListView exSlhListView_cityList) {
		this.exSlhListView_cityList = exSlhListView_cityList;
	}

	public QuickLocationRightTool getRightTool() {
		return rightTool;
	}

	public void setRightTool(QuickLocationRightTool rightTool) {
		this.rightTool = rightTool;
	}

	public Layout_Title getLayout_Title() {
		return layout_Title;
	}

	public void setLayout_Title(Layout_Title layout_Title) {
		this.layout_Title = layout_Title;
	}

	public LinearLayout getLinearLayout_CityAll() {
		return linearLayout_CityAll;
	}

	public void setLinearLayout_CityAll(LinearLayout linearLayout_CityAll) {
		this.linearLayout_CityAll = linearLayout_CityAll;
	}

	public ListView getListView_CityFit() {
		return listView_CityFit;
	}

	public void setListView_CityFit(ListView listView_CityFit) {
		this.listView_CityFit = listView_CityFit;
	}
	public LinearLayout getLinearLayout_locate() {
		return linearLayout_locate;
	}
	public void setLinearLayout_locate(LinearLayout linearLayout_locate) {
		this.linearLayout_locate = linearLayout_locate;
	}

}
