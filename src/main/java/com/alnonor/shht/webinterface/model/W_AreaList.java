/*
 * Reply bean extending W_Base that carries its entries as a list of W_Zone in resultList, which
 * stays null until set.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_AreaList extends W_Base {
	private List<W_Zone> resultList;

	public List<W_Zone> getResultList() {
		return resultList;
	}

	public void setResultList(List<W_Zone> resultList) {
		this.resultList = resultList;
	}
}
