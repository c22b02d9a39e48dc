/*
 * Wraps one W_WantedBuyHouseDetail, the flat detail model, on top of W_Base with a single getter
 * and setter.
 */
package com.alnonor.shht.webinterface.model;

/**
 * 求购房子详情
 */
public class W_TWantedBuyHouseDetail extends W_Base {
    private W_WantedBuyHouseDetail wantedBuyHouse;

    public W_WantedBuyHouseDetail getWantedBuyHouse() {
        return this.wantedBuyHouse;
    }

    public void setWantedBuyHouse( W_WantedBuyHouseDetail wantedBuyHouse ) {
        this.wantedBuyHouse = wantedBuyHouse;
    }

}
