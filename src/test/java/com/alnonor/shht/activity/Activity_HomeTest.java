/*
 * These tests build the home screen and check three things. A guest with the customer-service
 * extra is sent to login, both on create and on a new intent to the running screen. Pushed notices
 * raise the shared push count, but the unread badge only shows it once a member is logged in and
 * the count has come back from the server. Finally, a city picked in the picker is handed on to
 * the home tab's title and to the stored current city.
 */
package com.alnonor.shht.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alnonor.shht.App;
import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.model.app.Initializer;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.util.UserUtilLoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;

/**
 * The home screen's own rules: the customer-service bar's extra, also for a home already open
 * (singleTask), the unread badge fed by pushed notices, and results handed on to its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class Activity_HomeTest {

	private final Context app = RuntimeEnvironment.getApplication();

	/** A pass-through message as Getui broadcasts it to the receiver of the manifest. */
	private void push() {
		// The JSON title and content of one notice, sent as raw UTF-8 bytes in the "payload" extra
		// alongside action 10001.
		byte[] payload = "{\"title\":\"审核通过\",\"content\":\"您的房源已通过审核\"}".getBytes(StandardCharsets.UTF_8);
		app.sendBroadcast(new Intent("com.igexin.sdk.action.PUSH").setPackage(app.getPackageName())
				.putExtra("action", 10001).putExtra("payload", payload));
		// The receiver runs on the main looper, so without idling it the count would not yet have
		// changed when the assertions run.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Throws NullPointerException when nothing was started for result.
	 */
	private static String nextStarted(Activity_Home home) {
		return shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName();
	}

	@Test
	public void theServiceBarAsksAGuestToLogInAndPushedNoticesShowOnTheBadgeWhenLoggedIn() {
		Intent chat = new Intent(app, Activity_Home.class).putExtra("com.alnonor.shht.CHAT_WITH_CUSSER", 0);
		ActivityController<Activity_Home> controller = Robolectric.buildActivity(Activity_Home.class, chat).setup();
		Activity_Home home = controller.get();
		assertEquals(Activity_Login.class.getName(), nextStarted(home));
		// Delivers the same intent to the home that is already open, which must send the guest to
		// login again.
		controller.newIntent(chat);
		assertEquals(Activity_Login.class.getName(), nextStarted(home));

		TextView badge = (TextView) home.findViewById(R.id.tv_home_unread_msg_number);
		// Starts from zero, so a single push as a guest shows up as a count of 1.
		App.m_PushCache.save(0);
		push();
		assertEquals(1, (int) App.m_PushCache.getNum());
		// A guest gets no badge, even though the count has grown.
		assertEquals(View.INVISIBLE, badge.getVisibility());

		// After login the count is the server's (this member has no unread notice); each push adds one.
		UserUtilLoginTest.logIn("13900000005", "123456");
		// Resuming after login reloads the count from the server, which replaces the guest's 1
		// with 0.
		controller.pause().resume();
		Backend.waitFor(() -> App.m_PushCache.getNum() == 0);
		assertEquals(View.INVISIBLE, badge.getVisibility());
		push();
		assertEquals(View.VISIBLE, badge.getVisibility());
		// One push while logged in brings the count from 0 to 1 and shows it.
		assertEquals("1", badge.getText().toString());
	}

	@Test
	public void theHomeHandsTheChosenCityOnToTheHomeTab() {
		ActivityController<Activity_Home> controller = Robolectric.buildActivity(Activity_Home.class).setup();
		Activity_Home home = controller.get();
		Initializer.getInstance(app).Init();
		Backend.waitFor(() -> Initializer.getInstance(app).isComplete());
		// The city title opens the picker for a result.
		home.findViewById(R.id.tv_homepagetitle_slectcity).performClick();
		Intent select = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(Activity_CitySelect.class.getName(), select.getComponent().getClassName());

		shadowOf(home).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("city_selected", "南京市"));
		// The title drops the 市 of the result, so 南京市 shows as 南京, while the stored city keeps the
		// full name.
		assertEquals("南京", ((TextView) home.findViewById(R.id.tv_homepagetitle_slectcity)).getText().toString());
		assertEquals("南京市", CityUtil.getCurCityNameFromShp());
	}
}
