/*
 * Tests the sale house detail as opened from the sale list row for a chosen community. It covers
 * the rendered text, the collection star, calling and texting the lister, the share dialog, the
 * contact request dialog and the online query button. Guest actions that need an account give a
 * toast, and logIn on the detail then completes them. The star's state is checked by reopening the
 * detail from the same intent. Dialogs are reached through ShadowDialog's latest dialog, and
 * started activities through the activity's shadow.
 */
package com.alnonor.shht.activity;

import static com.alnonor.shht.Steps.shown;
import static com.alnonor.shht.Steps.text;
import static com.alnonor.shht.activity.Listings.logIn;
import static com.alnonor.shht.activity.Listings.openDetail;
import static com.alnonor.shht.activity.Listings.rowShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.zip.ZipFile;

/** A second-hand house's detail, collecting, sharing, calling, a contact request and the online query, opened from the list as a user does. */
@RunWith(RobolectricTestRunner.class)
public class Activity_SaleHouseDetailTest {

	/**
	 * Opens the detail for the community most tests use, returning the controller so that
	 * lifecycle steps can be driven.
	 */
	private static ActivityController<Activity_SaleHouseDetail> pingjiang() {
		return openDetail(Activity_SaleHouseDetail.class, rowShowing(Activity_SaleHouseList.class, "平江花园"));
	}

	/**
	 * The collection button's selected state stands for whether the house is collected.
	 */
	private static boolean star(Activity_SaleHouseDetail d) {
		return d.findViewById(R.id.title_rightBtn_collection).isSelected();
	}

	/**
	 * Depth-first search for the first GridView in a view tree, returning null when there is none.
	 * A child holding a grid is searched twice, once to test it and once to return the result; for
	 * a view that is not a group the loop does not run.
	 */
	private static GridView grid(View v) {
		if (v instanceof GridView)
			return (GridView) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			if (grid(((ViewGroup) v).getChildAt(i)) != null)
				return grid(((ViewGroup) v).getChildAt(i));
		return null;
	}

	@Test
	public void theDetailShowsTheHouseItsCommunityAndTheListerWithTheNumberMasked() {
		Activity_SaleHouseDetail d = pingjiang().get();
		String shown = shown(d.getWindow().getDecorView());
		for (String s : new String[] {"姑苏区 平江花园 3室2厅", "平江花园 精装三房 南北通透", "￥380万", "32068元/m²", "S4001", "3/6层", "学区房",
				"南北通透", "周边配套：学校,医院,商场", "房东诚心出售，满五唯一，学区房。", "开发商：苏州平江置业", "交通情况：地铁1号线乐桥站", "张明(观前店)",
				"138****0001"})
			assertTrue(s + " in\n" + shown, shown.contains(s));
		// The image counter shows the first of two images.
		assertEquals("1/2", text(d, R.id.imageTotal));
	}

	@Test
	public void aGuestIsSentToLogInToCollectAndThenTheStarSavesAndUnsaves() {
		Intent intent = rowShowing(Activity_SaleHouseList.class, "平江花园");
		Activity_SaleHouseDetail d = openDetail(Activity_SaleHouseDetail.class, intent).get();
		assertFalse(star(d));
		d.findViewById(R.id.title_rightBtn_collection).performClick();
		// A guest's click gives the toast asking to log in first, and the star stays off until the
		// login below.
		assertEquals("需要登录后才能操作", ShadowToast.getTextOfLatestToast());
		logIn(d, "13900000008");
		Backend.waitFor(() -> star(d));

		Activity_SaleHouseDetail again = openDetail(Activity_SaleHouseDetail.class, intent).get();
		assertTrue("the server keeps it", star(again));
		again.findViewById(R.id.title_rightBtn_collection).performClick();
		Backend.waitFor(() -> !star(again));
		assertFalse(star(openDetail(Activity_SaleHouseDetail.class, intent).get()));
	}

	@Test
	public void callingAndTextingTheListerNeedALoginAfterWhichTheNumberShows() {
		ActivityController<Activity_SaleHouseDetail> controller = pingjiang();
		Activity_SaleHouseDetail d = controller.get();
		d.findViewById(R.id.takePhone).performClick();
		assertEquals("需要登录后才能操作", ShadowToast.getTextOfLatestToast());
		// Pausing before the login and resuming after lets the detail's resume step run while
		// logged in; the full number is expected only after that.
		controller.pause();
		logIn(d, "13900000009");
		controller.resume();
		assertTrue(shown(d.getWindow().getDecorView()).contains("13800000001"));
		// The latest dialog is the call dialog, which must also show the full number.
		Dialog call = ShadowDialog.getLatestDialog();
		assertTrue(shown(call.getWindow().getDecorView()).contains("13800000001"));
		call.findViewById(R.id.dialog_commit).performClick();
		// The commit button starts a dial intent with the number as a tel URI, not a direct call.
		Intent dial = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13800000001", dial.getDataString());

		// Texting starts a SENDTO intent to the same number with an smsto URI.
		d.findViewById(R.id.sms).performClick();
		Intent sms = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:13800000001", sms.getDataString());
	}

	@Test
	public void sharingCopiesTheListingsLinkOrTextsIt() {
		Activity_SaleHouseDetail d = pingjiang().get();
		d.findViewById(R.id.title_rightBtn_share).performClick();
		// The item click goes straight to the share grid at position 6 with a null view; that
		// entry copies the listing's page address to the clipboard.
		grid(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 6, 6);
		ClipboardManager clip = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("http://www.housing.example/saleHouses/4001.html", clip.getPrimaryClip().getItemAt(0).getText().toString());

		d.findViewById(R.id.title_rightBtn_share).performClick();
		// Position 5 texts the listing: the body holds the community, the price written as 380.0
		// with the 万元 unit, and the listing's page path.
		grid(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 5, 5);
		Intent sms = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		String body = sms.getStringExtra("sms_body");
		assertTrue(body, body.contains("平江花园") && body.contains("380.0万元") && body.contains("saleHouses/4001.html"));
	}

	@Test
	public void aContactRequestNeedsAPhoneNumber() {
		Activity_SaleHouseDetail d = pingjiang().get();
		d.findViewById(R.id.contact).performClick();
		Dialog form = ShadowDialog.getLatestDialog();
		((EditText) form.findViewById(R.id.name)).setText("小王");
		// With a name but no number, confirming gives a toast asking for a phone number; the toast
		// is awaited with waitFor rather than read at once.
		form.findViewById(R.id.sure).performClick();
		Backend.waitFor(() -> "请留下您的联系电话".equals(ShadowToast.getTextOfLatestToast()));

		d.findViewById(R.id.contact).performClick();
		Dialog again = ShadowDialog.getLatestDialog();
		((EditText) again.findViewById(R.id.name)).setText("小王");
		((EditText) again.findViewById(R.id.contactNum)).setText("13911112222");
		again.findViewById(R.id.sure).performClick();
		// With a number filled in, the request goes through and the success toast is awaited.
		Backend.waitFor(() -> "联系成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void theOnlineQueryAppIsDownloadedFromTheServerWhenAbsentAndOpenedWhenInstalled() throws Exception {
		Activity_SaleHouseDetail d = pingjiang().get();
		d.findViewById(R.id.online).performClick();
		// With no app installed the click starts a download, and the test waits for the install
		// intent, whose data points at the saved file.
		Backend.waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
		Intent install = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The saved file is opened as a zip and must hold a README.txt entry, so it is a readable
		// archive.
		try (ZipFile apk = new ZipFile(new File(install.getData().getPath()))) {
			assertTrue(apk.getEntry("README.txt") != null);
		}

		// Registering a launcher activity for the app's package lets the package manager resolve
		// it, so the second click opens the app instead of downloading it.
		String app = "com.sxsihe.realeatateinfomobile.activity";
		ResolveInfo launcher = new ResolveInfo();
		launcher.activityInfo = new ActivityInfo();
		launcher.activityInfo.packageName = app;
		launcher.activityInfo.name = app + ".Main";
		shadowOf(d.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app), launcher);
		d.findViewById(R.id.online).performClick();
		assertEquals(app, shadowOf(d).getNextStartedActivity().getComponent().getPackageName());
	}
}
