package com.alnonor.shht.webinterface.model;

/**
 * 联系该房东
 * 
 */
public class W_SendMessageToLandlord extends W_Base {

}
