/*
 * Rent-house response for the map that, unlike W_TRentHouseList, adds no members.
 */
package com.alnonor.shht.webinterface.model;

public class W_TRentHouseListForMap extends W_Base {
}
