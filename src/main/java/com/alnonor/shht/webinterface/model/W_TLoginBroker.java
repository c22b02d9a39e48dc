/*
 * Broker login response that adds no members to W_Base.
 */
package com.alnonor.shht.webinterface.model;

public class W_TLoginBroker extends W_Base {
}
