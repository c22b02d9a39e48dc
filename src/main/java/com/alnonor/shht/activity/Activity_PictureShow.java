/*
 * Shows a full-screen pager over the W_Image list passed as the "imageList" extra, opening at the
 * "position" extra. Each page is a Fragment_Photos built with one image, and a "n/total" counter
 * follows page changes. Every touch first goes to a GestureDetector through dispatchTouchEvent,
 * and a single tap closes the screen.
 */
package com.alnonor.shht.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.alnonor.shht.fragment.Fragment_Photos;
import com.alnonor.shht.view.View_PictureShow;
import com.alnonor.shht.webinterface.model.W_Image;

import java.io.Serializable;
import java.util.ArrayList;

public class Activity_PictureShow extends FragmentActivity_Base{

	private View_PictureShow view_PictureShow;
	private ArrayList<W_Image> imageList;
	private PhotosAdapter adapter;
	
	private GestureDetector gestureDetector;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_PictureShow = new View_PictureShow(context);
		setContentView(view_PictureShow.getView());
		
		initVariable();
	}
	
	private void initVariable(){
		// The caller must supply this extra: size() is called on the list right below.
		imageList = (ArrayList<W_Image>) getIntent().getSerializableExtra("imageList");
		int position = getIntent().getIntExtra("position", 0);
		
		adapter = new PhotosAdapter(getSupportFragmentManager());
		view_PictureShow.getViewPager_photos().setAdapter(adapter);
		view_PictureShow.getViewPager_photos().setCurrentItem(position);
		// The counter is 1-based: position 0 of 5 images shows "1/5".
		view_PictureShow.getTextView_text().setText((position+1)+"/"+imageList.size());
		view_PictureShow.getViewPager_photos().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				view_PictureShow.getTextView_text().setText((position+1)+"/"+imageList.size());
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		// Only onSingleTapUp consumes its event; the other callbacks return false, so swipes still
		// reach the pager.
		gestureDetector=new GestureDetector(context, new GestureDetector.OnGestureListener() {
			
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				finish();
				return true;
			}
			
			@Override
			public void onShowPress(MotionEvent e) {
				
			}
			
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2,
					float distanceX, float distanceY) {
				return false;
			}
			
			@Override
			public void onLongPress(MotionEvent e) {
				
			}
			
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2,
					float velocityX, float velocityY) {
				return false;
			}
			
			@Override
			public boolean onDown(MotionEvent e) {
				return false;
			}
		});
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Activity将事件分发给了GestureDetector
		if (gestureDetector.onTouchEvent(ev)) {
			// 如果GestureDetector处理该事件，则设置事件为ACTION_CANCEL
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}
		// A consumed tap is still passed on, but as a cancel, so child views drop the gesture
		// rather than handling it as a tap.
		return super.dispatchTouchEvent(ev);
	}
	
	public class PhotosAdapter extends FragmentStatePagerAdapter {

		public PhotosAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Bundle b=new Bundle();
			// FragmentStatePagerAdapter may destroy pages and call this again, so each call builds
			// a fresh fragment.
			b.putSerializable("photo", (Serializable) imageList.get(position));
			Fragment fragment = new Fragment_Photos();
			fragment.setArguments(b);
			return fragment;
		}

		@Override
		public int getCount() {
			// A null list gives an empty pager instead of a crash here.
			return imageList == null ? 0 : imageList.size();
		}

		// 解决notifyDataSetChanged的问题
		@Override
		public int getItemPosition(Object object) {
			// Every fragment is then recreated when the data changes, not just the pages that
			// changed.
			return POSITION_NONE;
		}
	}
}
