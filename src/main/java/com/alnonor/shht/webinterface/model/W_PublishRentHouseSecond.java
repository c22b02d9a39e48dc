package com.alnonor.shht.webinterface.model;

/**
 * 第二步发布租房信息
 * 
 */
public class W_PublishRentHouseSecond extends W_Base {

}
