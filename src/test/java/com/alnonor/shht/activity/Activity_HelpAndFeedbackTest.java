/*
 * The title bar's right text submits the form, and the screen checks its fields in order. A
 * missing feedback text is reported before a missing contact, and in either case nothing is
 * started. With both filled, the form is sent and the screen finishes while starting the submitted
 * page.
 */
package com.alnonor.shht.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback, checked on the screen, sent, then the submitted page. */
@RunWith(RobolectricTestRunner.class)
public class Activity_HelpAndFeedbackTest {

	@Test
	public void feedbackNeedsATextAndAContactAndIsThenSent() {
		Activity_HelpAndFeedback screen = Robolectric.buildActivity(Activity_HelpAndFeedback.class).setup().get();
		// Both fields are empty, and only the first rule, the feedback text, is reported.
		screen.findViewById(R.id.title_rightText).performClick();
		assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
		((EditText) screen.findViewById(R.id.et_helpandfeedback_feedback)).setText("希望增加新房频道");
		screen.findViewById(R.id.title_rightText).performClick();
		assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
		// Letting pending work settle first means the null check below also covers a start that
		// comes late.
		Backend.waitFor(() -> true);
		assertNull(shadowOf(screen).getNextStartedActivity());

		((EditText) screen.findViewById(R.id.et_helpandfeedback_contact)).setText("13800000003");
		screen.findViewById(R.id.title_rightText).performClick();
		// Sending is asynchronous, and finishing is the sign that the server accepted it.
		Backend.waitFor(screen::isFinishing);
		assertEquals(Activity_ResultFeedback.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
