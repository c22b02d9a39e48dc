/*
 * Payment constants: property kinds, order types, fixed prices, order and evaluation states, and
 * payment mode codes, each paired with a display name.
 */
package com.alnonor.shht.constant;

public class S_Pay {

	/**
	 * Property kinds are stored as display text, not codes.
	 */
	public static final String PROPERTY_VILLA="别墅";
	public static final String PROPERTY_HOUSE="成套住宅";
	public static final String PROPERTY_NOT_RESIDE="非居住";
	
	/**
	 * The two order kinds. The prices below are fixed amounts except
	 * PRICE_VALUATION_RECONNAISSANCE, whose -1 marks an amount not set in advance. The order
	 * states run 0 unpaid, 1 paid, 2 canceled, 3 refunding and 4 refunded.
	 */
	public static final String TYPE_VALUATION="valuation";
	public static final String TYPE_REGISTRATION="registration";
	//评估费标准价
	public static final double PRICE_VALUATION_HOUSE = 1000;
	//实勘评估价格 不固定
	public static final double PRICE_VALUATION_RECONNAISSANCE = -1;
	//过户不贷款
	public static final double PRICE_TRANSFER_WITHOUT_LOAN=700;
	//过户贷款
	public static final double PRICE_TRANSFER_WITH_LOAN=1000;
	
	//已付款
	public static final int STATE_PAID=1;
	//未付款
	public static final int STATE_UNPAID=0;
	//取消
	public static final int STATE_CANCELED=2;
	
	//退款中
	public static final int STATE_REFUNDING=3;
	//已退款
	public static final int STATE_REFUNDED=4;
	
	//签约费用
	public static final double PRICE_SIGN_ONLINE=300;
	
	//已评估
	public static final int EVALUATIONED=1;
	//未评估
	public static final int UN_EVALUATION=0;
	
	//支付方式：
	//线上支付
	public static final String PAYMODE_UNIONPAY="online";
	//线上支付
	public static final String PAYMODE_ALIPAY="ali";
	//线下支付
	public static final String PAYMODE_OFFLINE="offline";
	
	//支付方式的名称:
	public static final String PAYMODE_UNIONPAY_NAME="银联";
	//线上支付
	public static final String PAYMODE_ALIPAY_NAME="支付宝";
	//线下支付
	public static final String PAYMODE_OFFLINE_NAME="线下支付";
	
}
