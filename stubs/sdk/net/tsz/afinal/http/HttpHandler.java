// Stand-in for afinal's HttpHandler: the handle of a running download, which stop() cancels.
package net.tsz.afinal.http;

public class HttpHandler<T> {

	private volatile boolean stopped;

	/** Ends the download; its callback hears nothing more. */
	public void stop() {
		stopped = true;
	}

	public boolean isStopped() {
		return stopped;
	}
}
