package com.alnonor.shht.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alnonor.shht.Backend;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.constant.S_IdentifyCodeoperator;
import com.alnonor.shht.easemob.ShhtHXSDKHelper;
import com.alnonor.shht.webinterface.TIdentifyingCodeGet;
import com.alnonor.shht.webinterface.TRegistBroker;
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

	/** The city the tests' brokers register in. */
	public static final long HANGZHOU = 5;

	private final Context context = RuntimeEnvironment.getApplication();

	/** The reply of one call, kept when it has come. */
	public static class Reply extends SHHTAjaxCallBack {
		public String json;
		public boolean success;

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

	public static Reply post(Function<SHHTAjaxCallBack, TWebBase> call) {
		final Reply reply = new Reply();
		call.apply(reply).post();
		Backend.waitFor(() -> reply.json != null);
		return reply;
	}

	/** A listener that puts "success" or the failure's info into outcome[0]. */
	public static UserUtil.OnLoginResultListener into(final String[] outcome) {
		return new UserUtil.OnLoginResultListener() {
			@Override
			public void onSuccess(W_Member member) {
				outcome[0] = "success";
			}

			@Override
			public void onFailure(String info) {
				outcome[0] = info;
			}
		};
	}

	/**
	 * Registers a member (a phone number) or a broker (an e-mail address) through the app's calls.
	 * Brokers register in 杭州市, which leaves the brokers of 苏州 as the reference data has them.
	 */
	public static void register(final String account, final String password) {
		if (account.contains("@"))
			CityUtil.saveCurCityId(HANGZHOU);
		assertTrue(post(cb -> new TIdentifyingCodeGet(cb, S_IdentifyCodeoperator.Regist, account)).success);
		final String code = Backend.code(account);
		assertTrue(post(cb -> account.contains("@")
				? new TRegistBroker(cb, account, "经纪人", code, password, password, "安家地产", "新区店", null)
				: new TRegistMember(cb, account, code, "会员", password, password, 1L)).success);
	}

	/** Logs in through UserUtil.login, as the login screen does, and waits for its success. */
	public static void logIn(String account, String password) {
		String[] outcome = {null};
		UserUtil.login(RuntimeEnvironment.getApplication(), into(outcome), account, password);
		Backend.waitFor(() -> outcome[0] != null);
		assertEquals("success", outcome[0]);
	}

	/** Logs in again with the stored account and password, as every start of the app does. */
	public static void logInAgain() {
		String[] outcome = {null};
		UserUtil.login(RuntimeEnvironment.getApplication(), into(outcome));
		Backend.waitFor(() -> outcome[0] != null);
		assertEquals("success", outcome[0]);
	}

	public static void registerAndLogIn(String account, String password) {
		register(account, password);
		logIn(account, password);
	}

	@Test
	public void aRegisteredMemberLogsInAndMakesUserCallsUntilLoggedOut() {
		final String phone = "13712345678";
		assertTrue(post(cb -> new TIdentifyingCodeGet(cb, S_IdentifyCodeoperator.Regist, phone)).success);
		Reply registered = post(cb -> new TRegistMember(cb, phone, Backend.code(phone), "小林", "abc123", "abc123", 1L));
		assertTrue(registered.success);
		final W_Member member = TRegistMember.getSuccessResult(registered.json).getMember();
		assertEquals(phone, member.getPhoneNumber());

		// The server's login, the chat login and the push client id upload all have to succeed.
		logIn(phone, "abc123");
		assertTrue(UserUtil.hasLogin());
		assertEquals(member.getMemberId(), AccountSharedPreferenceUtil.read().getMemberId());
		assertTrue(ShhtHXSDKHelper.getInstance().isLogined());
		assertTrue(post(cb -> new TuMemberUpdatePassword(cb, "abc123", "abc456")).success);

		assertTrue(post(TuLogout::new).success);
		Reply refused = post(cb -> new TuMemberUpdatePassword(cb, "abc456", "abc789"));
		assertFalse(refused.success);
		assertEquals(SHHTAjaxCallBack.SESSION_EXPIRE_HINT_LOGIN, new Gson().fromJson(refused.json, W_Base.class).getInfo());
	}

	@Test
	public void aWrongPasswordIsRefused() {
		String[] outcome = {null};
		UserUtil.login(context, into(outcome), "13900000009", "654321");
		Backend.waitFor(() -> outcome[0] != null);
		assertEquals(UserUtil.SHHT_LOGIN_FAIL, outcome[0]);
		assertFalse(UserUtil.hasLogin());
	}
}
