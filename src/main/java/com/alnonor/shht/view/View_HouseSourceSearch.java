/*
 * Inflates the house-source search screen, finds its input box, type label, delete button,
 * candidate and history lists and loading overlay, and sets the title bar's text and left button.
 * The constructor then calls popupWin, which builds a separate type popup from its own layout
 * holding listView_search, so that list lives outside container. Callers wire behaviour through
 * the getters, while the setters only swap stored references and leave the inflated tree as it
 * was.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.libs.util.DensityUtil;
import com.alnonor.shht.R;

/**
 * 房源检索界面的View层
 * 
 */
public class View_HouseSourceSearch {
	private View container;
	/**
	 * 搜索内容组件
	 */
	private AutoCompleteTextView autocTv_content;
	/**
	 * Found inside the popup's layout rather than container, and null until popupWin has run.
	 */
	private ListView listView_search;
	/**
	 * 搜索类型组件
	 */
	private TextView textView_type;
	/**
	 * 删除组件
	 */
	private ImageButton imageButton_delete;
	/**
	 * 标题栏
	 */
	private Layout_Title layout_Title;
	/**
	 * 正在加载view
	 */
	private RelativeLayout relativeLayout_loading;
	/**
	 * 筛选结果
	 */
	private ListView listView_candidate;
	/**
	 * 历史记录
	 */
	private ListView listView_history;

	private PopupWindow popupWindow_search;//类型查询窗口
	public View_HouseSourceSearch(Context context) {
		// Inflated with no parent, so nothing here attaches it to a window; whoever takes getView
		// must add it.
		container = LayoutInflater.from(context).inflate(
				R.layout.activity_housesource_search, null);
		autocTv_content = (AutoCompleteTextView) container
				.findViewById(R.id.atv_housesource_search_content);
		textView_type = (TextView) container
				.findViewById(R.id.tv_housesource_search_type);
		imageButton_delete = (ImageButton) container
				.findViewById(R.id.ib_housesource_search_delete);
		listView_candidate = (ListView) container
				.findViewById(R.id.lv_search_result);
		listView_history = (ListView) container
				.findViewById(R.id.lv_search_history);
		relativeLayout_loading = (RelativeLayout) container
				.findViewById(R.id.rl_loading);
		// Built over container, so the title text and left button set next belong to this screen's
		// layout.
		layout_Title = new Layout_Title(container);
		layout_Title.getTextView_title().setText("房源搜索");
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		popupWin(context);
	}
	/**
	 * Each call inflates a fresh popup and replaces both popupWindow_search and listView_search,
	 * so adapters or listeners set on the earlier pair stay with the old popup that nothing here
	 * references any more.
	 */
	public void popupWin(Context context){
		LayoutInflater inflater = (LayoutInflater) context
		          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    
		View popView = inflater.inflate(R.layout.popupwindow_search, null);
		// Width is the pixel value DensityUtil.dip2px returns for 150 on this context; height
		// wraps the list.
		popupWindow_search = new PopupWindow(popView,DensityUtil.dip2px(context, 150),LayoutParams.WRAP_CONTENT);
		listView_search = (ListView) popView.findViewById(R.id.search);
		
		
		// A non-null background lets PopupWindow react to touches outside it; with
		// outside-touchable and focusable also set, an outside tap or the back key dismisses the
		// popup.
		popupWindow_search.setBackgroundDrawable(new BitmapDrawable());
		popupWindow_search.setOutsideTouchable(true);
		popupWindow_search.setFocusable(true);
		
	}
	/**
	 * Returns the same root as getContainer.
	 */
	public View getView() {
		return container;
	}

	public View getContainer() {
		return container;
	}

	public RelativeLayout getRelativeLayout_loading() {
		return relativeLayout_loading;
	}

	public void setRelativeLayout_loading(
			RelativeLayout relativeLayout_loading) {
		this.relativeLayout_loading = relativeLayout_loading;
	}

	public ListView getListView_history() {
		return listView_history;
	}

	public void setListView_history(ListView listView_history) {
		this.listView_history = listView_history;
	}

	public ListView getListView_candidate() {
		return listView_candidate;
	}

	public void setListView_candidate(ListView listView_candidate) {
		this.listView_candidate = listView_candidate;
	}

	public void setContainer(View container) {
		this.container = container;
	}

	public AutoCompleteTextView getAutocTv_content() {
		return autocTv_content;
	}

	public void setAutocTv_content(AutoCompleteTextView autocTv_content) {
		this.autocTv_content = autocTv_content;
	}

	public TextView getTextView_type() {
		return textView_type;
	}

	public void setTextView_type(TextView textView_type) {
		this.textView_type = textView_type;
	}

	public ImageButton getImageButton_delete() {
		return imageButton_delete;
	}

	public void setImageButton_delete(ImageButton imageButton_delete) {
		this.imageButton_delete = imageButton_delete;
	}

	public Layout_Title getLayout_Title() {
		return layout_Title;
	}

	public void setLayout_Title(Layout_Title layout_Title) {
		this.layout_Title = layout_Title;
	}
	public PopupWindow getPopupWindow_search() {
		return popupWindow_search;
	}
	public void setPopupWindow_search(PopupWindow popupWindow_search) {
		this.popupWindow_search = popupWindow_search;
	}
	public ListView getListView_search() {
		return listView_search;
	}
	public void setListView_search(ListView listView_search) {
		this.listView_search = listView_search;
	}
}
