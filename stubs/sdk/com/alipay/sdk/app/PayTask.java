package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay payment SDK's PayTask: no payment can be made here, so pay() answers
 * that the payment failed (resultStatus 4000), in the SDK's result format. Only test code sets
 * {@link #paid} to get the answer of a completed payment (9000).
 */
public class PayTask {
	/** Set by tests only. */
	public static boolean paid = false;

	public PayTask(Activity activity) {
	}

	/**
	 * Blocks like the SDK does, so it is called off the main thread.
	 */
	public String pay(String orderInfo) {
		return paid ? "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}"
				: "resultStatus={4000};memo={订单支付失败};result={}";
	}
}
