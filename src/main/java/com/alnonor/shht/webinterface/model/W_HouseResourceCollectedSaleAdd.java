/*
 * Adds no fields to W_Base, so the reply carries only result and info.
 */
package com.alnonor.shht.webinterface.model;

public class W_HouseResourceCollectedSaleAdd extends W_Base {
}
