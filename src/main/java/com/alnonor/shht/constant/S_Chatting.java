/*
 * Names one broadcast action and its extras for reporting that an account went online or offline,
 * plus a chat id attribute.
 */
package com.alnonor.shht.constant;

public class S_Chatting {

	// 当前账号改变的时候
	public static final String ONLINE_CHANGE_ACTION = "action1";

	public static final String ATTR_CHANGE = "operate";

	public static final String ATTR_HXID = "huanxinId";

	public static final String CHANGE_ONLINE = "login";

	public static final String CHANGE_OFFLINE = "logout";
}
