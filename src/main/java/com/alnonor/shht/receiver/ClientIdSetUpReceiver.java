/*
 * Reads an int result from the Bundle extra stored under BRD_DATA and calls the registered
 * OnResultListener's onSuccess or onFailure to match it.
 */
package com.alnonor.shht.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 接收端操作广播接收器
 */
public class ClientIdSetUpReceiver extends BroadcastReceiver {
	public static final String ACTION_CLIENTID_SETUP= "com.alnonor.shht.action_clientId_setup";
	
	public static final String BRD_DATA = "com.alnonor.shht.broadcast_clinetid_data";
	   /** 结果数据键 */
    public static final String RESULT = "com.alnonor.shht.clientid.result";
    
    /** 成功 */
    public static final int SUCCESS = 0;
    /** 失败 */
    public static final int FAILURE = 1;
    
    
	/**
	 * Optional; while it is null, broadcasts are received and then dropped with no callback.
	 */
	private OnResultListener listener = null;
    
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getBundleExtra(BRD_DATA);
		// Starts as FAILURE, so a missing bundle or missing RESULT key counts as failure; only an
		// explicit SUCCESS (0) reaches onSuccess.
		int result = FAILURE;
        if (null != bundle) {
            result = bundle.getInt(RESULT, FAILURE);
        }
        if (SUCCESS == result) {
	        if(null != listener){
	        	listener.onSuccess();
	        }
        }else{
        	if(null != listener){
        		listener.onFailure();
        	}
        }
	}
	
	/**
	 * 监听器
	 */
	public interface OnResultListener{
		public void onSuccess();
		public void onFailure();
	}
	
	/**
	 * Replaces any earlier listener; passing null stops the callbacks.
	 */
	public void setListener(OnResultListener listener){
		this.listener = listener;
	}
}
