package com.alnonor.shht.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alnonor.shht.Backend;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.constant.S_IdentifyCodeoperator;
import com.alnonor.shht.easemob.ShhtHXSDKHelper;
import com.alnonor.shht.webinterface.TIdentifyingCodeGet;
import com.alnonor.shht.webinterface.TRegistMember;
import com.alnonor.shht.webinterface.TWebBase;
import com.alnonor.shht.webinterface.TuLogout;
import com.alnonor.shht.webinterface.TuMemberUpdatePassword;
import com.alnonor.shht.webinterface.model.W_Base;
import com.alnonor.shht.webinterface.model.W_Member;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Function;

/** Registration and login against the backend stand-in, through the app's own calls. */
@RunWith(RobolectricTestRunner.class)
public class UserUtilLoginTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/** The reply of one call, kept when it has come. */
	private static class Reply extends SHHTAjaxCallBack {
		String json;
		boolean success;

		Reply() {
			super(RuntimeEnvironment.getApplication(), false);
		}

		@Override
		public void resultSuccess(String data) {
			json = data;
			success = true;
		}

		@Override
		public void resultFailure(String data) {
			json = data;
		}
	}

	private static Reply post(Function<SHHTAjaxCallBack, TWebBase> call) {
		final Reply reply = new Reply();
		call.apply(reply).post();
		Backend.waitFor(() -> reply.json != null);
		return reply;
	}

	private static UserUtil.OnLoginResultListener failureInto(final String[] failure) {
		return new UserUtil.OnLoginResultListener() {
			@Override
			public void onSuccess(W_Member member) {
			}

			@Override
			public void onFailure(String info) {
				failure[0] = info;
			}
		};
	}

	@Test
	public void aRegisteredMemberLogsInAndMakesUserCallsUntilLoggedOut() {
		final String phone = "13712345678";
		assertTrue(post(cb -> new TIdentifyingCodeGet(cb, S_IdentifyCodeoperator.Regist, phone)).success);
		Reply registered = post(cb -> new TRegistMember(cb, phone, Backend.code(phone), "小林", "abc123", "abc123", 1L));
		assertTrue(registered.success);
		final W_Member member = TRegistMember.getSuccessResult(registered.json).getMember();
		assertEquals(phone, member.getPhoneNumber());

		String[] failure = {null};
		UserUtil.login(context, failureInto(failure), phone, "abc123");
		// The member is stored when the server has taken the login, then the chat login follows.
		Backend.waitFor(() -> member.getMemberId().equals(AccountSharedPreferenceUtil.read().getMemberId())
				&& ShhtHXSDKHelper.getInstance().isLogined());
		assertNull(failure[0]);
		assertTrue(post(cb -> new TuMemberUpdatePassword(cb, "abc123", "abc456")).success);

		assertTrue(post(TuLogout::new).success);
		Reply refused = post(cb -> new TuMemberUpdatePassword(cb, "abc456", "abc789"));
		assertFalse(refused.success);
		assertEquals(SHHTAjaxCallBack.SESSION_EXPIRE_HINT_LOGIN, new Gson().fromJson(refused.json, W_Base.class).getInfo());
	}

	@Test
	public void aWrongPasswordIsRefused() {
		String[] failure = {null};
		UserUtil.login(context, failureInto(failure), "13900000009", "654321");
		Backend.waitFor(() -> failure[0] != null);
		assertEquals(UserUtil.SHHT_LOGIN_FAIL, failure[0]);
		assertFalse(UserUtil.hasLogin());
	}
}
