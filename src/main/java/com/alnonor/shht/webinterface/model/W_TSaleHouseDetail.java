/*
 * Pairs one W_SaleHouse with a collected flag on top of W_Base.
 */
package com.alnonor.shht.webinterface.model;

public class W_TSaleHouseDetail extends W_Base {
    private W_SaleHouse saleHouse;
    /**
     * Boxed Boolean, null until set; test it with Boolean.TRUE.equals(...) to avoid an unboxing
     * NullPointerException.
     */
    private Boolean isCollected;

    public Boolean getIsCollected() {
        return isCollected;
    }

    public void setIsCollected( Boolean isCollected ) {
        this.isCollected = isCollected;
    }

    public W_SaleHouse getSaleHouse() {
        return this.saleHouse;
    }

    public void setSaleHouse( W_SaleHouse saleHouse ) {
        this.saleHouse = saleHouse;
    }

}
