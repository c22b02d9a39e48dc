/*
 * Shows the user's saved listings across six pages, one fragment per category, in a ViewPager with
 * a scrolling tab indicator. initFragments and pageTitle are filled in the same order, so index i
 * of each describes the same page, and the adapter reads both by position. The title bar's left
 * button closes the screen.
 */
package com.alnonor.shht.activity.personinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.alnonor.shht.R;
import com.alnonor.shht.activity.FragmentActivity_Base;
import com.alnonor.shht.fragment.Fragment_MyCollectionForRentHouse;
import com.alnonor.shht.fragment.Fragment_MyCollectionForRentOffice;
import com.alnonor.shht.fragment.Fragment_MyCollectionForRentShop;
import com.alnonor.shht.fragment.Fragment_MyCollectionForSaleHouse;
import com.alnonor.shht.fragment.Fragment_MyCollectionForSaleOffice;
import com.alnonor.shht.fragment.Fragment_MyCollectionForSaleShop;
import com.alnonor.shht.view.View_MyCollection;

import java.util.ArrayList;
import java.util.List;

public class Activity_MyCollection extends FragmentActivity_Base implements View.OnClickListener{
	private View_MyCollection view_MyCollection;
	private List<Fragment> fragments;
	private FragmentsAdapter adapter;
	private String[] pageTitle;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		view_MyCollection = new View_MyCollection(context);
		setContentView(view_MyCollection.getView());
		initVariable();
		setListener();
	}

	private void initVariable() {
		initFragments();
		// Titles pair with the fragments list by index. A new page needs an entry in both, or
		// getPageTitle goes out of range or shows the wrong title.
		pageTitle = new String[]{"二手房","租房","商铺出租","商铺出售","写字楼出租","写字楼出售"};
		adapter = new FragmentsAdapter(getSupportFragmentManager());
		view_MyCollection.getViewPager_fragments().setAdapter(adapter);
	}
	
	private void setListener() {
		view_MyCollection.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		// Runs after initVariable, so the pager already has its adapter when the indicator is
		// bound.
		view_MyCollection.getScrollPageIndicator_type().setViewPager(view_MyCollection.getViewPager_fragments());
	}

	private void initFragments() {
		fragments = new ArrayList<Fragment>();
		fragments.add(new Fragment_MyCollectionForSaleHouse());
		fragments.add(new Fragment_MyCollectionForRentHouse());
		fragments.add(new Fragment_MyCollectionForRentShop());
		fragments.add(new Fragment_MyCollectionForSaleShop());
		fragments.add(new Fragment_MyCollectionForRentOffice());
		fragments.add(new Fragment_MyCollectionForSaleOffice());
	}

	/**
	 * Hands out the prebuilt fragment instances from the shared list. POSITION_NONE makes the
	 * pager treat every page as changed whenever the data set is reported changed.
	 */
	class FragmentsAdapter extends FragmentStatePagerAdapter {

		public FragmentsAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return pageTitle[position];
		}

		@Override
		public Fragment getItem(int arg0) {
			return fragments.get(arg0);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		}
	}

}
