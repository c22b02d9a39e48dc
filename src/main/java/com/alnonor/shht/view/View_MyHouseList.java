/*
 * Builds the house-listing screen. The constructor inflates activity_myhouselist and finds a
 * pull-to-refresh list, a title bar with visible left and right buttons, and three PopupTextView
 * filters, then builds one popup per filter. Each popWindow method inflates a popup layout, hands
 * it to its PopupTextView along with a float, and keeps the popup's ListView so the caller can
 * fill it and handle selections. The filter fields must be set before the popWindow methods run.
 */
package com.alnonor.shht.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;
import com.alnonor.shht.adapters.views.PopupTextView;

public class View_MyHouseList
{
	// 列表容器
	private View container;

	// 自定义下拉刷新ListView
	private PullToRefreshView listView_houseList;

	// 标题容器 公共
	private Layout_Title layout_Title;

	// 房屋种类
	private PopupTextView textView_type;

	// 位置选择
	// 区县
	private PopupTextView textView_area;

	// 房屋状态
	private PopupTextView textView_state;

	// 弹出窗口里面的元素
	private ListView listView_type;

	private ListView listView_state;

	private ListView listView_area;

	/**
	 * Needs textView_type already bound, so the constructor calls it only after the findViewById
	 * lookups. Calling it again builds a new popup and replaces listView_type, so any adapter set
	 * on the old list has to be set again.
	 */
	public void popWindowType(Context context)
	{
		// layoutInflater
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
		// 取得弹出窗口
		View popView_zone = layoutInflater.inflate(R.layout.popupwindow_ordertype, null);

		// The popup view, the anchor text view itself and 0.3 are passed through; the state and
		// area filters use 0.2 and 0.5.
		textView_type.setPopupView(popView_zone, textView_type, (float) 0.3);

		listView_type = (ListView) popView_zone.findViewById(R.id.orderType);

	}

	/**
	 * 订单状态
	 * 
	 * @param context
	 */
	public void popWindowState(Context context)
	{
		// layoutInflater
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
		// 取得弹出窗口
		View popView_zone = layoutInflater.inflate(R.layout.popupwindow_orderstate, null);

		textView_state.setPopupView(popView_zone, textView_state, (float) 0.2);

		listView_state = (ListView) popView_zone.findViewById(R.id.orderState);

	}

	/**
	 * Same steps as popWindowType, but it uses the popupwindow_total layout and its R.id.total
	 * list.
	 */
	public void popWindowZone(Context context)
	{
		// layoutInflater
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
		// 取得弹出窗口
		View popView_zone = layoutInflater.inflate(R.layout.popupwindow_total, null);

		textView_area.setPopupView(popView_zone, textView_area, (float) 0.5);

		listView_area = (ListView) popView_zone.findViewById(R.id.total);

	}

	/**
	 * Order matters here: the three PopupTextView lookups come before popWindowType,
	 * popWindowState and popWindowZone. Each of those calls setPopupView on its field and would
	 * throw NullPointerException if the field were still null.
	 */
	@SuppressLint("InflateParams")
	public View_MyHouseList(Context context)
	{
		super();

		/*
		 * 取布局容器
		 */
		container = LayoutInflater.from(context).inflate(R.layout.activity_myhouselist, null);

		/*
		 * 获取容器
		 */
		listView_houseList = (PullToRefreshView) container.findViewById(R.id.houselist);

		// 通过View获取整个标题框
		layout_Title = new Layout_Title(container);
		// 设置为可显示
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		// 各自设置显示名称
		layout_Title.getTextView_title().setText("我的房源");
		// 设置右按钮为可显示
		layout_Title.getImageButton_rightbtn().setVisibility(View.VISIBLE);

		// 替换新的图片
		layout_Title.getImageButton_rightbtn().setImageDrawable(context.getResources().getDrawable(R.drawable.ico_myhouse_edit));

		// 房屋种类
		textView_type = (PopupTextView) container.findViewById(R.id.type);

		// 位置选择
		// 区县
		textView_area = (PopupTextView) container.findViewById(R.id.area);

		// 房屋状态
		textView_state = (PopupTextView) container.findViewById(R.id.state);

		// 初始化弹出窗口
		// 房屋种类
		popWindowType(context);

		// 房源状态
		popWindowState(context);

		// 位置选择
		// 区县
		popWindowZone(context);

	}

	public View getView()
	{
		return container;
	}

	/**
	 * Only the root changes; the list, title, filters and popups keep referring to what the
	 * constructor built.
	 */
	public void setContainer(View container)
	{
		this.container = container;
	}

	public PopupTextView getTextView_type()
	{
		return textView_type;
	}

	public void setTextView_type(PopupTextView textView_type)
	{
		this.textView_type = textView_type;
	}

	public PopupTextView getTextView_state()
	{
		return textView_state;
	}

	public void setTextView_state(PopupTextView textView_state)
	{
		this.textView_state = textView_state;
	}

	public ListView getListView_type()
	{
		return listView_type;
	}

	public void setListView_type(ListView listView_type)
	{
		this.listView_type = listView_type;
	}

	public ListView getListView_state()
	{
		return listView_state;
	}

	public void setListView_state(ListView listView_state)
	{
		this.listView_state = listView_state;
	}

	public PopupTextView getTextView_area()
	{
		return textView_area;
	}

	public void setTextView_area(PopupTextView textView_area)
	{
		this.textView_area = textView_area;
	}

	/**
	 * Returns the list inside the popup built most recently by popWindowZone, not a list from the
	 * main layout.
	 */
	public ListView getListView_area()
	{
		return listView_area;
	}

	public void setListView_area(ListView listView_area)
	{
		this.listView_area = listView_area;
	}

	public PullToRefreshView getListView_houseList()
	{
		return listView_houseList;
	}

	public void setListView_houseList(PullToRefreshView listView_houseList)
	{
		this.listView_houseList = listView_houseList;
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
