/*
 * Share platform identifiers for social networks, messaging and copying a link.
 */
package com.alnonor.shht.constant;

public class S_Platforms {

	public static final String SinaWeibo = "SinaWeibo";
	/**
	 * TencentWeibo and QQ hold the same string QQ, so the value alone cannot tell them apart.
	 */
	public static final String TencentWeibo = "QQ";

	/**
	 * 短信、彩信
	 */
	public static final String Message = "Message";

	/**
	 * QQ好友
	 */
	public static final String QQ = "QQ";
	/**
	 * 微信
	 */
	public static final String Weixin = "Wechat";
	/**
	 * QQ空间
	 */
	public static final String QZone = "QZone";
	/**
	 * 微信朋友圈
	 */
	public static final String Weixin_friend = "WechatMoments";

	public static final String CopyLink = "CopyLink";
}
