/*
 * Builds two library widgets in a bare Robolectric activity and checks that the views and strings
 * they look up by id resolve. For the progress dialog these are the message text and a running
 * animation. For the pull-to-refresh list they are the refreshing label and a visible spinner in
 * its header.
 */
package com.libs.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The library's classes find their resources through the numbers pinned in public.xml. */
@RunWith(RobolectricTestRunner.class)
public class LibsResourcesTest {

	@Test
	public void progressDialogShowsItsMessageAndAnimation() {
		// A plain Activity is enough here; the widgets are given only this activity as context.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.show("加载中");

		Dialog shown = ShadowDialog.getLatestDialog();
		// A reference comparison: the latest dialog Robolectric recorded as shown must be this
		// very object, and it must still be showing.
		assertTrue(shown == dialog && dialog.isShowing());
		assertEquals("加载中", ((TextView) dialog.findViewById(R.id.mes)).getText().toString());
		ProgressBar progress = (ProgressBar) dialog.findViewById(R.id.progress);
		// The cast requires the bar's background to be an AnimationDrawable, and that animation
		// must be running after show.
		assertTrue(((AnimationDrawable) progress.getBackground()).isRunning());
	}

	@Test
	public void pullToRefreshViewShowsItsHeaderText() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PullToRefreshView list = new PullToRefreshView(activity);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1));
		// The state is set first, then changeHeaderViewByState is called so the header views
		// reflect it.
		list.setState(PullToRefreshView.REFRESHING);
		list.changeHeaderViewByState();

		// The header is read as position 0 of getAdapter, ahead of the ArrayAdapter's items, of
		// which there are none.
		View header = list.getAdapter().getView(0, null, list);
		TextView text = (TextView) header.findViewById(R.id.pull_to_refresh_text);
		assertEquals(activity.getString(R.string.pull_to_refresh_refreshing_label), text.getText().toString());
		assertEquals(View.VISIBLE, header.findViewById(R.id.pull_to_refresh_progress).getVisibility());
	}
}
