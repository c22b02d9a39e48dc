/*
 * Runnable base for HTTP GET calls: run appends the non-empty entries of parameterMap to
 * webInterface as URL-encoded key=value pairs, sends the request with 10-second connect and read
 * timeouts, and hands a Bundle to the handler, which receives it on its own looper thread. A 200
 * response puts the body under "jsonResult"; any other status or any exception puts "fail" under
 * "result" and an error text under "info". Start it on a worker thread, for example through
 * ThreadUtil.start, since execute blocks.
 */
package com.libs.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

public abstract class TWebBaseGet implements Runnable {

	/**
	 * Callers fill this before run; null values and values whose toString is empty are skipped.
	 */
	protected Map<String, Object> parameterMap = new HashMap<String, Object>();
	private String webInterface;
	protected Bundle data = new Bundle();
	protected Message message = new Message();

	protected Handler handler;

	public TWebBaseGet(Context context, Handler handler, String webInterface) {
		this.handler = handler;
		this.webInterface = webInterface;
	}

	public Map<String, Object> getParameterMap() {
		return parameterMap;
	}

	public void setParameterMap(Map<String, Object> parameterMap) {
		this.parameterMap = parameterMap;
	}

	@Override
	public void run() {
		DefaultHttpClient httpClient = null;
		try {
			// i counts the pairs already appended, so "&" goes only between pairs and nothing
			// precedes the first one; the base URL therefore has to end with "?" or "&" already,
			// e.g. base ending in "?" plus {a=1, b="x y"} gives "?a=1&b=x+y", in HashMap order.
			int i = 0;

			for (Entry<String, Object> entry : parameterMap.entrySet()) {
				if (entry.getValue() != null) {
					String value = entry.getValue().toString();
					if (value.length() > 0) {
						if (i != 0) {
							webInterface = webInterface + "&";
						}
						webInterface = webInterface
								+ URLEncoder.encode(entry.getKey(), "UTF-8")
								+ "="
								+ URLEncoder.encode(value, "UTF-8");
						i++;
					}
				}
			}
			System.out.println(webInterface);

			HttpGet get = new HttpGet(webInterface);
			get.getParams()
					.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,
							10000);
			get.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
			get.addHeader("Content-Type",
					"application/x-www-form-urlencoded; charset=utf-8");

			httpClient = new DefaultHttpClient();
			HttpResponse httpResponse = httpClient.execute(get);

			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				System.out.println("1");
				String strResult = EntityUtils.toString(httpResponse
						.getEntity());
				data.putString("jsonResult", strResult);

			} else {

				data.putString("result", "fail");
				data.putString("info", "网络异常");
				System.out.println("2");
			}

		} catch (Exception e) {
			e.printStackTrace();
			data.putString("result", "fail");
			data.putString("info", "网络异常");
		} finally {
			if (httpClient != null) {
				// Shutting down the connection manager releases this one-shot client's connections
				// on both the success and the failure path.
				httpClient.getConnectionManager().shutdown();
			}
		}
		// The message is sent after success and failure alike, so a caller can tell the two apart
		// by checking "jsonResult" against "result".
		message.setData(data);
		handler.sendMessage(message);

	}
}
