/*
 * Manages the signed-in account: reading and saving the stored member, and running a login or
 * logout across the app's own server, the Huanxin chat service and the push client id. A login
 * posts credentials to one of two server calls, then starts the push client id setup and the
 * Huanxin login in parallel. It reports a single result only after both have finished. Logout
 * signs out of Huanxin first when that session is active, then calls the server logout, retrying
 * up to MAXTRIES times. Every read and write goes through AccountSharedPreferenceUtil.
 */
package com.alnonor.shht.util;

import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.igexin.sdk.PushManager;
import com.libs.util.NetworkUtil;
import com.alnonor.shht.App;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.constant.S_AppDefault;
import com.alnonor.shht.easemob.ShhtHXSDKHelper;
import com.alnonor.shht.easemob.utils.LoginHuanxin;
import com.alnonor.shht.easemob.utils.LogoutHuanxin;
import com.alnonor.shht.receiver.ClientIdSetUpReceiver;
import com.alnonor.shht.webinterface.TLoginBroker;
import com.alnonor.shht.webinterface.TLoginMember;
import com.alnonor.shht.webinterface.TuLogout;
import com.alnonor.shht.webinterface.model.W_Member;
import com.alnonor.shht.webinterface.model.W_TLoginMember;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public class UserUtil {

	/**
	 * Holds the retry listener of the logout in progress, so that a failed server logout can pass
	 * the same listener into the next attempt; it is replaced on every logout call.
	 */
	private static OnLogoutListener shhtLogoutListener;

	public interface OnLoginResultListener {
		public void onSuccess(W_Member member);

		public void onFailure(String info);
	}

	public interface OnLogoutListener {
		public void onLogoutSuccess();

		public void onLogoutFailure();
	}

	/**
	 * Failure texts handed to OnLoginResultListener.onFailure, telling callers which step of the
	 * login failed.
	 */
	public static final String CLINETID_SET_FAIL = "set clientId fail";
	public static final String SHHT_LOGIN_FAIL = "login shht fail";
	public static final String HUANXIN_LOGIN_FAIL = "login huanxin fail";

	/**
	 * Total server logout attempts: the first call plus two retries.
	 */
	public static final int MAXTRIES = 3;

	/**
	 * Maps the codes 1, 2 and 3 to fixed profession names; any other code yields an empty string.
	 */
	public static String getProfessionName(int ps) {
		String psName = "";
		switch (ps) {
		case 1:
			psName = "律师";
			break;
		case 2:
			psName = "测量师";
			break;
		case 3:
			psName = "设计师";
			break;
		}
		return psName;
	}

	public static boolean hasLogin() {
		return AccountSharedPreferenceUtil.readHasLogin();
	}

	/*
	 * 判断当前是否是经纪人
	 */
	public static boolean isBroker()
	{
		W_Member member = AccountSharedPreferenceUtil.read();
		// "Email" accounts are the ones that log in through TLoginBroker in login(), so an email
		// account counts as a broker. This assumes the stored member has a non-null account type.
		return member.getAccountType().equals("Email");
	}
	/*
	 * 判断当前登录状态
	 */
	private static boolean checkState() {
		return hasLogin();
	}

	/**
	 * 获取当前已登陆的经纪人Member的ms_Member.ms_MemberId 未获取到：-1
	 * 
	 * @return Integer
	 */
	public static Integer getCurMemeberId() {
		// Returns S_AppDefault.INVALID_USER_ID when the stored login flag is false; otherwise
		// returns the id of the stored member.
		return hasLogin() == false ? Integer.valueOf(S_AppDefault.INVALID_USER_ID) : AccountSharedPreferenceUtil.read().getMemberId();
	}

	public static void saveHasLogin(boolean isLogin) {
		AccountSharedPreferenceUtil.keepHasLogin(isLogin);
	}
	//获取上次登录的用户数据
	public static W_Member getLastUserFromPersistent() {
		return AccountSharedPreferenceUtil.read();
	}

	public static W_Member getCurUser() {
		// Unlike getUserSaved and getLastUserFromPersistent, returns null when the login flag is
		// false, even if a member is still stored.
		return checkState() == true ? AccountSharedPreferenceUtil.read() : null;
	}

	public static W_Member getUserSaved()
	{
		return AccountSharedPreferenceUtil.read();
	}

	/**
	 * Merges a partial member with the stored one before saving: any null account type, phone or
	 * email (whichever the account type uses) and password is taken from the old record. A null
	 * user is ignored.
	 */
	public static void saveUser(W_Member user)
	{
		if (user != null)
		{
			W_Member user_old = getUserSaved();
			if (user.getAccountType() == null)
				user.setAccountType(user_old.getAccountType());
			// The account type may have just been copied from the old record, so it must not be
			// null on either side.
			if (user.getAccountType().equals("PhoneNumber"))
			{
				if (user.getPhoneNumber() == null)
					user.setPhoneNumber(user_old.getPhoneNumber());
			}
			else
			{
				if (user.getEmail() == null)
					user.setEmail(user_old.getEmail());
			}
			if (user.getPassword() == null)
				user.setPassword(user_old.getPassword());
			AccountSharedPreferenceUtil.keep(user);
		}
	}

	public static int getCertifyState(int memberId)
	{
		return AccountSharedPreferenceUtil.getCertifyState(memberId);
	}

	public static void saveCertifyState(int memberId, int state)
	{
		AccountSharedPreferenceUtil.saveCertifyState(memberId, state);
	}

	
	/**
	 * account_ is optional: when given, element 0 is the account and element 1 the password; when
	 * empty, the stored member's credentials are used. The listener receives onSuccess(null) or
	 * one onFailure message.
	 */
	public static void login(final Context context, final OnLoginResultListener listener, String... account_)
	{
		// The completion flags tell when both the Huanxin login and the client id setup have
		// reported. The success flags record each outcome, so whichever callback arrives second
		// can decide the overall result.
		final AtomicBoolean isHxComplete = new AtomicBoolean(false);
		final AtomicBoolean isClientIdComplete = new AtomicBoolean(false);
		final AtomicBoolean isHxSuccess = new AtomicBoolean(false);
		final AtomicBoolean isClientIdSuccess = new AtomicBoolean(false);
		final ClientIdSetUpReceiver receiver = new ClientIdSetUpReceiver();
		// Internal gate: each callback returns early until both parts are complete. The callback
		// that finishes second unregisters the receiver and reports to the caller.
		OnLoginResultListener loginListener = new OnLoginResultListener() {
			
			@Override
			public void onSuccess(W_Member member) {
				if (isHxComplete.get() && isClientIdComplete.get())
				{
					context.unregisterReceiver(receiver);
					if (isHxSuccess.get() && isClientIdSuccess.get())
					{
						UserUtil.saveHasLogin(true);
						if (listener != null)
							listener.onSuccess(null);
					}
					else
					{
						UserUtil.logout(context, null);
						String info = HUANXIN_LOGIN_FAIL;
						// Client id failure takes precedence over a Huanxin failure in the
						// message. For example, if both failed, the caller gets CLINETID_SET_FAIL.
						if (!isClientIdSuccess.get())
							info = CLINETID_SET_FAIL;
						if (listener != null)
							listener.onFailure(info);
					}
				}
			}

			@Override
			public void onFailure(String info) {
				// A failure that arrives first is only recorded in the flags. When the other part
				// then reports success, the onSuccess branch above sees the recorded failure and
				// logs out.
				if (isHxComplete.get() && isClientIdComplete.get())
				{
					context.unregisterReceiver(receiver);
					UserUtil.logout(context, null);
					if (listener != null)
						listener.onFailure(info);
				}
			}
		};
		
		// Fires when the "com.alnonor.shht.action_clientId_setup" broadcast reaches the receiver,
		// which happens only after a successful server login registers it.
		receiver.setListener(new ClientIdSetUpReceiver.OnResultListener() {
			
			@Override
			public void onSuccess() {
				Log.d("hello", "clinet sucess");
				isClientIdComplete.set(true);
				isClientIdSuccess.set(true);
				if (loginListener != null)
					loginListener.onSuccess(null);
			}
			
			@Override
			public void onFailure() {
				Log.d("hello", "clinet fail");
				isClientIdComplete.set(true);
				isClientIdSuccess.set(false);
				if (loginListener != null)
					loginListener.onFailure(CLINETID_SET_FAIL);
			}
		});
		
		LoginHuanxin.OnHuanxinLoginListener huanxinLoginListener = new LoginHuanxin.OnHuanxinLoginListener() {
			
			@Override
			public void onSuccess() {
				isHxComplete.set(true);
				isHxSuccess.set(true);
				if (loginListener != null)
					loginListener.onSuccess(getCurUser());
					
			}
			
			@Override
			public void onFailure() {
				isHxComplete.set(true);
				isHxSuccess.set(false);
				if (loginListener != null)
					loginListener.onFailure(HUANXIN_LOGIN_FAIL);
			}
		};
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.alnonor.shht.action_clientId_setup");
		String account = "";
		String password = "";
		W_Member user = AccountSharedPreferenceUtil.read();
		// Manual login passes both account and password; a background re-login passes nothing and
		// reuses the saved credentials.
		if (account_.length > 0)
		{
			account = account_[0];
			password = account_[1];
		}
		else
		{
			
			if (user.getAccountType().equals("Email"))
			{
				account = user.getEmail();
			}
			else
			{
				account = user.getPhoneNumber();
			}
			password = user.getPassword();
		}
		// The account must look like an email address, or be 11 digits beginning with 1 or 0,
		// before any request is sent.
		Pattern email = Pattern.compile("^[a-zA-Z0-9]+([_|\\-|\\.][a-zA-Z0-9]+)*@[a-zA-Z0-9]+([_|\\-|\\.][a-zA-Z0-9]+)*\\.[a-zA-Z]{2,}$");
		Pattern phone = Pattern.compile("^[1|0][0-9]{10}$");

		if (email.matcher(account).find() || phone.matcher(account).find())
		{
			// An "@" after the first character selects the broker login; otherwise the account is
			// treated as a phone number.
			if (account.indexOf("@") > 0) {
				final String accountType = "Email";
				final String email1 = account;
				final String s = password;
				SHHTAjaxCallBack tloginBrokerCallback = new SHHTAjaxCallBack(context, false)
				{
					@Override
					public void resultSuccess(String jsonStr) {
						W_TLoginMember loginMember = TLoginMember.getSuccessResult(jsonStr);
						W_Member member = loginMember.getMember();
						member.setAccountType(accountType);
						member.setPassword(s);
						member.setEmail(email1);
						// If the server response carries no store, the store from the previously
						// saved member is kept.
						member.setStore(member.getStore() != null?member.getStore():AccountSharedPreferenceUtil.read().getStore());
						AccountSharedPreferenceUtil.keep(member);
						// The receiver is registered only after the member is saved and just
						// before push initialisation, so the client id broadcast from this login
						// is caught. The receiver is unregistered in the gate.
						context.registerReceiver(receiver, intentFilter);
						App.getInstance().setClientIdSet(false);
						PushManager.getInstance().initialize(context);
						LoginHuanxin.login(context, huanxinLoginListener);
					}
					@Override
					public void resultFailure(String jsonStr) {
						super.resultFailure(jsonStr);
						UserUtil.logout(context, null);
						if (listener != null)
							listener.onFailure(SHHT_LOGIN_FAIL);
					}
					@Override
					public void onFailure(Throwable t, int errorNo, String strMsg) {
						super.onFailure(t, errorNo, strMsg);
						UserUtil.logout(context, null);
						if (listener != null)
							listener.onFailure(SHHT_LOGIN_FAIL);
					}
				};
				TLoginBroker broker = new TLoginBroker(tloginBrokerCallback,
						account, password);
				broker.post();
			} else {
				final String accountType = "PhoneNumber";
				final String s = password;
				SHHTAjaxCallBack tloginMemberCallback = new SHHTAjaxCallBack(context, false)
				{
					@Override
					public void resultSuccess(String jsonStr) {
						W_TLoginMember loginMember = TLoginMember
								.getSuccessResult(jsonStr);
						W_Member member = loginMember.getMember();
						member.setAccountType(accountType);
						member.setPassword(s);
						AccountSharedPreferenceUtil.keep(member);
						context.registerReceiver(receiver, intentFilter);
						App.getInstance().setClientIdSet(false);
						PushManager.getInstance().initialize(context);
						LoginHuanxin.login(context, huanxinLoginListener);
					}
					@Override
					public void resultFailure(String jsonStr) {
						super.resultFailure(jsonStr);
						UserUtil.logout(context, null);
						if (listener != null)
							listener.onFailure(SHHT_LOGIN_FAIL);
					}
					@Override
					public void onFailure(Throwable t, int errorNo, String strMsg) {
						super.onFailure(t, errorNo, strMsg);
						UserUtil.logout(context, null);
						if (listener != null)
							listener.onFailure(SHHT_LOGIN_FAIL);
					}
				};
				
				TLoginMember loginMember = new TLoginMember(
						tloginMemberCallback, account, password);
				loginMember.post();
				
			}
		}
		else
			{
				// Invalid account format: both the failure report and the logout run only when a
				// listener was given.
				Toast.makeText(context, "请填写正确的账号", Toast.LENGTH_SHORT).show();
				if (listener != null)
				{
					listener.onFailure(SHHT_LOGIN_FAIL);
					UserUtil.logout(context, null);
				}
			}
	}
	
	/**
	 * Signs out of Huanxin first when the SDK reports a session, then logs out of the server.
	 * logoutListener gets onLogoutSuccess or onLogoutFailure after any retries.
	 */
	public static void logout(final Context context, final OnLogoutListener logoutListener)
	{
		// Single-element array so the anonymous listener can increment the attempt count it
		// captures.
		final int[] tryturn = {0};
		shhtLogoutListener = new OnLogoutListener() {
			
			@Override
			public void onLogoutSuccess() {
				if (logoutListener != null)
				{
					logoutListener.onLogoutSuccess();
					shhtLogoutListener = null;
				}
			}
			
			@Override
			public void onLogoutFailure() {
				// Without a network, or once the local flag is already cleared, retrying is
				// pointless. The flag is cleared and failure is reported at once.
				if (!NetworkUtil.isNetworkAvailable(context) || !hasLogin())
				{
					UserUtil.saveHasLogin(false);
					shhtLogoutListener = null;
					if (logoutListener != null)
						logoutListener.onLogoutFailure();
				}
				else
				{
					// Counts failed attempts: failures 1 and 2 retry, failure 3 reaches MAXTRIES,
					// so the local login flag is cleared and failure is reported.
					if (++tryturn[0] >= MAXTRIES)
					{
						UserUtil.saveHasLogin(false);
						shhtLogoutListener = null;
						if (logoutListener != null)
							logoutListener.onLogoutFailure();	
					}
					else
						logoutShht(context, shhtLogoutListener);
				}
			}
		};
		if (!ShhtHXSDKHelper.getInstance().isLogined())
			logoutShht(context, shhtLogoutListener);
		else{
			LogoutHuanxin.OnLogoutListener logoutListener2 = new LogoutHuanxin.OnLogoutListener() {
				
				@Override
				public void onSuccess() {
					logoutShht(context, shhtLogoutListener);
				}
				
				@Override
				public void onError() {
					// When the Huanxin logout reports an error, the chat manager logout is called
					// directly, and the server logout proceeds in either case.
					EMChatManager.getInstance().logout();
					logoutShht(context, shhtLogoutListener);
				}
			};
			LogoutHuanxin.logout(context, logoutListener2);
		}
	}
	
	/**
	 * When the local flag already says logged out, success is reported without a request.
	 * Otherwise TuLogout is posted, and its result is reported from onEnd.
	 */
	private static void logoutShht(final Context context, final OnLogoutListener logoutListener)
	{
		if (!hasLogin())
			if (logoutListener != null)
				logoutListener.onLogoutSuccess();
			else;
		else
		{
			SHHTAjaxCallBack callBack = new SHHTAjaxCallBack(context, false)
			{
				private boolean isSuccess = false;
				@Override
				public void resultSuccess(String jsonStr) {
					super.resultSuccess(jsonStr);
					UserUtil.saveHasLogin(false);
					// Only a successful response clears the login flag and marks success; onEnd
					// then chooses the callback, so an error response or a network failure both
					// lead to onLogoutFailure.
					isSuccess = true;
				}
				
				@Override
				public void onEnd() {
					super.onEnd();
					if (logoutListener != null)
						if (isSuccess)
							logoutListener.onLogoutSuccess();
						else 
							logoutListener.onLogoutFailure();
				}
			};
			TuLogout tuLogout = new TuLogout(callBack);
			tuLogout.post();
		}
	}
	
	
}
