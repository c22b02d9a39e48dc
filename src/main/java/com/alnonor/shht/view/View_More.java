/*
 * Builds the settings-style screen from fragment_more. The screen has a title bar with a visible
 * left button carrying the back icon, three toggle switches, a cache-clear row, three text links,
 * an app list and the scroll view that holds them. The constructor finds every widget once, and
 * callers read them through getters to hook up state and listeners. Each setter only swaps the
 * stored reference.
 */
package com.alnonor.shht.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alnonor.shht.R;
import com.alnonor.shht.customv_view.ListViewForScrollView;

public class View_More
{
	// 布局容器
	private View container;
	// 布局头部
	private Layout_Title layout_Title;
	// 开启消息提示
	private ToggleButton toggleButton_msgInfo;
	// 启用推送消息
	private ToggleButton toggleButton_pushMsg;
	// 无图模式
	private ToggleButton toggleButton_pictureNon;
	// 清理缓存
	private RelativeLayout relativeLayout_cacheClear;

	// 关于我们
	private TextView textView_aboutUs;
	// 免责声明
	private TextView textView_Disclaimer;
	// 意见反馈
	private TextView textView_feedBack;

	// 获取其他APP列表
	private ListViewForScrollView listView_apps;
	//滚动容器
	private ScrollView svContainer;

	/**
	 * Inflating with a null root leaves the returned view without a parent, so the caller decides
	 * where getView's result is attached; the annotation only mutes lint's warning on that.
	 */
	@SuppressLint("InflateParams")
	public View_More(Context context)
	{
		super();
		/*
		 * 获取Container
		 */
		// 首先布局容器
		container = LayoutInflater.from(context).inflate(R.layout.fragment_more, null);

		// 获取标题框
		layout_Title = new Layout_Title(container);
		// The left button is made visible and its image replaced with the back icon before the
		// title text is set. All three calls need layout_Title, which is built from the inflated
		// root just above.
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getImageButton_leftbtn().setImageResource(R.drawable.ico_nav_back);
		layout_Title.getTextView_title().setText("更多");
		/*
		 * 获取布局中元素标签
		 */
		// 开启消息提示
		toggleButton_msgInfo = (ToggleButton) container.findViewById(R.id.tb_fragmore_msginfo);
		// 启用推送消息
		toggleButton_pushMsg = (ToggleButton) container.findViewById(R.id.tb_fragmore_pushnotification);

		// 无图模式
		toggleButton_pictureNon = (ToggleButton) container.findViewById(R.id.tb_fragmore_nopicture);
		// 清理缓存
		relativeLayout_cacheClear = (RelativeLayout) container.findViewById(R.id.rl_fragmore_clearcache);

		// 关于我们
		textView_aboutUs = (TextView) container.findViewById(R.id.tv_fragmore_aboutus);
		// 免责声明
		textView_Disclaimer = (TextView) container.findViewById(R.id.tv_fragmore_disclaimer);
		// 意见反馈
		textView_feedBack = (TextView) container.findViewById(R.id.tv_fragmore_feedback);
		//应用列表内容
		listView_apps = (ListViewForScrollView) container.findViewById(R.id.lv_apps_list);
		
		// The same root holds both svContainer and listView_apps, so the ListViewForScrollView
		// list sits inside this ScrollView.
		svContainer=(ScrollView) container.findViewById(R.id.sv_more_scrollview);
	}

	public View getView()
	{
		return container;
	}

	/**
	 * Returns the same root as getView. After setContainer both return the new view, but the
	 * widget fields still point into the tree inflated by the constructor.
	 */
	public View getContainer()
	{
		return container;
	}

	public void setContainer(View container)
	{
		this.container = container;
	}

	public Layout_Title getLayout_Title()
	{
		return layout_Title;
	}

	public void setLayout_Title(Layout_Title layout_Title)
	{
		this.layout_Title = layout_Title;
	}

	public ToggleButton getToggleButton_msgInfo()
	{
		return toggleButton_msgInfo;
	}

	public void setToggleButton_msgInfo(ToggleButton toggleButton_msgInfo)
	{
		this.toggleButton_msgInfo = toggleButton_msgInfo;
	}

	public ToggleButton getToggleButton_pushMsg()
	{
		return toggleButton_pushMsg;
	}

	public void setToggleButton_pushMsg(ToggleButton toggleButton_pushMsg)
	{
		this.toggleButton_pushMsg = toggleButton_pushMsg;
	}

	public ToggleButton getToggleButton_pictureNon()
	{
		return toggleButton_pictureNon;
	}

	public void setToggleButton_pictureNon(ToggleButton toggleButton_pictureNon)
	{
		this.toggleButton_pictureNon = toggleButton_pictureNon;
	}

	public RelativeLayout getRelativeLayout_cacheClear()
	{
		return relativeLayout_cacheClear;
	}

	public void setRelativeLayout_cacheClear(RelativeLayout relativeLayout_cacheClear)
	{
		this.relativeLayout_cacheClear = relativeLayout_cacheClear;
	}

	
	

	public TextView getTextView_aboutUs()
	{
		return textView_aboutUs;
	}

	public void setTextView_aboutUs(TextView textView_aboutUs)
	{
		this.textView_aboutUs = textView_aboutUs;
	}

	public TextView getTextView_Disclaimer()
	{
		return textView_Disclaimer;
	}

	public void setTextView_Disclaimer(TextView textView_Disclaimer)
	{
		this.textView_Disclaimer = textView_Disclaimer;
	}
	
	/**
	 * The field is a ListViewForScrollView, the class cast in the constructor, yet it is handed
	 * out as a plain ListView. That compiles only because ListViewForScrollView extends ListView;
	 * use setListView_apps to replace it.
	 */
	public ListView getListView_apps()
	{
		return listView_apps;
	}

	

	public ScrollView getSvContainer()
	{
		return svContainer;
	}

	public void setSvContainer(ScrollView svContainer)
	{
		this.svContainer = svContainer;
	}

	public void setListView_apps(ListViewForScrollView listView_apps)
	{
		this.listView_apps = listView_apps;
	}

	public TextView getTextView_feedBack()
	{
		return textView_feedBack;
	}

	public void setTextView_feedBack(TextView textView_feedBack)
	{
		this.textView_feedBack = textView_feedBack;
	}

}
