package com.alnonor.shht.webinterface.model;

/**
 * 第二步发布售房信息
 * 
 */
public class W_PublishSaleHouseSecond extends W_Base {

}
