/*
 * Receives push-service broadcasts and branches on the integer "action" extra. For a payload
 * message it parses the JSON into M_Push with App.gson, sets the push cache flag, posts a system
 * notification and broadcasts ACTION_NEW_MSG. For a client id message it uploads the id through
 * TuMemberSetClientId unless App already records it as set. It reports the outcome by broadcasting
 * ACTION_CLINETID with a result code in a bundle under BRD_DATA. It depends on App.onCreate having
 * created gson and m_PushCache.
 */
package com.alnonor.shht;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.easemob.util.EasyUtils;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.activity.Activity_Home;
import com.alnonor.shht.model.M_Push;
import com.alnonor.shht.webinterface.TuMemberSetClientId;

import java.lang.reflect.Type;

public class GeXinPushReceiver extends BroadcastReceiver {

	/**
	 * Used as both the notify id and the PendingIntent request code, so each new push replaces the
	 * previous notification and FLAG_UPDATE_CURRENT reuses one PendingIntent.
	 */
	private static int notificationId = 200;

	public static final String BRD_DATA = "com.alnonor.shht.broadcast_clinetid_data";
	public static final String ACTION_CLINETID = "com.alnonor.shht.action_clientId_setup";
	public static final String ACTION_NEW_MSG = "action_msg_all";

	@Override
	public void onReceive(final Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		switch (bundle.getInt("action")) {
		case 10001:
			// 透传消息
			byte[] payload = bundle.getByteArray("payload");
			String taskId = bundle.getString("taskid");
			String messageId = bundle.getString("messageid");

			if (payload != null) {
				// Decodes the bytes with the platform default charset.
				String jsonString = new String(payload);
				Type listType = new TypeToken<M_Push>() {
				}.getType();
				M_Push m_Push = App.gson.fromJson(jsonString, listType);

				// Set before noticeAction, so the cache flag and the ACTION_NEW_MSG broadcast
				// happen even when push notifications are turned off in settings.
				App.m_PushCache.setNum(true);

				noticeAction(context, m_Push);

				sendBroadcast(context, ACTION_NEW_MSG, null);
			}
			break;
		case 10002:
			// 获取ClientID(CID)，并上传到服务器
			if (App.getInstance().isClientIdSet()) {
				Log.d("hello", "isCieltId set: true");
				break;
			}
			Log.d("hello", "isCieltId set: false");
			String cid = bundle.getString("clientid");
			// Toasts are turned off because this runs from a receiver, not a screen.
			TuMemberSetClientId tuClientId = new TuMemberSetClientId(new SHHTAjaxCallBack(context, false) {

				// Set only by resultSuccess, which SHHTAjaxCallBack.onSuccess calls before onEnd.
				// A server failure, an unparsable body or a network error leaves it false.
				boolean isSucess = false;

				@Override
				public void resultSuccess(String jsonStr) {
					super.resultSuccess(jsonStr);
					isSucess = true;
					App.getInstance().setClientIdSet(true);
				}

				@Override
				public void onEnd() {
					super.onEnd();
					Bundle bundle = new Bundle();
					if (isSucess) {
						// 0 means uploaded and 1 means any failure, read by listeners of
						// ACTION_CLINETID from the BRD_DATA bundle.
						bundle.putInt("com.alnonor.shht.clientid.result", 0);
					} else {
						bundle.putInt("com.alnonor.shht.clientid.result", 1);
					}
					sendBroadcast(context, ACTION_CLINETID, bundle);
				}

			}, cid);
			tuClientId.post();

			break;
		default:
			break;
		}
	}

	/**
	 * 创建包含数据的广播
	 * 
	 * @param context
	 * @param action
	 * @param data
	 */
	private void sendBroadcast(Context context, String action, Bundle data) {
		Intent i = new Intent();
		i.setAction(action);
		// With null data the intent carries no BRD_DATA extra, as for ACTION_NEW_MSG.
		if (data != null) {
			i.putExtra(BRD_DATA, data);
		}
		context.sendBroadcast(i);
	}

	/**
	 * 创建通知到系统通知栏
	 * 
	 * @param context
	 * @param m_Push
	 */
	public void noticeAction(Context context, M_Push m_Push) {
		// 设置中关闭了推送通知
		if (!App.getInstance().isModeShhtNoti()) {
			return;
		}
		Notification myNoti = new Notification();
		myNoti.icon = R.drawable.icon;
		myNoti.tickerText = m_Push.getTitle();

		Intent i = new Intent(context, Activity_Home.class);

		PendingIntent intent1 = PendingIntent.getActivity(context, notificationId, i, PendingIntent.FLAG_UPDATE_CURRENT);

		// The title and content come from the parsed push, and tapping the notification opens
		// Activity_Home.
		myNoti.setLatestEventInfo(context, m_Push.getTitle(), m_Push.getContent(), intent1);
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// 当前运行状态为后台
		if (!EasyUtils.isAppRunningForeground(context)) {
			notificationManager.notify(notificationId, myNoti);
		} else {
			// 当前运行状态为前台
			notificationManager.notify(notificationId, myNoti);
		}
	}
}
