/*
 * Tests two pieces of the filter bars. `ScreenAloneAdapter` colours only its selected row and
 * keeps the selection index when its labels are replaced. `PopupTextView` attaches its popup on a
 * real touch sequence, detaches it on `hidePopup`, and does nothing while not clickable. `tap`
 * sends the touch events directly and runs the main looper so that posted work takes effect.
 */
package com.alnonor.shht.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.R;
import com.alnonor.shht.adapters.views.PopupTextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The filter bars: a tab opens its popup, a single-choice list marks its selection. */
@RunWith(RobolectricTestRunner.class)
public class ScreeningTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets its own activity.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void screenAloneAdapterMarksOnlyTheSelectedRowAndKeepsItOverNewLabels() {
		ScreenAloneAdapter adapter = new ScreenAloneAdapter(activity, Arrays.asList("不限", "一室", "两室"));
		// -1 means no row is selected.
		assertEquals(-1, adapter.getSelection());
		adapter.setSelection(1);
		int red = activity.getResources().getColor(R.color.red);
		assertEquals(Color.BLACK, ((TextView) adapter.getView(0, null, null)).getCurrentTextColor());
		// Only the selected row (index 1) is red; the others are black.
		assertEquals(red, ((TextView) adapter.getView(1, null, null)).getCurrentTextColor());

		adapter.setLabels(Arrays.asList("东城区", "西城区"));
		// Row 0's view is passed back as the recycled view for row 1. It must come back red, so
		// the colour is set on every bind and not only when a view is created.
		TextView row = (TextView) adapter.getView(1, adapter.getView(0, null, null), null);
		assertEquals("西城区", row.getText().toString());
		assertEquals(red, row.getCurrentTextColor());
		// The selection index survives the new labels, and the count follows the new list of 2.
		assertEquals(2, adapter.getCount());
	}

	@Test
	public void popupTextViewOpensItsPopupUnderTheAnchorUnlessItIsNotClickable() {
		LinearLayout root = new LinearLayout(activity);
		FrameLayout anchor = new FrameLayout(activity);
		PopupTextView tab = new PopupTextView(activity);
		root.addView(anchor);
		root.addView(tab);
		activity.setContentView(root);
		TextView popup = new TextView(activity);
		tab.setPopupView(popup, anchor, 0.5f);

		// The popup attaches once the tap is handled.
		tap(tab);
		assertTrue(popup.isAttachedToWindow());
		tab.hidePopup();
		// Dismissal is posted, so the looper must run before the popup detaches.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(!popup.isAttachedToWindow());

		tab.setClickable(false);
		// A tab that is not clickable ignores the tap.
		tap(tab);
		assertTrue(!popup.isAttachedToWindow());
	}

	private static void tap(View view) {
		long t = SystemClock.uptimeMillis();
		// A down and an up 50 ms apart at (1,1) are dispatched straight to the view, so its own
		// touch handling turns them into a click.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
		// Clicks posted by the up event run only when the main looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
