/*
 * Broadcast receiver for incoming calls that, only while the chat helper reports a logged-in
 * session, reads the caller's "from" and "type" extras and writes a debug log line; when not
 * logged in the broadcast is ignored.
 */
package com.alnonor.shht.easemob.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.util.EMLog;
import com.alnonor.shht.easemob.ShhtHXSDKHelper;

/**
 * 电话广播接收者
 * 
 */
public class CallReceiver extends BroadcastReceiver{
	
	@Override
	public void onReceive(Context context, Intent intent) {
		//拨打方username
		if(ShhtHXSDKHelper.getInstance().isLogined()){
			String from = intent.getStringExtra("from");
			//type = 0 :普通电话， type = 1：视频电话
			String type = intent.getStringExtra("type");
			EMLog.d("CallReceiver", "app received a incoming call");
		}
	}
	
	
}
