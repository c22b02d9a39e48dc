/*
 * Subclass of W_RentHouse that adds no members, giving map results their own type name.
 */
package com.alnonor.shht.webinterface.model;

public class W_RentHouseForMap extends W_RentHouse {

}
