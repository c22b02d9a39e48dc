/*
 * Serializable pair of a display string and a selected flag, used as one entry in the M_Data lists
 * built by the screening models.
 */
package com.alnonor.shht.model.screening;

import java.io.Serializable;

public class M_Data implements Serializable {
	
	public M_Data(String str, boolean isSelector) {
		this.str = str;
		this.isSelector = isSelector;
	}

	private String str;
	private boolean isSelector;
	public String getStr() {
		return str;
	}
	public void setStr(String str) {
		this.str = str;
	}
	public boolean isSelector() {
		return isSelector;
	}
	public void setSelector(boolean isSelector) {
		this.isSelector = isSelector;
	}
	
}
