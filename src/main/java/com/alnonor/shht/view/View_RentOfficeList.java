/*
 * Inflates the office rental list screen and keeps references to its search box, pull-to-refresh
 * list, empty-result image, title bar and filter bar. The constructor does the lookups and
 * configures the title and the filter label. Getters return those references, and setters only
 * swap them without touching the view tree.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;

public class View_RentOfficeList {
	private View container;
	public View getView(){
		return container;
	}

	public void setContainer(View container) {
		this.container = container;
	}
	//初始化头部
	private Layout_Title layout_Title;
	public Layout_Title getLayout_Title() {
		return layout_Title;
	}
	public void setLayout_Title(Layout_Title layout_Title) {
		this.layout_Title = layout_Title;
	}
	//初始化搜索框
	private EditText editText_search;
	public EditText getEditText_search() {
		return editText_search;
	}
	public void setEditText_search(EditText editText_search) {
		this.editText_search = editText_search;
	}
	//初始化筛选框
	private Layout_Screening layout_Screening;
	public Layout_Screening getLayout_Screening() {
		return layout_Screening;
	}
	public void setLayout_Screening(Layout_Screening layout_Screening) {
		this.layout_Screening = layout_Screening;
	}
	/**
	 * 初始化图片，显示缺省图片
	 */
	private ImageView imageView_noResult;
	public ImageView getImageView_noResult() {
		return imageView_noResult;
	}
	public void setImageView_noResult(ImageView imageView_noResult) {
		this.imageView_noResult = imageView_noResult;
	}
	/**
	 * 
	 * 初始化列表
	 */
	private PullToRefreshView listView_houseList;
	public PullToRefreshView getListView_houseList() {
		return listView_houseList;
	}
	public void setListView_houseList(PullToRefreshView listView_houseList) {
		this.listView_houseList = listView_houseList;
	}
	
	/**
	 * Resolves the plain widgets from the inflated root first, then builds Layout_Title and
	 * Layout_Screening, both of which are given that same root.
	 */
	public View_RentOfficeList(Context context){
		container = LayoutInflater.from(context).inflate(R.layout.activity_rentofficelist, null);
		//inflate搜索开始
		editText_search = (EditText)container.findViewById(R.id.search);
		//inflate搜索结束
		//inflate列表开始
		listView_houseList = (PullToRefreshView) container.findViewById(R.id.houselist);
		//inflate列表结束
		//解析无数据时的提示
		imageView_noResult = (ImageView)container.findViewById(R.id.noData);
		//inflate头部开始
		layout_Title = new Layout_Title(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		// Sets the back icon in code, overriding whatever image the layout gives the left button.
		layout_Title.getImageButton_leftbtn().setImageDrawable(context.getResources().getDrawable(R.drawable.ico_nav_back));
		layout_Title.getTextView_title().setText("写字楼出租");
		// getColor resolves the color resource to a packed ARGB int once, at construction.
		layout_Title.getTextView_title().setTextColor(context.getResources().getColor(R.color.white));
		//inflate头部结束
		//inflate筛选框开始
		layout_Screening = new Layout_Screening(context,container);
		// Overwrites the filter bar's total label with a fixed rent caption right after
		// Layout_Screening is built, so whatever text that class gives the label is replaced.
		layout_Screening.getTextView_total().setText("租金");
		//inflate筛选框结束
	}
}
