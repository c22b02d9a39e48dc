/*
 * Tests the full-screen photo viewer. Tapping the first photo of a rental's detail starts it, the
 * viewer pages through the listing's two photos with an index such as 1/2, and a single tap closes
 * it. The viewer is built through Listings.open from the intent the detail started.
 */
package com.alnonor.shht.activity;

import static com.alnonor.shht.activity.Listings.openDetail;
import static com.alnonor.shht.activity.Listings.rowShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnonor.shht.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A listing's photos full screen, from its detail; a tap closes them. */
@RunWith(RobolectricTestRunner.class)
public class Activity_PictureShowTest {

	@Test
	public void aPhotoOfTheDetailOpensThePhotosFullScreenWhereATapCloses() {
		Activity_RentHouseDetail detail = openDetail(Activity_RentHouseDetail.class, rowShowing(Activity_RentHouseList.class, "平江花园")).get();
		ViewPager pager = (ViewPager) detail.findViewById(R.id.salehouseImage);
		// the support library wraps each page's view in a frame of its own
		((ViewGroup) pager.getChildAt(0)).getChildAt(0).performClick();
		Intent photos = shadowOf(detail).getNextStartedActivity();
		assertEquals(Activity_PictureShow.class.getName(), photos.getComponent().getClassName());

		Activity_PictureShow show = Listings.open(Activity_PictureShow.class, photos);
		ViewPager pages = (ViewPager) show.findViewById(R.id.photos);
		assertEquals(2, pages.getAdapter().getCount());
		TextView index = (TextView) show.findViewById(R.id.text);
		assertEquals("1/2", index.getText().toString());
		pages.setCurrentItem(1);
		// Setting the page must update the index text without any further step.
		assertEquals("2/2", index.getText().toString());

		long now = SystemClock.uptimeMillis();
		// A down and an up at the same point, 50 ms apart, form a tap that is dispatched to the
		// activity itself rather than to a view.
		show.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		show.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
		assertTrue(show.isFinishing());
	}
}
