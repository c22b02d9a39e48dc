/*
 * Reply model that adds no fields, so only what W_Base holds is read from the JSON.
 */
package com.alnonor.shht.webinterface.model;

public class W_HouseContactAdd extends W_Base {
	
}
