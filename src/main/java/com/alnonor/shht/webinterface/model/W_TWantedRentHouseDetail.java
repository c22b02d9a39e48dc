/*
 * Wraps one W_WantedRentHouseDetail on top of W_Base.
 */
package com.alnonor.shht.webinterface.model;

/**
 * 求租房子详情
 */
public class W_TWantedRentHouseDetail extends W_Base {
    private W_WantedRentHouseDetail wantedRentHouse;

    /**
     * The accessors are named after the type rather than the field wantedRentHouse; both work on
     * that one field.
     */
    public W_WantedRentHouseDetail getW_WantedRentHouseDetail() {
        return this.wantedRentHouse;
    }

    public void setW_WantedRentHouseDetail( W_WantedRentHouseDetail w_WantedRentHouseDetail ) {
        this.wantedRentHouse = w_WantedRentHouseDetail;
    }

}
