/*
 * Base HTTP callback that routes a string response into resultSuccess or resultFailure hooks.
 * onSuccess parses the body as W_Base: a result of "success" goes to resultSuccess, and anything
 * else goes to resultFailure after optional toasts. A session-expired info while locally logged in
 * clears the login flag and logs out of the chat service. onEnd runs in both onSuccess and
 * onFailure, so subclasses put their per-request cleanup there. Toasts depend on isToast, except
 * the re-login toast, which always shows.
 */
package com.alnonor.shht;

import android.content.Context;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.libs.util.NetworkUtil;
import com.alnonor.shht.easemob.utils.LogoutHuanxin;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.webinterface.model.W_Base;

import net.tsz.afinal.http.AjaxCallBack;

import java.lang.reflect.Type;

public abstract class SHHTAjaxCallBack extends AjaxCallBack<String> {

	public static final String SESSION_EXPIRE_HINT_LOGIN="该操作需要您先登录";

	private Context context;

	/**
	 * 是否作弹框
	 */
	private boolean isToast = true;

	public SHHTAjaxCallBack(Context context) {
		this.context = context;
	}

	public SHHTAjaxCallBack(Context context, boolean isToast) {
		this.context = context;
		this.isToast = isToast;
	}

	public boolean isToast() {
		return isToast;
	}

	public void setIsToast(boolean isToast) {
		this.isToast = isToast;
	}

	@Override
	public void onSuccess(String jsonStr) {
		super.onSuccess(jsonStr);
		System.out.println("jsonStr--------" + jsonStr);
		try {
			 // Builds a new parser per response, using the same date format as App.gson.
			 Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
			Type listType = new TypeToken<W_Base>() {
			}.getType();
			W_Base w_Base = gson.fromJson(jsonStr, listType);
			// Gson returns null for an empty body, so an empty response counts as a failure rather
			// than throwing.
			if (w_Base != null && "success".equals(w_Base.getResult())) {
				resultSuccess(jsonStr);
			} else {
				String info = w_Base == null ? null : w_Base.getInfo();
				// 会话失效且本地仍为登录状态时，提示重新登录并退出环信
				if(("sessionInvalid".equals(info)|| (info != null && info.contains(SESSION_EXPIRE_HINT_LOGIN)))&& UserUtil.hasLogin()) {
					Toast.makeText(context, "请重新登录", Toast.LENGTH_SHORT).show();
					UserUtil.saveHasLogin(false);
					logoutHx();
				}
				if (isToast && info != null)
					Toast.makeText(context, info, Toast.LENGTH_LONG).show();

				resultFailure(jsonStr);
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();

			// A body that is not JSON is checked for two marker texts; each match shows its own
			// toast, both can show, and resultFailure still runs.
			if (jsonStr.indexOf("已不存在") >= 0) {
				if (isToast) {
					Toast.makeText(context, "404,访问异常", Toast.LENGTH_LONG).show();
				}
			}
			if (jsonStr.indexOf("内部服务器错误") >= 0) {
				if (isToast) {
					Toast.makeText(context, "500,访问异常", Toast.LENGTH_LONG).show();
				}
			}
			resultFailure(jsonStr);
		} finally {
			// In finally, so onEnd runs after the hook even when parsing fails or the hook throws.
			onEnd();
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		// On transport errors resultFailure is never called and onEnd runs before the toasts, so
		// subclasses must handle that case in onEnd or onFailure.
		onEnd();
		System.out.println("jsonStr-----fail---" + strMsg);
		if (isToast) {
			if (NetworkUtil.isNetworkAvailable(context)) {
				// A message equal to the init_fail string shows that text. Any other error with a
				// network shows the generic message. With no network, only the network-unavailable
				// message shows.
				if (strMsg != null && strMsg.equals(context.getString(R.string.init_fail))) {
					Toast.makeText(context, context.getResources().getString(R.string.init_fail), Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(context, context.getResources().getString(R.string.shht_wrong), Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(context, context.getResources().getString(R.string.network_unavailable), Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * 成功结果
	 */
	public void resultSuccess(String data) {
	}

	/**
	 * 错误结果执行
	 */
	public void resultFailure(String data) {
	}

	/**
	 * 无论 成功失败 都执行
	 */
	public void onEnd() {
	}

	/**
	 * session失效 退出环信
	 */
	public void logoutHx() {
		LogoutHuanxin.OnLogoutListener logoutListener = new LogoutHuanxin.OnLogoutListener() {

			@Override
			public void onSuccess() {
			}

			@Override
			public void onError() {
				// 容错处理，环信退出出错也表示退出成功
				EMChatManager.getInstance().logout();
			}
		};
		// The listener's onError forces a local logout, so session expiry ends the chat login even
		// when the logout call fails.
		LogoutHuanxin.logout(context, logoutListener);
	}
}
