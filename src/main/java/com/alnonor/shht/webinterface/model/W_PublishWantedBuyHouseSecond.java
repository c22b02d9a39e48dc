package com.alnonor.shht.webinterface.model;

/**
 * 第二步发布求购信息
 * 
 */
public class W_PublishWantedBuyHouseSecond extends W_Base {

}
