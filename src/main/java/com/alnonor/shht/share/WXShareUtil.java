/*
 * Shares a web page link to WeChat with a title, a description and an optional thumbnail. share
 * registers the app with the SDK on the caller's thread, then starts a new thread that fetches and
 * shrinks the image through getThumb, builds the webpage message and sends it. The image download
 * is network I/O, so all message building and sendReq run on that worker thread.
 */
package com.alnonor.shht.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 分享网页到微信好友("Wechat")或朋友圈("WechatMoments")；缩略图在后台线程下载
 */
public class WXShareUtil {
	/** 本应用在微信开放平台的AppID */
	private static final String APP_ID = "wx_app_id";
	/**
	 * Thumbnail edge in pixels. Both width and height are forced to this value, so a 400x200
	 * picture becomes a stretched 100x100.
	 */
	private static final int THUMB_SIZE = 100;

	public static void share(Context context, final String platform, final String title, final String content,
			final String imageUrl, final String url) {
		final IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID);
		api.registerApp(APP_ID);
		new Thread() {
			@Override
			public void run() {
				WXWebpageObject webpage = new WXWebpageObject();
				webpage.webpageUrl = url;
				WXMediaMessage msg = new WXMediaMessage(webpage);
				msg.title = title;
				msg.description = content;
				msg.thumbData = getThumb(imageUrl);
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				// Tags the request as "webpage" followed by the current time in milliseconds.
				req.transaction = "webpage" + System.currentTimeMillis();
				req.message = msg;
				// Only the exact string "WechatMoments" selects the timeline scene. "Wechat", null
				// or any other value sends to a single chat.
				req.scene = "WechatMoments".equals(platform) ? SendMessageToWX.Req.WXSceneTimeline
						: SendMessageToWX.Req.WXSceneSession;
				api.sendReq(req);
			}
		}.start();
	}

	/**
	 * 缩略图的JPEG数据，取不到图片时为null(分享不带缩略图)
	 */
	private static byte[] getThumb(String imageUrl) {
		try {
			InputStream in = new URL(imageUrl).openStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
			return out.toByteArray();
		} catch (Exception e) {
			// A bad or null URL, a network error, or an image that cannot be decoded or scaled all
			// end here, and the message is sent without a thumbnail.
			return null;
		}
	}
}
