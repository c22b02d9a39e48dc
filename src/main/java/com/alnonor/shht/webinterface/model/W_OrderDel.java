package com.alnonor.shht.webinterface.model;

/**
 * @Describe 订单伪删除
 */
public class W_OrderDel extends W_Base {
}
