/*
 * Builds the collection screen from activity_mycollection: it looks up a ScrollPageIndicator and a
 * ViewPager, and gives a Layout_Title a visible left button and a fixed title. The caller supplies
 * the pager's adapter and links the indicator to the pager; the constructor does neither.
 */
package com.alnonor.shht.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.viewpagerindicator.ScrollPageIndicator;
import com.alnonor.shht.R;

public class View_MyCollection
{
	// 布局容器
	private View container;

	/**
	 * Bound from R.id.type; pairing it with viewPager_fragments is left to the caller.
	 */
	private ScrollPageIndicator scrollPageIndicator_type;
	private ViewPager viewPager_fragments;
	
	//标题容器
	private Layout_Title layout_Title;

	@SuppressLint("InflateParams")
	public View_MyCollection(Context context)
	{
		super();

		/*
		 * 取布局容器
		 */
		container = LayoutInflater.from(context).inflate(R.layout.activity_mycollection, null);
		/*
		 * 获取标签元素
		 */
		// viewpager控制架
		scrollPageIndicator_type = (ScrollPageIndicator) container.findViewById(R.id.type);
		// Found under R.id.fragments. The constructor sets no adapter, so its pages come entirely
		// from whoever calls setAdapter on the returned pager.
		viewPager_fragments = (ViewPager) container.findViewById(R.id.fragments);
		/**
		 * 配置标题
		 */
		layout_Title = new Layout_Title(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_title().setText("我的收藏");
	}

	public View getView()
	{
		return container;
	}

	public void setContainer(View container)
	{
		this.container = container;
	}

	public ScrollPageIndicator getScrollPageIndicator_type()
	{
		return scrollPageIndicator_type;
	}

	public void setScrollPageIndicator_type(ScrollPageIndicator scrollPageIndicator_type)
	{
		this.scrollPageIndicator_type = scrollPageIndicator_type;
	}

	public ViewPager getViewPager_fragments()
	{
		return viewPager_fragments;
	}

	public void setViewPager_fragments(ViewPager viewPager_fragments)
	{
		this.viewPager_fragments = viewPager_fragments;
	}

	public Layout_Title getLayout_Title()
	{
		return layout_Title;
	}

	public void setLayout_Title(Layout_Title layout_Title)
	{
		this.layout_Title = layout_Title;
	}

}
