/*
 * Response wrapper on top of W_Base that returns one W_OrderRegistration. It has the same shape as
 * the add request and differs only by type.
 */
package com.alnonor.shht.webinterface.model;

public class W_OrderRegistrationDetail extends W_Base {

    private W_OrderRegistration orderRegistration;

    public W_OrderRegistration getOrderRegistration() {
        return orderRegistration;
    }

    public void setOrderRegistration(W_OrderRegistration orderRegistration) {
        this.orderRegistration = orderRegistration;
    }
}
