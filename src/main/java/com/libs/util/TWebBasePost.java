/*
 * Runnable base for form POST calls: run turns each non-empty entry of parameterMap into a
 * name/value pair and sends them to webInterface as a UTF-8 url-encoded body with 10-second
 * connect and read timeouts. The outcome goes to the handler as a Bundle: a 200 or 201 response
 * stores the body under "jsonResult", while other statuses and any exception store "fail" under
 * "result" with an error text under "info". Start it on a worker thread, for example with
 * ThreadUtil.start, because execute blocks until the server answers or times out.
 */
package com.libs.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public abstract class TWebBasePost implements Runnable {

	/**
	 * Entries with null values or an empty toString are left out of the body; pair order follows
	 * the map's iteration order.
	 */
	protected Map<String, Object> parameterMap = new HashMap<String, Object>();
	private String webInterface;
	protected Bundle data = new Bundle();
	protected Message message = new Message();

	protected Handler handler;

	public TWebBasePost(Context context, Handler handler, String webInterface) {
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

			HttpPost post = new HttpPost(webInterface);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			for (Entry<String, Object> entry : parameterMap.entrySet()) {
				if (entry.getValue() != null) {
					String value = entry.getValue().toString();
					if (value.length() > 0) {
						// Each pair that will be sent is printed to standard output.
						System.out.println(entry.getKey() + "=" + value);
						params.add(new BasicNameValuePair(entry.getKey(), value));
					}
				}
			}

			post.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
			post.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
			post.addHeader("Content-Type",
					"application/x-www-form-urlencoded; charset=utf-8");

			// UrlEncodedFormEntity escapes the pairs, so {name="a b"} is sent as name=a+b.
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

			httpClient = new DefaultHttpClient();
			HttpResponse httpResponse = httpClient.execute(post);

			// Unlike the GET base, 201 Created is also treated as success.
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK
					|| httpResponse.getStatusLine().getStatusCode() == 201) {

				String strResult = EntityUtils.toString(httpResponse
						.getEntity());
				data.putString("jsonResult", strResult);
			} else {
				data.putString("result", "fail");
				data.putString("info", "网络异常");
			}

		} catch (Exception e) {
			e.printStackTrace();
			data.putString("result", "fail");
			data.putString("info", "网络异常");
		} finally {
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		// The reply is sent whether the request succeeded or failed, so handler must be set before
		// run.
		message.setData(data);
		handler.sendMessage(message);
	}

}
