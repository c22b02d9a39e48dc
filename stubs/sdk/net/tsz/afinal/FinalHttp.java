// Stand-in for afinal's FinalHttp: form POST and file download over HttpURLConnection, off the main thread, callbacks on it.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;
import net.tsz.afinal.http.HttpHandler;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ClientConnectionRequest;
import org.apache.http.conn.ManagedClientConnection;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class FinalHttp {

	/** One cookie store for all instances, so the session a server sets at login goes with every later call. */
	private static final CookieManager COOKIES = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "FinalHttp");
		t.setDaemon(true);
		return t;
	});

	private final Handler main = new Handler(Looper.getMainLooper());
	private final List<HttpURLConnection> open = new ArrayList<HttpURLConnection>();
	private volatile boolean shut;
	private HttpClient httpClient;

	/** Posts params as a UTF-8 form; the callback (if any) hears onSuccess(body) or onFailure. */
	@SuppressWarnings("unchecked")
	public <T> void post(final String url, final AjaxParams params, final AjaxCallBack<T> callBack) {
		if (callBack == null) {
			post(url, params, new AjaxCallBack<T>() {
			});
			return;
		}
		EXECUTOR.execute(() -> {
			HttpURLConnection conn = null;
			try {
				conn = open(url);
				byte[] body = (params == null ? "" : params.toString()).getBytes("UTF-8");
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				conn.setFixedLengthStreamingMode(body.length);
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
				final int status = answer(url, conn);
				final String text = read(status < 400 ? conn.getInputStream() : conn.getErrorStream());
				if (status / 100 == 2) {
					deliver(null, () -> callBack.onSuccess((T) text));
				} else {
					deliver(null, () -> callBack.onFailure(new IOException("HTTP " + status), status, text));
				}
			} catch (IOException e) {
				deliver(null, () -> callBack.onFailure(e, 0, e.getMessage()));
			} finally {
				close(conn);
			}
		});
	}

	/** Writes url's body to target (with isResume, going on from what target holds), reporting onLoading. */
	public HttpHandler<File> download(final String url, final String target, final boolean isResume, final AjaxCallBack<File> callBack) {
		final HttpHandler<File> handler = new HttpHandler<File>();
		final File file = new File(target);
		EXECUTOR.execute(() -> {
			HttpURLConnection conn = null;
			try {
				if (file.getParentFile() != null) {
					file.getParentFile().mkdirs();
				}
				long have = isResume && file.exists() ? file.length() : 0;
				conn = open(url);
				if (have > 0) {
					conn.setRequestProperty("Range", "bytes=" + have + "-");
				}
				final int status = answer(url, conn);
				if (status == 416) {
					// Nothing is left to fetch: the file is whole.
					deliver(handler, () -> callBack.onSuccess(file));
					return;
				}
				if (status / 100 != 2) {
					final String text = read(conn.getErrorStream());
					deliver(handler, () -> callBack.onFailure(new IOException("HTTP " + status), status, text));
					return;
				}
				if (status != 206) {
					have = 0;
				}
				final long total = conn.getContentLength() < 0 ? -1 : have + conn.getContentLength();
				InputStream in = conn.getInputStream();
				OutputStream out = new FileOutputStream(file, have > 0);
				try {
					byte[] buf = new byte[8192];
					long current = have;
					for (int n; (n = in.read(buf)) != -1;) {
						if (handler.isStopped()) {
							return;
						}
						out.write(buf, 0, n);
						current += n;
						final long now = current;
						if (total > 0) {
							deliver(handler, () -> callBack.onLoading(total, now));
						}
					}
				} finally {
					out.close();
					in.close();
				}
				deliver(handler, () -> callBack.onSuccess(file));
			} catch (IOException e) {
				deliver(handler, () -> callBack.onFailure(e, 0, e.getMessage()));
			} finally {
				close(conn);
			}
		});
		return handler;
	}

	/** The HttpClient face of this instance: getConnectionManager().shutdown() aborts its requests and drops their callbacks. */
	public HttpClient getHttpClient() {
		if (httpClient == null) {
			// In afinal, getHttpClient returns the DefaultHttpClient that runs the instance's own
			// requests. This client runs none of them, since they go over HttpURLConnection. Its
			// connection manager also throws UnsupportedOperationException when asked for a scheme
			// registry or a connection, so any request executed on this client fails.
			httpClient = new DefaultHttpClient(new Connections());
		}
		return httpClient;
	}

	private HttpURLConnection open(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		// Cookies come from one store that every instance shares. In afinal, each FinalHttp keeps
		// its cookies in its own DefaultHttpClient. So here a newly created FinalHttp still sends
		// the cookies that an earlier instance received.
		List<String> cookies = COOKIES.get(URI.create(url), new HashMap<String, List<String>>()).get("Cookie");
		if (cookies != null && !cookies.isEmpty()) {
			conn.setRequestProperty("Cookie", TextUtils.join("; ", cookies));
		}
		synchronized (open) {
			if (shut) {
				throw new IOException("shut down");
			}
			open.add(conn);
		}
		return conn;
	}

	/** The status of the answer, whose cookies go into the shared store. */
	private static int answer(String url, HttpURLConnection conn) throws IOException {
		int status = conn.getResponseCode();
		COOKIES.put(URI.create(url), conn.getHeaderFields());
		return status;
	}

	private void close(HttpURLConnection conn) {
		if (conn != null) {
			synchronized (open) {
				open.remove(conn);
			}
			conn.disconnect();
		}
	}

	private static String read(InputStream in) throws IOException {
		if (in == null) {
			return "";
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) != -1;) {
				bytes.write(buf, 0, n);
			}
		} finally {
			in.close();
		}
		return bytes.toString("UTF-8");
	}

	/** Runs r on the main thread unless this instance was shut down or the handler stopped meanwhile. */
	private void deliver(final HttpHandler<?> handler, final Runnable r) {
		main.post(() -> {
			if (!shut && (handler == null || !handler.isStopped())) {
				r.run();
			}
		});
	}

	private class Connections implements ClientConnectionManager {

		@Override
		public void shutdown() {
			List<HttpURLConnection> running;
			synchronized (open) {
				shut = true;
				running = new ArrayList<HttpURLConnection>(open);
			}
			for (HttpURLConnection conn : running) {
				conn.disconnect();
			}
		}

		@Override
		public SchemeRegistry getSchemeRegistry() {
			throw new UnsupportedOperationException();
		}

		@Override
		public ClientConnectionRequest requestConnection(HttpRoute route, Object state) {
			throw new UnsupportedOperationException();
		}

		@Override
		public void releaseConnection(ManagedClientConnection conn, long validDuration, TimeUnit timeUnit) {
		}

		@Override
		public void closeIdleConnections(long idletime, TimeUnit tunit) {
		}

		@Override
		public void closeExpiredConnections() {
		}
	}
}
