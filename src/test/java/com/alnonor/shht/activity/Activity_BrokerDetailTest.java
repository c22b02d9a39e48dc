/*
 * Checks broker 1's profile as a guest and then logged in: the phone number is masked, tapping
 * call shows the login-first toast and starts the login screen, and after a login and a pause and
 * resume the full number is shown in the same TextView.
 */
package com.alnonor.shht.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.util.UserUtilLoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The broker's profile: the phone number shown and the contact bar, by login. */
@RunWith(RobolectricTestRunner.class)
public class Activity_BrokerDetailTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void aGuestSeesTheNumberMaskedIsSentToLogInToCallAndSeesItInFullOnceLoggedIn() {
		Intent intent = new Intent(app, Activity_BrokerDetail.class).putExtra("brokerID", 1);
		ActivityController<Activity_BrokerDetail> controller = Robolectric.buildActivity(Activity_BrokerDetail.class, intent).setup();
		Activity_BrokerDetail broker = controller.get();
		TextView phone = (TextView) broker.findViewById(R.id.tv_brokerdetail_contactinfo);
		// The phone text is filled only after the profile loads, so its being non-empty is awaited
		// before it is read.
		Backend.waitFor(() -> phone.length() > 0);
		assertEquals("138****0001", phone.getText().toString());
		broker.findViewById(R.id.ll_contact_call).performClick();
		assertEquals(app.getString(R.string.login_first), ShadowToast.getTextOfLatestToast());
		// The started intent is taken off the queue here, so only the login screen's class name is
		// compared.
		assertEquals(Activity_Login.class.getName(), shadowOf(broker).getNextStartedActivity().getComponent().getClassName());

		UserUtilLoginTest.logIn("13900000009", "123456");
		// Pause and resume run the screen's lifecycle again after the login; the full number is
		// then asserted on the TextView held from before, so the view was updated in place.
		controller.pause().resume();
		assertEquals("13800000001", phone.getText().toString());
	}
}
