/*
 * push sends a pass-through broadcast to this app's receiver and idles the main looper, so the
 * receiver has run before the checks. The tests then read the count from App.m_PushCache and the
 * notifications that Robolectric's NotificationManager shadow recorded. The first test expects one
 * notification with its title, text and tap target; the second expects none, because notifications
 * are switched off.
 */
package com.alnonor.shht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alnonor.shht.activity.Activity_Home;
import com.alnonor.shht.util.AppSettingShdPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** Push messages: stored, counted, and shown as a notification unless switched off. */
@RunWith(RobolectricTestRunner.class)
public class GeXinPushReceiverTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	/** A pass-through message as Getui broadcasts it to the receiver of the manifest. */
	private void push(String json) {
		// setPackage limits delivery to receivers in this app.
		app.sendBroadcast(new Intent("com.igexin.sdk.action.PUSH").setPackage(app.getPackageName())
				.putExtra("action", 10001).putExtra("payload", json.getBytes(StandardCharsets.UTF_8)));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aPushIsCountedAndItsNotificationStaysAndOpensTheApp() {
		// the count is kept in the database, which outlives a test
		App.m_PushCache.save(0);
		push("{\"noticeSendId\":7,\"theAssociatedType\":1,\"theAssociatedId\":4007,\"title\":\"房源审核通过\",\"content\":\"您的房源已上架\"}");
		// The count was zeroed just above, so one push must give exactly 1.
		assertEquals(1, (int) App.m_PushCache.getNum());
		assertEquals(1, shadowOf(notifications).getAllNotifications().size());
		Notification n = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("房源审核通过", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("您的房源已上架", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The PendingIntent's saved intent shows that tapping the notification opens
		// Activity_Home.
		assertEquals(Activity_Home.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void withPushNotificationsSwitchedOffBeforeTheStartAPushIsCountedButNotShown() {
		// The switch is saved before app.onCreate runs again, so the app starts with notifications
		// off; the count is still expected to rise.
		AppSettingShdPrefUtil.saveIsModeShhtNoti(false);
		app.onCreate();
		App.m_PushCache.save(0);
		push("{\"title\":\"新消息\",\"content\":\"有人收藏了您的房源\"}");
		assertEquals(1, (int) App.m_PushCache.getNum());
		// No notification at all was posted.
		assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
	}
}
