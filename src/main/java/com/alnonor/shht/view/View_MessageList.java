/*
 * Builds the message list screen by inflating activity_messagelist and finding its pull-to-refresh
 * list and title bar. It then makes the title's left button visible and gives it fixed text.
 * Callers read the pieces through getters and attach the root returned by getView.
 */
package com.alnonor.shht.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;

public class View_MessageList
{
	// 列表容器
	private View container;

	// 自定义下拉刷新ListView
	private PullToRefreshView listView_msg;

	// 标题容器
	private Layout_Title layout_Title;

	/**
	 * Passing null as the inflate root leaves the returned view without a parent, so the caller
	 * chooses where it goes; the annotation only mutes lint's warning about that.
	 */
	@SuppressLint("InflateParams")
	public View_MessageList(Context context)
	{
		super();

		/*
		 * 取布局容器
		 */
		// 把activity_messagelist.xml中的VIEW
		container = LayoutInflater.from(context).inflate(R.layout.activity_messagelist, null);

		/*
		 * 取ListView容器
		 */
		listView_msg = (PullToRefreshView) container.findViewById(R.id.msglist);

		// 通过View获取整个标题框
		layout_Title = new Layout_Title(container);
		// 设置为可显示
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		// 各自设置显示名称
		layout_Title.getTextView_title().setText("我的信息");
	}

	public View getView()
	{
		return container;
	}

	public void setContainer(View container)
	{
		this.container = container;
	}

	public PullToRefreshView getListView_msg()
	{
		return listView_msg;
	}

	public void setListView_msg(PullToRefreshView listView_msg)
	{
		this.listView_msg = listView_msg;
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
