package com.alnonor.shht.alipay;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Test helper (@Config(shadows = AskedPayment.class)): keeps the order info of the last payment the
 * app asked the payment stand-in for, which then answers as it always does.
 */
@Implements(PayTask.class)
public class AskedPayment {

	public static volatile String orderInfo;

	@RealObject
	private PayTask task;

	@Implementation
	protected String pay(String info) {
		orderInfo = info;
		return reflector(Original.class, task).pay(info);
	}

	@ForType(PayTask.class)
	interface Original {
		@Direct
		String pay(String orderInfo);
	}
}
