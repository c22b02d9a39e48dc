// Stand-in for EaseMob's EMCallBack: the answer to an asynchronous chat call, given off the main thread.
package com.easemob;

public interface EMCallBack {
	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
