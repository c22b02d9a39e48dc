/*
 * App-wide defaults: the starting city and map position, timing values, placeholder images,
 * sentinel ids, a hotline number and feature switches.
 */
package com.alnonor.shht.constant;

import com.alnonor.shht.R;

public class S_AppDefault {

	// /////////////////////default data/////////////////////////////
	public static final String DEFAULT_CITY = "苏州市";
	/**
	 * -1 marks no valid city, and INVALID_USER_ID uses the same sentinel for users.
	 */
	public static final long INVALID_CITY_ID = -1;
	/**
	 * Both timings are written as a count times 1000, giving 2000 for the splash and 5000 between
	 * ad changes.
	 */
	public static final int SPLASH_TIME = 2 * 1000;
	public static final int AD_LOOP_INTERVAL = 5 * 1000;
	public static final double DEFAULT_LONGITUDE = 120.4341;
	public static final double DEFAULT_LATITUDE = 31.1553;
	// 聊天历史列表显示的房源信息图片默认显示
	public static final int DEFAULT_HOUSE_PICTURE_RES = R.drawable.ico_house_default;
	/**
	 * Resource ids from R, fixed when the app is built. DEFAULT_AD_CNT gives how many ad slots the
	 * defaults cover.
	 */
	public static final int DEFAULT_AD_PICTURE = R.drawable.pic_home_banner;
	public static final int DEFAULT_AD_CNT = 5;
	public static final int INVALID_USER_ID = -1;
	public static final String HOTLINE = "4001234567";

	// /////////////////////switch/////////////////////
	public static final boolean ISRELEASE = true;
	public static final boolean IS_AGREE_AGREEMENTS = false;
	public static final boolean IS_REMEMBER_PASSWORD = false;
	// 是否查找网络聊天历史
	public static final boolean IS_GET_CHATWITH_FROMWEB_ALWAYS = false;
	public static final boolean IS_SHOW_AD_NO_NET = true;
	// 在后台时显示聊天消息通知
	public static final boolean IS_SHOW_IMNOTI_INBACKGROUND = true;

}
