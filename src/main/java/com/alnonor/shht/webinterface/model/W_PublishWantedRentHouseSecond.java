package com.alnonor.shht.webinterface.model;

/**
 * 发布求租信息
 * 
 */
public class W_PublishWantedRentHouseSecond extends W_Base {

}
