/*
 * Tests the listing report form, which is built from an intent carrying a listing's extras.
 * `report` builds the form from the given intent. `send` fills in the phone number, submits, and
 * builds the result screen the form starts. A successful report finishes the form and thanks the
 * user. A report the server refuses leaves the form open and shows the server's reason.
 */
package com.alnonor.shht.activity.personinfo;

import static com.alnonor.shht.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.constant.S_Report;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Reporting a listing (started by the host with a listing's extras, as nothing in the app starts it). */
@RunWith(RobolectricTestRunner.class)
public class Activity_ReportTest {

	private static Activity_Report report(Intent extras) {
		// The class is set on the caller's intent, so the listing extras reach the form unchanged.
		return Robolectric.buildActivity(Activity_Report.class, extras.setClass(RuntimeEnvironment.getApplication(), Activity_Report.class)).setup().get();
	}

	/** Sends the form with this phone number and opens the result screen it starts. */
	private static Activity_ReportSuccess send(Activity_Report screen) {
		((EditText) screen.findViewById(R.id.phoneNumber)).setText("13800000003");
		screen.findViewById(R.id.commit).performClick();
		// Submitting is asynchronous. `peek` waits without consuming the start, and
		// `getNextStartedActivity` then takes it.
		Backend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(Activity_ReportSuccess.class, shadowOf(screen).getNextStartedActivity()).setup().get();
	}

	@Test
	public void aReportOfAListingIsSentAndThanked() {
		Activity_Report screen = report(new Intent().putExtra("reportName", "平江花园 精装三房 南北通透").putExtra("reportNum", "S4001")
				.putExtra("reportBuildId", 4001).putExtra("reportBuildType", S_Report.SALEHOUSE));
		// The detail field is prefilled from `reportName` and `reportNum`.
		assertEquals("举报房源：平江花园 精装三房 南北通透（编号：S4001）", ((EditText) screen.findViewById(R.id.detail)).getText().toString());
		screen.findViewById(R.id.commit).performClick();
		// With the detail filled and no phone number, the contact check refuses.
		assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
		((EditText) screen.findViewById(R.id.detail)).setText("");
		screen.findViewById(R.id.commit).performClick();
		// The phone number is still empty here, yet the reason toast is shown. So an empty detail
		// is checked before the contact.
		assertEquals("请填写举报理由", ShadowToast.getTextOfLatestToast());
		// Neither refusal started a screen.
		assertNull(shadowOf(screen).getNextStartedActivity());

		((EditText) screen.findViewById(R.id.detail)).setText("房源已售出仍在展示");
		Activity_ReportSuccess result = send(screen);
		assertTrue(screen.isFinishing());
		assertEquals("感谢您的举报！", text(result, R.id.tv_success));
	}

	@Test
	public void aReportWithoutAListingFailsWithTheServersReasonAndKeepsTheForm() {
		// An intent with no listing extras reaches the server, which refuses it.
		Activity_Report screen = report(new Intent());
		Activity_ReportSuccess result = send(screen);
		// On failure the form stays open so it can be sent again.
		assertFalse(screen.isFinishing());
		assertEquals("您的举报失败！", text(result, R.id.tv_success));
		assertEquals("被举报的房源不存在", text(result, R.id.tv_info));
	}
}
