/*
 * Response model that extends W_Base with a list of W_Base_Zone entries, stored and returned as
 * the same reference.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_ProvinceList extends W_Base {
	private List<W_Base_Zone> provinceList;

	public List<W_Base_Zone> getProvinceList() {
		return provinceList;
	}

	public void setProvinceList(List<W_Base_Zone> provinceList) {
		this.provinceList = provinceList;
	}
}
