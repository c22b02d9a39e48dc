/*
 * Adds no fields or methods to W_Base, so it carries only what W_Base carries.
 */
package com.alnonor.shht.webinterface.model;

public class W_BrokerCerAdd extends W_Base {
}
