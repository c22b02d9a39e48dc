/*
 * Robolectric test of the static text screens. open taps a view, builds the text screen from the
 * intent that tap started, and returns its title and the data last loaded into its WebView. The
 * test reads the disclaimer from the more screen, then the about-us and help texts from the
 * about-us screen, which is itself reached from the more screen.
 */
package com.alnonor.shht.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alnonor.shht.R;
import com.alnonor.shht.activity.personinfo.Activity_More;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The static texts that the more screen and the about-us screen open. */
@RunWith(RobolectricTestRunner.class)
public class Activity_TxtShowTest {

	/** The text screen the tap on that view opens: its title and its text. */
	private static String[] open(Activity from, int id) {
		from.findViewById(id).performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		Activity_TxtShow txt = Robolectric.buildActivity(Activity_TxtShow.class, intent).setup().get();
		// The text is read from the WebView's last loadDataWithBaseURL call as kept by the
		// Robolectric shadow, since nothing is rendered.
		return new String[] {((TextView) txt.findViewById(R.id.title_middleText)).getText().toString(),
				shadowOf((WebView) txt.findViewById(R.id.wv_useragreements_content)).getLastLoadDataWithBaseURL().data};
	}

	@Test
	public void theDisclaimerAboutUsAndHelpShowTheirTexts() {
		Activity_More more = Robolectric.buildActivity(Activity_More.class).setup().get();
		String[] disclaimer = open(more, R.id.tv_fragmore_disclaimer);
		assertEquals("免责声明", disclaimer[0]);
		assertTrue(disclaimer[1].startsWith("1. 平台上的房源及其他信息由用户发布"));

		more.findViewById(R.id.tv_fragmore_aboutus).performClick();
		// About-us is not a text screen, so it is built straight from the intent the more screen
		// started, not through open.
		Activity about = Robolectric.buildActivity(Activity_AboutUs.class, shadowOf(more).getNextStartedActivity()).setup().get();
		assertTrue(open(about, R.id.tv_activityabouts_aboutus)[1].startsWith("样例家是一个买房、租房、卖房的平台"));
		// The help entry is checked by its title 使用帮助 alone.
		assertEquals("使用帮助", open(about, R.id.tv_activityabouts_help)[0]);
	}
}
