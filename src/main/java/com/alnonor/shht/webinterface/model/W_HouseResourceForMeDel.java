package com.alnonor.shht.webinterface.model;

/**
 * @Describe 用户-房源资源伪删除
 */
public class W_HouseResourceForMeDel extends W_Base {
}
