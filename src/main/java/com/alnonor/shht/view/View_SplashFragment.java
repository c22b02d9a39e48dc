/*
 * Builds one splash page: it inflates the page layout and finds the background image, the
 * try-it-now button and the layout that holds that button. No content or listeners are set here.
 * The caller assigns the image, decides whether the button container is visible, and attaches the
 * button's click action.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alnonor.shht.R;

/******
 * 闪屏页 显示界面
 */
public class View_SplashFragment {
	private View container;
	private ImageView iv_imageContent;//背景图片
	private ImageButton ibtn_taste;//马上体验按钮
	/**
	 * Kept separately from ibtn_taste so the caller can show or hide the whole button area at
	 * once, for example only on the last page.
	 */
	private LinearLayout mLl_btnContainer;//管理按钮的容器

	public View_SplashFragment(Context context) {
		container = LayoutInflater.from(context).inflate(
				R.layout.fragment_splash, null);
		iv_imageContent = (ImageView) container
				.findViewById(R.id.iv_splash_pic);
		ibtn_taste = (ImageButton) container.findViewById(R.id.ibtn_splash_taste);
		// The button and its container are found under separate ids, so the XML must declare both
		// for these fields to be non-null.
		mLl_btnContainer = (LinearLayout) container.findViewById(R.id.ll_splash_taste);
	}

	public View getView() {
		return this.container;
	}

	/**
	 * Returns the same reference as getView. There is no setter, so the root stays the one
	 * inflated by the constructor.
	 */
	public View getContainer() {
		return container;
	}


	public ImageView getIv_imageContent() {
		return iv_imageContent;
	}

	public ImageButton getIbtn_taste() {
		return ibtn_taste;
	}

	public LinearLayout getLl_btnContainer() {
		return mLl_btnContainer;
	}
	
	
}
