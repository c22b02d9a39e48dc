package com.alnonor.shht.webinterface.model;

/**
 * 售房-地图 - 售房信息
 * 
 */
public class W_SaleHouseForMap extends W_SaleHouse {

}
