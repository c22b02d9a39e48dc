/*
 * Checks the unread notice count shown on home's mine tab, the notice list, and how reading
 * notices changes App.m_PushCache. The home screen is kept through its controller, so pause and
 * resume can be driven after notices are read on the list screen. The count read at the start
 * becomes the base of every later expectation.
 */
package com.alnonor.shht.activity.personinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnonor.shht.App;
import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_Home;
import com.alnonor.shht.util.UserUtilLoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The mine tab's unread count from the server, the notices, and reading one. */
@RunWith(RobolectricTestRunner.class)
public class Activity_MessageListTest {

	/**
	 * Builds the row view at this adapter position and reads its title. Positions include the
	 * header rows, so callers add getHeaderViewsCount.
	 */
	private static String title(ListView list, int row) {
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.mTitle)).getText().toString();
	}

	@Test
	public void theMineTabCountsUnreadNoticesAndReadingOneLowersTheCount() {
		UserUtilLoginTest.logIn("wangfang@example.com", "123456");
		ActivityController<Activity_Home> controller = Robolectric.buildActivity(Activity_Home.class).setup();
		Activity_Home home = controller.get();
		((RadioGroup) home.findViewById(R.id.rb_home_navTabs)).getChildAt(1).performClick();
		TextView count = (TextView) home.findViewById(R.id.tv_fragmine_msgcount);
		Backend.waitFor(() -> count.getText().length() > 0);
		// The label is parsed once and kept. With 2 unread, every later check expects 1 after one
		// notice has been read.
		int unread = Integer.parseInt(count.getText().toString());
		assertEquals(2, unread);

		home.findViewById(R.id.rl_fragmine_mesbox).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		Activity_MessageList messages = Robolectric.buildActivity(Activity_MessageList.class, intent).setup().get();
		ListView list = (ListView) messages.findViewById(R.id.msglist);
		// Waits until the three notices have arrived; the adapter count also includes the header
		// rows.
		Backend.waitFor(() -> list.getAdapter().getCount() == 3 + list.getHeaderViewsCount());
		int first = list.getHeaderViewsCount();
		// newest first: two unread, then the read one
		assertEquals("有人想联系您", title(list, first));
		assertEquals("房源审核通过", title(list, first + 2));

		list.performItemClick(null, first, 0);
		// Reading the first unread notice lowers the cache count from 2 to 1 after the server
		// answers.
		Backend.waitFor(() -> App.m_PushCache.getNum() == unread - 1);
		// a read notice is not reported again
		list.performItemClick(null, first + 2, 0);
		Backend.waitFor(() -> true);
		assertEquals(unread - 1, (int) App.m_PushCache.getNum());

		// After pause and resume, both the mine tab label and home's unread badge show the lowered
		// count.
		controller.pause().resume();
		assertEquals(String.valueOf(unread - 1), count.getText().toString());
		assertEquals(String.valueOf(unread - 1), ((TextView) home.findViewById(R.id.tv_home_unread_msg_number)).getText().toString());
		// Neither tap on the list started another screen.
		assertNull(shadowOf(messages).getNextStartedActivity());
	}

	@Test
	public void aTapOnTheListHeaderIsIgnored() {
		UserUtilLoginTest.logIn("wangfang@example.com", "123456");
		Activity_MessageList messages = Robolectric.buildActivity(Activity_MessageList.class).setup().get();
		ListView list = (ListView) messages.findViewById(R.id.msglist);
		Backend.waitFor(() -> list.getAdapter().getCount() == 3 + list.getHeaderViewsCount());
		// Position 0 is the header row; tapping it leaves the rows as they were, with the newest
		// notice still first after the header.
		list.performItemClick(null, 0, 0);
		assertEquals("有人想联系您", title(list, list.getHeaderViewsCount()));
	}
}
