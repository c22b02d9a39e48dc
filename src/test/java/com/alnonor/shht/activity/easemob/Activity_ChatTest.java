/*
 * Drives the broker profile screen and the chat screen against the test backend, waiting on each
 * asynchronous step through Backend.waitFor. Each test first decides who is logged in (a member,
 * the broker himself, or nobody) and then taps the profile's message entry or calls ChatUtils
 * directly, checking the started intent or the toast. The first test also builds a second chat
 * screen from the same intent, to show that a sent message outlives the instance it was sent from.
 */
package com.alnonor.shht.activity.easemob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_BrokerDetail;
import com.alnonor.shht.activity.Activity_Login;
import com.alnonor.shht.util.ChatUtils;
import com.alnonor.shht.util.UserUtilLoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Chat with a broker from his profile; who may chat, and a chat account the server does not know. */
@RunWith(RobolectricTestRunner.class)
public class Activity_ChatTest {

	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Opens the profile for this broker id and returns only once the name label has text, so the
	 * server's answer is applied before any test taps the message entry.
	 */
	private static Activity_BrokerDetail broker(int id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_BrokerDetail.class).putExtra("brokerID", id);
		Activity_BrokerDetail broker = Robolectric.buildActivity(Activity_BrokerDetail.class, intent).setup().get();
		Backend.waitFor(() -> ((TextView) broker.findViewById(R.id.tv_brokerdetail_name)).length() > 0);
		return broker;
	}

	/**
	 * Collects the text of the first child of every row view, in adapter order and one row per
	 * line, so a test can check the newest message with endsWith.
	 */
	private static String shown(Activity_Chat chat) {
		StringBuilder out = new StringBuilder();
		ListView list = (ListView) chat.findViewById(R.id.list);
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			out.append(((TextView) ((ViewGroup) list.getAdapter().getView(i, null, list)).getChildAt(0)).getText()).append('\n');
		return out.toString();
	}

	@Test
	public void aMessageSentToABrokerShowsInTheConversationAndStaysThere() {
		UserUtilLoginTest.logIn("13900000009", "123456");
		Activity_BrokerDetail broker = broker(1);
		broker.findViewById(R.id.ll_contact_msg).performClick();
		// The chat screen is started only after an asynchronous step, so peek is polled because it
		// leaves the intent queued, and getNextStartedActivity then takes it.
		Backend.waitFor(() -> shadowOf(broker).peekNextStartedActivity() != null);
		Intent intent = shadowOf(broker).getNextStartedActivity();
		assertEquals(Activity_Chat.class.getName(), intent.getComponent().getClassName());
		assertEquals("hx1", intent.getStringExtra("huanxin_id"));

		// Built from the very intent the profile started, so the name and profession labels show
		// what that intent leads to for broker 1.
		Activity_Chat chat = Robolectric.buildActivity(Activity_Chat.class, intent).setup().get();
		assertEquals("张明", ((TextView) chat.findViewById(R.id.name)).getText().toString());
		assertEquals("【经纪人】", ((TextView) chat.findViewById(R.id.profession)).getText().toString());
		((EditText) chat.findViewById(R.id.et_sendmessage)).setText("平江花园的房子还在吗");
		chat.findViewById(R.id.btn_send).performClick();
		assertTrue(shown(chat).endsWith("平江花园的房子还在吗\n"));
		assertEquals("", ((EditText) chat.findViewById(R.id.et_sendmessage)).getText().toString());

		// Finishing the first chat and building a new one from the same intent shows that the
		// message is not kept only in the first instance's views.
		chat.finish();
		Activity_Chat again = Robolectric.buildActivity(Activity_Chat.class, intent).setup().get();
		assertTrue(shown(again).endsWith("平江花园的房子还在吗\n"));
	}

	@Test
	public void aGuestIsSentToLogInAndABrokerCannotChatWithHimself() {
		Activity_BrokerDetail broker = broker(1);
		broker.findViewById(R.id.ll_contact_msg).performClick();
		// With no login in this test, the tap only toasts login_first and starts the login screen.
		assertEquals(app.getString(R.string.login_first), ShadowToast.getTextOfLatestToast());
		assertEquals(Activity_Login.class.getName(), shadowOf(broker).getNextStartedActivity().getComponent().getClassName());

		// Once logged in as the broker whose profile is open, the same tap toasts
		// Cant_chat_with_yourself and starts nothing.
		UserUtilLoginTest.logIn("zhangming@example.com", "123456");
		broker.findViewById(R.id.ll_contact_msg).performClick();
		assertEquals(app.getString(R.string.Cant_chat_with_yourself), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(broker).getNextStartedActivity());
	}

	@Test
	public void aChatAccountTheServerDoesNotKnowEndsInAMessageAndNoChat() {
		UserUtilLoginTest.logIn("13900000009", "123456");
		Activity broker = broker(2);
		// Calls goChatting directly with an account the backend does not have, without going
		// through the profile's button.
		ChatUtils.goChatting(broker, "hx-unknown");
		// The failure arrives with the server's answer, so the toast text is polled instead of
		// being asserted at once.
		Backend.waitFor(() -> "与服务器交互失败".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(broker).getNextStartedActivity());
	}
}
