/*
 * Without logging in, opens the home screen, switches to the mine tab and checks that the message
 * count badge is invisible. It then checks that the message box, collection and my-question rows
 * each start the login screen for a result, while the Q&A and more rows start their own screens
 * directly.
 */
package com.alnonor.shht.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RadioGroup;

import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_Home;
import com.alnonor.shht.activity.Activity_HouseQuestion;
import com.alnonor.shht.activity.Activity_Login;
import com.alnonor.shht.activity.personinfo.Activity_More;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mine tab's rows for a guest: the member's own boxes ask for a login first, Q&A and more open. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_MineTest {

	@Test
	public void aGuestIsSentToLoginFromTheMembersBoxesOnly() {
		// setup() takes the activity through create, start and resume, so the tab bar and fragment
		// views exist before any click.
		Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
		((RadioGroup) home.findViewById(R.id.rb_home_navTabs)).getChildAt(1).performClick();
		assertEquals(View.INVISIBLE, home.findViewById(R.id.tv_fragmine_msgcount).getVisibility());
		// The three member rows start the login screen for a result, so
		// getNextStartedActivityForResult reads them. Each call takes one intent off Robolectric's
		// queue, so each click is matched to its own intent.
		for (int id : new int[] {R.id.rl_fragmine_mesbox, R.id.tv_fragmine_mycollection, R.id.tv_fragmine_myqustion}) {
			home.findViewById(id).performClick();
			assertEquals(Activity_Login.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
		}
		home.findViewById(R.id.tv_fragmine_question).performClick();
		// getNextStartedActivity also removes the intent it returns. These two rows start their
		// screens without asking for a result.
		assertEquals(Activity_HouseQuestion.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.tv_fragmine_more).performClick();
		assertEquals(Activity_More.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
