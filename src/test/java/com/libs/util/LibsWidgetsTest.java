/*
 * Exercises two of the app's dialogs in a Robolectric activity. The first is a one-column wheel
 * picker opened with a start position past its items, dragged by synthetic touch events and then
 * saved. The second is the text dialog, checked for hiding an empty title or content, for calling
 * the listener's commit or cancel, and for closing.
 */
package com.libs.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alnonor.shht.customv_view.Dialog_WheelView;
import com.alnonor.shht.util.TextDialogUtil;
import com.alnonor.shht.util.WheelViewDialogUtil;
import com.libs.util.dialog.TextDialog;
import com.libs.util.wheelview.OnWheelChangedListener;
import com.libs.util.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wheel picker's selection and the two-button text dialog. */
@RunWith(RobolectricTestRunner.class)
public class LibsWidgetsTest {
	/**
	 * JUnit creates a new instance for each test, so each test gets its own freshly set-up
	 * activity.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void wheelDialogSavesTheItemDraggedToTheMiddleAndKeepsWithinItsItems() {
		final List<Integer> saved = new ArrayList<Integer>();
		Dialog_WheelView dialog = (Dialog_WheelView) WheelViewDialogUtil.showAlertSelectOfOne(activity, "朝向",
				new ArrayList<String>(Arrays.asList("东", "南", "西", "北")), 9, new WheelViewDialogUtil.OnSaveListener() {
					public void onSave(Integer[] positions) {
						saved.addAll(Arrays.asList(positions));
					}
				});
		WheelView wheel = dialog.getConstellationView1();
		final List<Integer> changes = new ArrayList<Integer>();
		// The changing listener records every new index, so the assertions below see each move and
		// not just the final position.
		wheel.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView w, int oldValue, int newValue) {
				changes.add(newValue);
			}
		});
		// Start position 9 with four items ends on index 3, the last item.
		assertEquals(3, wheel.getCurrentItem());

		// Dragging up by one row would bring the next item, but the last one is selected.
		float row = wheel.TEXT_SIZE * activity.getResources().getDisplayMetrics().scaledDensity * 2;
		// A row is TEXT_SIZE × scaledDensity × 2. If that came to 40 px, this drag would run from
		// y 300 to 260, an upward drag by one row that should leave the last item selected.
		drag(wheel, 300, 300 - row);
		assertEquals(3, wheel.getCurrentItem());
		// Dragging down by two rows brings the item two above into the middle.
		drag(wheel, 300, 300 + 2 * row);
		// Only one change, to index 1, is recorded. The refused upward drag fired none, and the
		// two-row downward drag went from 3 to 1 as a single change.
		assertEquals(Arrays.asList(1), changes);
		dialog.getButton_sure().performClick();
		// The sure button passes the selected positions to onSave, here just index 1.
		assertEquals(Arrays.asList(1), saved);
	}

	/**
	 * Feeds down, move and up events at a fixed x straight to onTouchEvent, without view dispatch.
	 * The move comes 50 ms after the down and the lift 10 ms later; the final argument 0 is the
	 * meta state.
	 */
	private static void drag(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
		view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, toY, 0));
		view.onTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, toY, 0));
	}

	@Test
	public void textDialogHidesAnEmptyContentAndReportsWhichButtonClosedIt() {
		final List<String> calls = new ArrayList<String>();
		TextDialog.TextDialogListener listener = new TextDialog.TextDialogListener() {
			public void onCommit() {
				calls.add("commit");
			}

			public void onCancel() {
				calls.add("cancel");
			}
		};
		// An empty content string must leave the content view GONE while the title text is shown.
		TextDialog dialog = (TextDialog) TextDialogUtil.getTextDialog(activity, "标题", "", listener);
		dialog.show();
		assertEquals("标题", dialog.getTextView_title().getText().toString());
		assertEquals(View.GONE, dialog.getTextView_content().getVisibility());
		// Commit must dismiss the dialog as well as notify the listener.
		dialog.findViewById(R.id.dialog_commit).performClick();
		assertFalse(dialog.isShowing());

		// A second dialog with the same listener and an empty title. The calls list then holds
		// commit from the first dialog and cancel from this one, in that order.
		dialog = (TextDialog) TextDialogUtil.getTextDialog(activity, "", "内容", listener);
		dialog.show();
		assertEquals(View.GONE, dialog.getTextView_title().getVisibility());
		dialog.findViewById(R.id.dialog_cancel).performClick();
		assertEquals(Arrays.asList("commit", "cancel"), calls);
		assertTrue(!dialog.isShowing());
	}
}
