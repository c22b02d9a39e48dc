/*
 * Reply bean extending W_Base that pairs one fatherAreaRegion with a sonAreaRegionList, both made
 * of W_Base_Zone. The two fields are set independently, so either may be null while the other is
 * filled.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_AreaRegionSonList extends W_Base {
	private List<W_Base_Zone> sonAreaRegionList;
	private W_Base_Zone fatherAreaRegion;

	public List<W_Base_Zone> getSonAreaRegionList() {
		return sonAreaRegionList;
	}

	public void setSonAreaRegionList(List<W_Base_Zone> sonAreaRegionList) {
		this.sonAreaRegionList = sonAreaRegionList;
	}

	public W_Base_Zone getFatherAreaRegion() {
		return fatherAreaRegion;
	}

	public void setFatherAreaRegion(W_Base_Zone fatherAreaRegion) {
		this.fatherAreaRegion = fatherAreaRegion;
	}
}
