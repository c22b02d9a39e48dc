/*
 * Pairs one W_RentHouse with a collected flag on top of W_Base.
 */
package com.alnonor.shht.webinterface.model;

public class W_TRentHouseDetail extends W_Base {
    private W_RentHouse rentHouse;
    /**
     * Boxed Boolean, null until set, so if (getIsCollected()) throws on an unset value.
     */
    private Boolean isCollected;

    public Boolean getIsCollected() {
        return this.isCollected;
    }

    public void setIsCollected( Boolean isCollected ) {
        this.isCollected = isCollected;
    }

    public W_RentHouse getRentHouse() {
        return this.rentHouse;
    }

    public void setRentHouse( W_RentHouse rentHouse ) {
        this.rentHouse = rentHouse;
    }

}
