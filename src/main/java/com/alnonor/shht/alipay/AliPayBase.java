/*
 * Builds the order string sent to Alipay. It then turns the result string that Alipay returns into
 * one of three callbacks, chosen by the resultStatus code.
 */
package com.alnonor.shht.alipay;

/**
 * 支付宝支付的订单信息与结果解析：resultStatus 9000为支付成功，8000为支付结果确认中，其余为失败
 */
public class AliPayBase {
	public static final String RESULT_SUCCESS = "9000";
	public static final String RESULT_SUBMIT = "8000";

	/**
	 * 订单信息：商户订单号(按时间生成)、商品名称、详情和金额(元)
	 */
	protected static String getOrderInfo(String subject, String body, String price) {
		// The order number is the current time in milliseconds; the other values go between quotes
		// as given.
		return "out_trade_no=\"" + System.currentTimeMillis() + "\"&subject=\"" + subject + "\"&body=\"" + body
				+ "\"&total_fee=\"" + price + "\"";
	}

	/**
	 * 按支付结果中的resultStatus通知回调
	 */
	protected static void callBack(String result, AliPayCallback callback) {
		String status = "";
		for (String part : result.split(";")) {
			if (part.startsWith("resultStatus={")) {
				// Takes the text between "resultStatus={" and the last "}" of that part, so
				// "resultStatus={9000}" gives 9000.
				status = part.substring("resultStatus={".length(), part.lastIndexOf("}"));
			}
		}
		if (RESULT_SUCCESS.equals(status)) {
			callback.resultSuccess();
		} else if (RESULT_SUBMIT.equals(status)) {
			callback.resultSubmit();
		} else {
			// Any other code, or no resultStatus part at all, counts as a failure.
			callback.resultFailure();
		}
	}

	public interface AliPayCallback {
		/** 支付成功 */
		public void resultSuccess();

		/** 已提交，支付结果确认中 */
		public void resultSubmit();

		/** 支付失败或取消 */
		public void resultFailure();
	}
}
