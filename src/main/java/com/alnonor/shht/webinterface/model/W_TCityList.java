/*
 * Response that holds the city list, with a getter but no setter.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_TCityList extends W_Base {

	private List<W_City> cityList;

	public List<W_City> getCityList() {
		return cityList;
	}
}
