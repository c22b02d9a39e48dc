/*
 * Runs an Alipay payment. The order string is built on the calling thread, PayTask.pay blocks on a
 * new thread, and the result is posted to the main looper so the callback runs on the UI thread.
 */
package com.alnonor.shht.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

/**
 * 调起支付宝支付：支付在后台线程进行，结果在主线程回调
 */
public class AliPayUtil extends AliPayBase {

	/**
	 * @param context 发起支付的Activity
	 * @param price 金额(元)
	 */
	public static void payCommit(final Context context, String subject, String body, String price,
			final AliPayCallback callback) {
		final String orderInfo = getOrderInfo(subject, body, price);
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				// The context must be an Activity, because PayTask is constructed with one; any
				// other Context fails this cast.
				final String result = new PayTask((Activity) context).pay(orderInfo);
				handler.post(new Runnable() {
					public void run() {
						callBack(result, callback);
					}
				});
			}
		}.start();
	}
}
