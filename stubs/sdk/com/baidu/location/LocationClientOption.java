// Stand-in for the Baidu location SDK's LocationClientOption: how often a LocationClient reports and whether with an address.
package com.baidu.location;

public class LocationClientOption {

	int scanSpan;
	boolean isNeedAddress;

	/** The stand-in has one way of locating. */
	public void setLocationMode(LocationMode mode) {
	}

	/** The stand-in reports its coordinates as they are set. */
	public void setCoorType(String coorType) {
	}

	/** Milliseconds between fixes; below 1000 there is one fix per start. */
	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setIsNeedAddress(boolean isNeedAddress) {
		this.isNeedAddress = isNeedAddress;
	}

	public enum LocationMode {
		Hight_Accuracy
	}
}
