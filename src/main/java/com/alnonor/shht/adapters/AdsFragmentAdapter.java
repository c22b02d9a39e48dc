/*
 * Pager adapter that supplies one Fragment_Ad per advert image URL. setContent sets the images and
 * the page count, and each fragment built from an image receives the listener given to setOnClick.
 * With no images it reports five placeholder pages, each built from a null URL and without the
 * listener.
 */
package com.alnonor.shht.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.viewpagerindicator.IconPagerAdapter;
import com.alnonor.shht.fragment.Fragment_Ad;

public class AdsFragmentAdapter extends FragmentStatePagerAdapter implements
		IconPagerAdapter {
	/**
	 * Stays 0 until setContent runs, so the pager shows no pages before then.
	 */
	private int mCount;
	private View.OnClickListener listener;
	private String[] imageUrl;
    private String[] urls;
	/**
	 * 设置广告内容
	 * 
	 * @param imageUrl
	 * @param urls
	 */
	public void setContent(String[] imageUrl,String[] urls) {
		this.imageUrl = imageUrl;
        this.urls=urls;
		// A null array gives 5 pages. An empty array gives 0.
		mCount = imageUrl == null ? 5 : imageUrl.length;
	}

	public AdsFragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	public void setOnClick(View.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		if (null != imageUrl) {
			// position indexes imageUrl directly, so the count and the array must come from the
			// same setContent call.
			fragment = Fragment_Ad.newInstance(imageUrl[position]);
			((Fragment_Ad) fragment).setOnClick(listener);
		} else {
			fragment = Fragment_Ad.newInstance(null);
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return mCount;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return "";
	}

	@Override
	public int getIconResId(int index) {
		return 0;
	}
}
