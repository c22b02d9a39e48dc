package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's share request: the message and where it goes.
 */
public class SendMessageToWX {

	public static class Req {
		/** 聊天(好友) */
		public static final int WXSceneSession = 0;
		/** 朋友圈 */
		public static final int WXSceneTimeline = 1;

		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
