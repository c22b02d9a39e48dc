/*
 * Checks the switches on the more screen and its recommended apps. The no-picture switch is
 * checked in App and in AppSettingShdPrefUtil straight after the tap, while the push switch is
 * waited on because it changes only when the server's answer arrives. Calling the application's
 * onCreate again rereads the saved switches the way a new start would. The last test runs the
 * start-up initialisation before opening the screen, then follows a recommended app from the
 * confirm dialog to the installer intent for the downloaded file.
 */
package com.alnonor.shht.activity.personinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alnonor.shht.App;
import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.app.Initializer;
import com.alnonor.shht.util.AppSettingShdPrefUtil;
import com.alnonor.shht.util.UserUtilLoginTest;
import com.alnonor.shht.webinterface.TuLogout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The settings and the recommended apps on the more screen. */
@RunWith(RobolectricTestRunner.class)
public class Activity_MoreTest {

	private static ToggleButton toggle(Activity_More more, int id) {
		return (ToggleButton) more.findViewById(id);
	}

	@Test
	public void theSwitchesAreSavedAndThePushSwitchGoesToTheServer() {
		UserUtilLoginTest.logIn("13900000008", "123456");
		Activity_More more = Robolectric.buildActivity(Activity_More.class).setup().get();
		// The no-picture tap is checked in both App and the saved preference directly, with no
		// wait.
		toggle(more, R.id.tb_fragmore_nopicture).performClick();
		assertTrue(App.getInstance().isModeNoPicture());
		assertTrue(AppSettingShdPrefUtil.readIsModeNoPicture());
		// The push switch is on before the tap, so the tap turns it off.
		assertTrue(toggle(more, R.id.tb_fragmore_pushnotification).isChecked());
		toggle(more, R.id.tb_fragmore_pushnotification).performClick();
		// The saved push setting changes only after the server answers, so it is polled; App's
		// flag is then off too.
		Backend.waitFor(() -> !AppSettingShdPrefUtil.readIsModeShhtNoti());
		assertFalse(App.getInstance().isModeShhtNoti());
	}

	@Test
	public void aGuestsPushSwitchFailsAndSpringsBack() {
		// the session an earlier test left in the shared cookie store ends
		final boolean[] ended = {false};
		new TuLogout(new SHHTAjaxCallBack(RuntimeEnvironment.getApplication(), false) {
			@Override
			public void onEnd() {
				ended[0] = true;
			}
		}).post();
		Backend.waitFor(() -> ended[0]);
		// With the session ended, the push request fails.
		Activity_More more = Robolectric.buildActivity(Activity_More.class).setup().get();
		ToggleButton push = toggle(more, R.id.tb_fragmore_pushnotification);
		boolean before = push.isChecked();
		push.performClick();
		// The switch flips on the tap and then returns to its earlier state after the failed
		// request, while App keeps push on.
		Backend.waitFor(() -> push.isChecked() == before);
		assertEquals("设置失败", ShadowToast.getTextOfLatestToast());
		assertTrue(App.getInstance().isModeShhtNoti());
	}

	@Test
	public void theSavedSwitchesAreReadBackAtTheNextStart() {
		// The switches are saved before onCreate runs, so the restart has these values to read
		// back into App.
		AppSettingShdPrefUtil.saveIsModeNoPicture(true);
		AppSettingShdPrefUtil.saveIsModeImNoti(false);
		AppSettingShdPrefUtil.saveIsModeShhtNoti(false);
		RuntimeEnvironment.getApplication().onCreate();
		assertTrue(App.getInstance().isModeNoPicture());
		assertFalse(App.getInstance().isModeImNoti());
		assertFalse(App.getInstance().isModeShhtNoti());
		Activity_More more = Robolectric.buildActivity(Activity_More.class).setup().get();
		assertTrue(toggle(more, R.id.tb_fragmore_nopicture).isChecked());
		// The msginfo switch shows the IM setting that was saved as false.
		assertFalse(toggle(more, R.id.tb_fragmore_msginfo).isChecked());
	}

	@Test
	public void aRecommendedAppIsDownloadedAndHandedToTheInstaller() {
		// The start-up initialisation is run to completion before the more screen is built.
		Initializer.getInstance(RuntimeEnvironment.getApplication()).Init();
		Backend.waitFor(() -> Initializer.getInstance(RuntimeEnvironment.getApplication()).isComplete());
		Activity_More more = Robolectric.buildActivity(Activity_More.class).setup().get();
		ListView apps = (ListView) more.findViewById(R.id.lv_apps_list);
		// Waits until the server's list of three recommended apps has reached the adapter.
		Backend.waitFor(() -> apps.getAdapter().getCount() == 3);
		assertEquals("房价查询", ((TextView) apps.getAdapter().getView(0, null, apps).findViewById(R.id.tv_apps_title)).getText().toString());
		apps.performItemClick(null, 0, 0);
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("确定要下载 房价查询吗?\n", ((TextView) confirm.findViewById(com.libs.util.R.id.dialog_title)).getText().toString());
		confirm.findViewById(com.libs.util.R.id.dialog_commit).performClick();
		// The confirm tap starts the download, and the install intent comes only after the
		// download, so it is peeked until present.
		Backend.waitFor(() -> shadowOf(more).peekNextStartedActivity() != null);
		Intent install = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		// The file is saved as app-1.apk under DOWNLOAD_FILE_PATH, and the next check shows it is
		// not empty.
		assertEquals(new File(Activity_More.DOWNLOAD_FILE_PATH, "app-1.apk"), apk);
		assertTrue(apk.length() > 0);
	}
}
