/*
 * Wraps one W_BrokerCer on top of W_Base through a getter and setter; it is null until set.
 */
package com.alnonor.shht.webinterface.model;

public class W_TuBrokerCerDetail extends W_Base {

    private W_BrokerCer brokerCer;

    public W_BrokerCer getBrokerCer() {
        return this.brokerCer;
    }

    public void setBrokerCer( W_BrokerCer brokerCer ) {
        this.brokerCer = brokerCer;
    }

}
