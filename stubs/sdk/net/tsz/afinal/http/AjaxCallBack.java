// Stand-in for afinal's AjaxCallBack: the callbacks of a FinalHttp request, all run on the main thread.
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

	/** count is the whole length in bytes, current what has arrived so far. */
	public void onLoading(long count, long current) {
	}

	public void onSuccess(T t) {
	}

	/** errorNo is the HTTP status, or 0 when no answer came; strMsg the answer's body or the error's message. */
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
