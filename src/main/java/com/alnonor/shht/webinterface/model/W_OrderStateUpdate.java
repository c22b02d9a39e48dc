package com.alnonor.shht.webinterface.model;

/**
 * @Describe 订单状态修改
 */
public class W_OrderStateUpdate extends W_Base {
}
