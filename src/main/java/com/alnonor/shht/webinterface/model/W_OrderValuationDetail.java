/*
 * Response wrapper on top of W_Base that holds one W_OrderValuation, with the same field and
 * accessors as the add request.
 */
package com.alnonor.shht.webinterface.model;

public class W_OrderValuationDetail extends W_Base {

    private W_OrderValuation orderValuation;

    public W_OrderValuation getOrderValuation() {
        return orderValuation;
    }

    public void setOrderValuation(W_OrderValuation orderValuation) {
        this.orderValuation = orderValuation;
    }
}
