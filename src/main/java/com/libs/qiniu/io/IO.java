/*
 * putFile queues the work on a single worker thread. There, post opens the connection, writes each
 * form field through writeField, streams the file with copy, and then reads the status and the
 * reply body. The reply bytes, or any exception, go back to ret on the main looper, where
 * JSONObjectRet turns the bytes into JSON.
 */
package com.libs.qiniu.io;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.libs.qiniu.auth.JSONObjectRet;
import com.libs.qiniu.conf.Conf;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 上传文件到七牛：在后台线程依次以multipart/form-data向Conf.UP_HOST提交token、key、自定义参数和文件，
 * 结果在主线程回调
 */
public class IO {
	/**
	 * The server splits the body at this text, so it must not occur in any field value or inside
	 * the file.
	 */
	private static final String BOUNDARY = "----QiniuFormBoundary7MA4YWxkTrZu0gW";
	/** 一个接一个上传，回调与提交的顺序相同 */
	private static final ExecutorService UPLOADS = Executors.newSingleThreadExecutor();

	/**
	 * @param mimeType 文件的类型，extra.mimeType不为空时以后者为准
	 * @param fileName 上传时的文件名
	 * @param filePath 本地文件路径
	 */
	public static void putFile(Context context, final String upToken, final String key, final String mimeType,
			final String fileName, final String filePath, final PutExtra extra, final JSONObjectRet ret) {
		// Bound to the main looper, so both callbacks run on the UI thread whichever thread calls
		// putFile.
		final Handler handler = new Handler(Looper.getMainLooper());
		UPLOADS.execute(new Runnable() {
			@Override
			public void run() {
				try {
					// A non-null extra.mimeType wins over the mimeType argument; with extra null,
					// neither its type nor its params are used.
					final byte[] resp = post(upToken, key, extra != null && extra.mimeType != null ? extra.mimeType : mimeType,
							fileName, filePath, extra);
					handler.post(new Runnable() {
						public void run() {
							ret.onSuccess(resp);
						}
					});
				} catch (final Exception e) {
					handler.post(new Runnable() {
						public void run() {
							ret.onFailure(e);
						}
					});
				}
			}
		});
	}

	private static byte[] post(String upToken, String key, String mimeType, String fileName, String filePath,
			PutExtra extra) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(Conf.UP_HOST).openConnection();
		try {
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("User-Agent", Conf.USER_AGENT);
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			writeField(out, "token", upToken);
			writeField(out, "key", key);
			if (extra != null) {
				for (Map.Entry<String, String> param : extra.params.entrySet()) {
					writeField(out, param.getKey(), param.getValue());
				}
			}
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName
					+ "\"\r\nContent-Type: " + mimeType + "\r\n\r\n").getBytes("UTF-8"));
			// Streamed in 8 KB chunks instead of being loaded whole; a missing path throws
			// FileNotFoundException before the file part is finished.
			InputStream in = new FileInputStream(filePath);
			try {
				copy(in, out);
			} finally {
				in.close();
			}
			out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
			out.flush();

			int code = conn.getResponseCode();
			// code / 100 picks the stream: 201 gives 2 and the normal stream, while 413 gives 4
			// and the error stream, which may be null.
			InputStream body = code / 100 == 2 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			if (body != null) {
				copy(body, bytes);
				body.close();
			}
			// The error body read above goes into the message, so onFailure sees both the status
			// and the server's text.
			if (code / 100 != 2) {
				throw new IOException("upload failed: " + code + " " + bytes.toString("UTF-8"));
			}
			return bytes.toByteArray();
		} finally {
			conn.disconnect();
		}
	}

	private static void writeField(DataOutputStream out, String name, String value) throws IOException {
		out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n" + value
				+ "\r\n").getBytes("UTF-8"));
	}

	private static void copy(InputStream in, java.io.OutputStream out) throws IOException {
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
	}
}
