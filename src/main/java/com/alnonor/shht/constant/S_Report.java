/*
 * Fixed integer codes for six listing kinds: renting a house, office or shop is 0 to 2, and
 * selling them is 3 to 5.
 */
package com.alnonor.shht.constant;

public class S_Report {

	/**
	 * 租房
	 */
	public final static int RENTHOUSE = 0;
	/**
	 *租写字楼
	 */
	public final static int RENTOFFICE = 1;
	/**
	 * 租商铺
	 */
	public final static int RENTSHOP = 2;
	/**
	 * 售房
	 */
	public final static int SALEHOUSE = 3;
	/**
	 * 售写字楼
	 */
	public final static int SALEOFFICE = 4;
	/**
	 * 售商铺
	 */
	public final static int SALESHOP = 5;

}
