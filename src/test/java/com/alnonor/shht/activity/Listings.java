package com.alnonor.shht.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.Steps;
import com.alnonor.shht.model.app.Initializer;
import com.alnonor.shht.util.UserUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Test helper for the listing screens: their filter popups, rows, texts, and the login they ask for. */
final class Listings {

	private Listings() {
	}

	/**
	 * Runs the start-up initialisation that Activity_Home runs, which gives the current city its id and
	 * districts. It runs for every test, as a new start of the app with no city chosen yet: the app's
	 * singletons outlive a test, and an earlier one may have left another city current.
	 */
	static void started() {
		Initializer init = Initializer.getInstance(RuntimeEnvironment.getApplication());
		init.Init();
		Backend.waitFor(init::isComplete);
	}

	/** Starts a screen with the intent its caller sent. */
	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Starts a list screen and waits for its first page. */
	static <T extends Activity> T openList(Class<T> screen) {
		started();
		T list = open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
		// The house lists build their filter popups when the area list arrives, which may come
		// after the first page: the zone tab turns clickable then.
		Backend.waitFor(() -> (((TextView) list.findViewById(R.id.num)).getText().length() > 0
				|| list.findViewById(R.id.noData).getVisibility() == View.VISIBLE)
				&& list.findViewById(R.id.screen_zone).isClickable());
		return list;
	}

	/** The rows of the list, each the texts it shows. */
	static String[] rows(Activity list) {
		ListView rows = (ListView) list.findViewById(R.id.houselist);
		String[] out = new String[rows.getAdapter().getCount() - rows.getHeaderViewsCount()];
		for (int i = 0; i < out.length; i++)
			out[i] = Steps.shown(rows.getAdapter().getView(rows.getHeaderViewsCount() + i, null, rows));
		return out;
	}

	/** Taps a filter tab and gives the content of the popup it opens. */
	static View popup(Activity list, int tab) {
		list.findViewById(tab).performClick();
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** Taps an entry of a list in a popup. */
	static void pick(View popup, int list, int position) {
		((ListView) popup.findViewById(list)).performItemClick(null, position, position);
	}

	/** Runs the action and waits until the list has taken the answer of the load it starts. */
	static void load(Activity list, Runnable action) {
		ListView rows = (ListView) list.findViewById(R.id.houselist);
		final boolean[] changed = {false};
		DataSetObserver observer = new DataSetObserver() {
			@Override
			public void onChanged() {
				changed[0] = true;
			}
		};
		rows.getAdapter().registerDataSetObserver(observer);
		action.run();
		Backend.waitFor(() -> changed[0]);
		rows.getAdapter().unregisterDataSetObserver(observer);
	}

	/** Opens the list and taps the first row that shows the text: the intent that opens its detail. */
	static Intent rowShowing(Class<? extends Activity> screen, String text) {
		Activity list = openList(screen);
		String[] rows = rows(list);
		for (int i = 0; i < rows.length; i++)
			if (rows[i].contains(text))
				return row(list, i);
		throw new AssertionError(text + " is not in " + java.util.Arrays.toString(rows));
	}

	/** Starts a detail screen with the intent and waits for its listing's photos, which only the server sends. */
	static <T extends Activity> ActivityController<T> openDetail(Class<T> screen, Intent intent) {
		ActivityController<T> detail = Robolectric.buildActivity(screen, intent).setup();
		Backend.waitFor(() -> ((ViewPager) detail.get().findViewById(R.id.salehouseImage)).getAdapter().getCount() > 0);
		return detail;
	}

	/** Taps row i of the list and gives the intent it starts. */
	static Intent row(Activity list, int i) {
		ListView rows = (ListView) list.findViewById(R.id.houselist);
		rows.performItemClick(null, rows.getHeaderViewsCount() + i, 0);
		return shadowOf(list).getNextStartedActivity();
	}

	/** Logs a seeded member (password 123456) in on the login screen the caller started and hands its result back. */
	static void logIn(Activity caller, String phone) {
		ShadowActivity.IntentForResult forLogin = shadowOf(caller).getNextStartedActivityForResult();
		Activity login = open(Activity_Login.class, forLogin.intent);
		((EditText) login.findViewById(R.id.et_longin_account)).setText(phone);
		((EditText) login.findViewById(R.id.et_login_passwd)).setText("123456");
		login.findViewById(R.id.btn_login_login).performClick();
		Backend.waitFor(login::isFinishing);
		if (!UserUtil.hasLogin())
			throw new AssertionError("the login did not succeed");
		shadowOf(caller).receiveResult(forLogin.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
	}
}
