/*
 * Tests the customer-service bar under bank finance. `chatFromTheBar` sets the city, logs in,
 * opens bank finance and taps the message item (or the inquire item when the message item is not
 * shown). It then checks the intent to the home screen and builds that screen. From there the home
 * screen either opens a chat with one of the city's customer service accounts or says none is
 * online. The hotline is dialled only after its confirm dialog.
 */
package com.alnonor.shht.customv_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_BankFinance;
import com.alnonor.shht.activity.Activity_Home;
import com.alnonor.shht.activity.easemob.Activity_Chat;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.util.UserUtilLoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The customer-service bar under bank finance: the hotline, and the chat with the city's customer service. */
@RunWith(RobolectricTestRunner.class)
public class BlackContactBarTest {

	private final Context app = RuntimeEnvironment.getApplication();

	/** Logged in, in the city: bank finance, its bar's inquire or message item (by the hour), then the home it opens. */
	private Activity_Home chatFromTheBar(long cityId) {
		// The city is saved before the screens are built, because it decides which customer
		// service is asked for: city 1 has some and city 2 has none.
		CityUtil.saveCurCityId(cityId);
		UserUtilLoginTest.logIn("13900000009", "123456");
		Activity_BankFinance bank = Robolectric.buildActivity(Activity_BankFinance.class).setup().get();
		View message = bank.findViewById(R.id.tv_contactbar_message);
		(message.isShown() ? message : bank.findViewById(R.id.tv_contactbar_inquire)).performClick();
		Intent home = shadowOf(bank).getNextStartedActivity();
		assertEquals(Activity_Home.class.getName(), home.getComponent().getClassName());
		// The default of -1 makes a missing extra fail, rather than pass as 0.
		assertEquals(0, home.getIntExtra("com.alnonor.shht.CHAT_WITH_CUSSER", -1));
		return Robolectric.buildActivity(Activity_Home.class, home).setup().get();
	}

	@Test
	public void theMessageOpensAChatWithACustomerServiceOfTheCity() {
		Activity_Home home = chatFromTheBar(1);
		// The home screen starts the chat only after the customer service list arrives, so the
		// test waits.
		Backend.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(Activity_Chat.class.getName(), intent.getComponent().getClassName());
		// Either kefu1 or kefu2 may be chosen.
		assertTrue(intent.getStringExtra("huanxin_id").matches("kefu[12]"));
		Activity_Chat chat = Robolectric.buildActivity(Activity_Chat.class, intent).setup().get();
		assertTrue(((TextView) chat.findViewById(R.id.name)).getText().toString().startsWith("苏州客服"));
		assertEquals("【客服】", ((TextView) chat.findViewById(R.id.profession)).getText().toString());
	}

	@Test
	public void aCityWithoutCustomerServiceSaysSo() {
		Activity_Home home = chatFromTheBar(2);
		// `showedToast` matches any toast shown, not only the latest.
		Backend.waitFor(() -> ShadowToast.showedToast("暂无在线客服"));
		// When there is no customer service, no chat is started.
		assertEquals(null, shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void theHotlineIsDialledOnceConfirmed() {
		UserUtilLoginTest.logIn("13900000009", "123456");
		Activity_BankFinance bank = Robolectric.buildActivity(Activity_BankFinance.class).setup().get();
		assertEquals("4000000000", ((TextView) bank.findViewById(R.id.tv_contactbar_hotline)).getText().toString());
		bank.findViewById(R.id.tv_contactbar_phone).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("4000000000", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
		// Nothing is dialled until the dialog is confirmed.
		dialog.findViewById(R.id.dialog_commit).performClick();
		Intent dial = shadowOf(bank).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// `ACTION_DIAL` with a tel: URI opens the dialler with the number and does not place the
		// call.
		assertEquals("tel:4000000000", dial.getDataString());
	}
}
