package com.alnonor.shht.webinterface.model;

/**
 * @Describe 设置设备clientid
 */
public class W_MemberSetClientId extends W_Base {
}
