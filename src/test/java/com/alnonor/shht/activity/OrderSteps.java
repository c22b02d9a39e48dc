package com.alnonor.shht.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.util.UserUtilLoginTest;
import com.libs.util.wheelview.WheelView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Steps the order tests share: a seeded member logs in, wheel picks, the next screen. */
public final class OrderSteps {

	/** Loads the city's districts as the app's start does, then logs the member in as Activity_Login does. */
	public static void logIn(String phone) {
		Listings.started();
		UserUtilLoginTest.logIn(phone, "123456");
	}

	/** Taps the field and saves the wheel dialog it opens with these rows. */
	public static void pick(Activity a, int field, int... rows) {
		a.findViewById(field).performClick();
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		int[] wheels = {R.id.constellation1, R.id.constellation2};
		for (int i = 0; i < rows.length; i++)
			((WheelView) dialog.findViewById(wheels[i])).setCurrentItem(rows[i]);
		dialog.findViewById(R.id.save).performClick();
	}

	/** Waits for the screen the activity starts next, checks its class and starts it with its intent. */
	public static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent[] started = {null};
		Backend.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertEquals(screen.getName(), started[0].getComponent().getClassName());
		return Robolectric.buildActivity(screen, started[0]).setup().get();
	}
}
