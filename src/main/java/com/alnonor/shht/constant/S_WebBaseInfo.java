/*
 * Shared constants for reaching the server and for local storage. Both server roots come from the
 * "shht.host" system property, with the same fallback. The storage paths are built from external
 * storage when the class loads.
 */
package com.alnonor.shht.constant;

import android.os.Environment;

public class S_WebBaseInfo {
	/**
	 * 服务器地址
	 */
	public static final String sourceWebRoot=System.getProperty("shht.host", "http://www.shht.example/"); 
	/**
	 * Reads the same property and fallback as sourceWebRoot, so the two always hold equal strings.
	 */
	public static final String webRoot = System.getProperty("shht.host", "http://www.shht.example/"); 
	
	/**
	 * 本地存储图片的根目录
	 */
	public static final String localImageRoot=Environment.getExternalStorageDirectory()+"/shht/";
	
	public static final String skey="YOUR_SKEY";
	
	public static final String temp=Environment.getExternalStorageDirectory()+"/shhtTemp.jpeg";
	
	/**
	 * Computed once from webRoot when the class loads; it does not follow later changes to the
	 * property.
	 */
	public static final int webRootLength=webRoot.length();
}
