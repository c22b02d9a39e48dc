/*
 * Inflates the splash screen layout and exposes its root and the ViewPager inside it. Page content
 * and swiping behaviour come from an adapter the caller sets.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.alnonor.shht.R;

/******
 * 闪屏页View
 */
public class View_SplashActivity {
	private View container;
	private ViewPager mVp_container;//页面容器

	public View_SplashActivity(Context context) {
		container = LayoutInflater.from(context).inflate(
				R.layout.activity_splash, null);

		// Only the pager is looked up. No adapter is set here, so it shows nothing until the
		// caller sets one.
		mVp_container = (ViewPager) container.findViewById(R.id.vp_splash_vp);
	}

	public View getContainer() {
		return container;
	}

	public ViewPager getVp_container() {
		return mVp_container;
	}

}
