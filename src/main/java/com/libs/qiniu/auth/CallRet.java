/*
 * Callback contract for an upload: subclasses get the response bytes on success or the exception
 * on failure.
 */
package com.libs.qiniu.auth;

public abstract class CallRet {
	public abstract void onSuccess(byte[] data);
	
	public void onSuccess() {
		
	}
	
	public abstract void onFailure(Exception ex);
}
