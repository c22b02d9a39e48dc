/*
 * Opens the app on either a four-page guide or a single welcome page, choosing the guide when no
 * current city name has been saved, and always ends by opening Activity_Home. The pages are
 * Fragment_Splash instances shown through a state pager adapter, and only the last page is built
 * with the first-use flag. On the guide, a long leftward fling on the last page opens home, as
 * does the fragment's taste-button callback. For returning users, each onStart starts a delayed
 * thread, and the shownCount counter shared with onStop lets only the timer from the latest start
 * open home.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;

import com.alnonor.shht.R;
import com.alnonor.shht.constant.S_AppDefault;
import com.alnonor.shht.fragment.Fragment_Splash;
import com.alnonor.shht.model.app.Initializer;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.view.View_SplashActivity;

import java.util.ArrayList;
import java.util.List;

public class Activity_Splash extends FragmentActivity_Base implements Fragment_Splash.OnBtnTasteClickListener {

	private View_SplashActivity view_splashActivity;
	private List<Fragment> fragments = new ArrayList<Fragment>();
	/**
	 * True when no current city name is stored; it picks guide or welcome pages and decides
	 * whether onStart runs the timer.
	 */
	private boolean isFirstUse = true;
	private GestureDetector gestureDetector;
	/**
	 * Index of the selected pager page, written by the page listener and read by the fling check.
	 */
	private int cur = 0;
	private int[] reses;
	// Raised by each onStart and onStop, so a timer from an earlier start opens nothing.
	private int shownCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		view_splashActivity = new View_SplashActivity(context);

		// Must be set before initRes, which reads it to choose the page images and the last page's
		// flag.
		isFirstUse = testFirstUse();//是否第一次使用

		// 初始化程序的相应的信息
		initRes();
		initForPager();

		Initializer.getInstance(context).Init();

		setContentView(view_splashActivity.getContainer());

		//透明度渐变动画
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.3F, 1.0F);
		alphaAnimation.setDuration(1500);
		view_splashActivity.getContainer().startAnimation(alphaAnimation);
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (!isFirstUse) {
			// Example: the first start captures 1; if onStop raises shownCount to 2 before the
			// sleep ends, the check 1 == 2 fails and nothing opens; a later start captures 3 and
			// its own timer acts.
			final int shown = ++shownCount;
			new Thread(new Runnable() {
				@Override
				public void run() {
					SystemClock.sleep(S_AppDefault.SPLASH_TIME);

					// Runs the check on the UI thread, the same thread as onStart and onStop, so
					// shownCount is read and changed from one thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (shown == shownCount) {
								startMain();
							}
						}
					});
				}
			}).start();
		}
	}

	@Override
	protected void onStop() {
		shownCount++;
		super.onStop();
	}

	/**
	 * 测试是否初次使用
	 * 
	 * @return
	 */
	private boolean testFirstUse() {
		return TextUtils.isEmpty(CityUtil.getCurCityNameFromShp());
	}

	private void initRes() {
		if (isFirstUse) {
			reses = new int[] {
					R.drawable.bg_guidepage1,
					R.drawable.bg_guidepage2,
					R.drawable.bg_guidepage3,
					R.drawable.bg_guidepage4 };
		} else {
			reses = new int[] { R.drawable.bg_welcome };
		}

		// Every page except the last is created with false; for the welcome case the loop runs
		// zero times and the single page gets isFirstUse, which is then false.
		for (int i = 0; i < reses.length - 1; i++) {
			fragments.add(Fragment_Splash.newInstance(reses[i], false));
		}

		fragments.add(Fragment_Splash.newInstance(reses[reses.length - 1], isFirstUse));
	}

	private void initForPager() {
		SplashFragmentAdapter adapter = new SplashFragmentAdapter(getSupportFragmentManager(), fragments);

		view_splashActivity.getVp_container().setAdapter(adapter);
		view_splashActivity.getVp_container().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				cur = arg0;
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			@Override
			public void onPageScrollStateChanged(int arg0) {}
		});

		gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) { return false; }
			@Override
			public void onShowPress(MotionEvent e) {}
			@Override
			public boolean onSingleTapUp(MotionEvent e) { return false; }
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				return false;
			}
			@Override
			public void onLongPress(MotionEvent e) {}
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				boolean result = false;
				
				DisplayMetrics metrics = new DisplayMetrics();  
				getWindowManager().getDefaultDisplay().getMetrics(metrics);  
				// A third of the screen width; on a 1080 px wide screen the finger must travel
				// more than 360 px.
				int width =  metrics.widthPixels / 3;
				
				//只允许在最后一页向左滑动超过屏幕宽度的三分之一时才响应
				if(cur == fragments.size() - 1 && e1.getX() - e2.getX() > width) {
					result = true;
					startMain();
				}
				return result;
			}
		});
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		//拦截触屏事件，使gestureDetector可以分析触屏事件
		if(gestureDetector.onTouchEvent(ev))     // 手势已被处理时取消该事件
        {  
            // Once the fling is handled, the event is turned into a cancel before normal dispatch,
            // so the pager and children abort the gesture instead of acting on it.
            ev.setAction(MotionEvent.ACTION_CANCEL);  
        }  
		
		return super.dispatchTouchEvent(ev);
	}

	private class SplashFragmentAdapter extends FragmentStatePagerAdapter {

		/**
		 * The same list object the activity filled, not a copy.
		 */
		private List<Fragment> fragments;

		public SplashFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}

	private void startMain() {
		Intent intent = new Intent(context, Activity_Home.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onBtnTasteClicked() {
		startMain();
	}
}
