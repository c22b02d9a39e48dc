/*
 * The byte overload decodes the reply as UTF-8. A JSONException thrown by the subclass's own
 * onSuccess(JSONObject) also lands in onFailure, since that call sits inside the same try.
 */
package com.libs.qiniu.auth;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把上传服务器回复的字节解析成JSONObject再交给onSuccess(JSONObject)；不是JSON时按失败处理
 */
public abstract class JSONObjectRet extends CallRet {

	public abstract void onSuccess(JSONObject resp);

	@Override
	public void onSuccess(byte[] data) {
		try {
			onSuccess(new JSONObject(new String(data, "UTF-8")));
		} catch (JSONException e) {
			onFailure(e);
		} catch (java.io.UnsupportedEncodingException e) {
			onFailure(e);
		}
	}
}
