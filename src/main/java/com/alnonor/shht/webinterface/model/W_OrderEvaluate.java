package com.alnonor.shht.webinterface.model;

/**
 * @Describe 订单评价
 */
public class W_OrderEvaluate extends W_Base {
}
