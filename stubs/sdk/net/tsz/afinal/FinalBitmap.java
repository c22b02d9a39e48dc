// Stand-in for afinal's FinalBitmap: loads images by URL off the main thread, keeps them in a memory and a disk cache, shows them in views.
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FinalBitmap {

	private static FinalBitmap instance;

	private final Context context;
	private final Handler main = new Handler(Looper.getMainLooper());
	private final ExecutorService loader = Executors.newFixedThreadPool(3, r -> {
		Thread t = new Thread(r, "FinalBitmap");
		t.setDaemon(true);
		return t;
	});
	private final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};
	/** The address each view waits for; a view reused for another address drops the older answer. */
	private final Map<View, String> wanted = new WeakHashMap<View, String>();
	private File diskDir;
	private long diskSize = 20 * 1024 * 1024;
	private String basePath = "";

	private FinalBitmap(Context context) {
		this.context = context.getApplicationContext();
		diskDir = new File(this.context.getCacheDir(), "images");
	}

	public static synchronized FinalBitmap create(Context context) {
		if (instance == null) {
			instance = new FinalBitmap(context);
		}
		return instance;
	}

	public FinalBitmap configDiskCacheSize(int size) {
		diskSize = size;
		return this;
	}

	/** Relative addresses are taken against this one. */
	public FinalBitmap configUriBasePath(String path) {
		basePath = path == null ? "" : path;
		return this;
	}

	public FinalBitmap configDiskCachePath(String path) {
		diskDir = new File(path);
		return this;
	}

	public void display(View view, String uri) {
		display(view, uri, null, null);
	}

	/** Shows loading at once, then the image (into an ImageView, else as the view's background), or failed if it can't be had. */
	public void display(final View view, String uri, Bitmap loading, final Bitmap failed) {
		if (view == null) {
			return;
		}
		if (uri == null || uri.length() == 0) {
			wanted.remove(view);
			if (failed != null) {
				show(view, failed);
			}
			return;
		}
		final String url = resolve(uri);
		Bitmap cached = memory.get(url);
		if (cached != null) {
			wanted.remove(view);
			show(view, cached);
			return;
		}
		wanted.put(view, url);
		if (loading != null) {
			show(view, loading);
		}
		loader.execute(() -> {
			final Bitmap bitmap = load(url);
			main.post(() -> {
				if (bitmap != null) {
					memory.put(url, bitmap);
				}
				if (url.equals(wanted.get(view))) {
					wanted.remove(view);
					if (bitmap != null) {
						show(view, bitmap);
					} else if (failed != null) {
						show(view, failed);
					}
				}
			});
		});
	}

	/** The image from the memory or the disk cache, or null if neither has it. */
	public Bitmap getBitmapFromCache(String uri) {
		String url = resolve(uri);
		Bitmap bitmap = memory.get(url);
		if (bitmap == null) {
			File file = diskFile(url);
			bitmap = file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
			if (bitmap != null) {
				memory.put(url, bitmap);
			}
		}
		return bitmap;
	}

	public void clearDiskCache() {
		File[] files = diskDir.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}

	private String resolve(String uri) {
		if (uri.contains("://") || basePath.length() == 0) {
			return uri;
		}
		return basePath.endsWith("/") && uri.startsWith("/") ? basePath + uri.substring(1) : basePath + uri;
	}

	@SuppressWarnings("deprecation")
	private void show(View view, Bitmap bitmap) {
		if (view instanceof ImageView) {
			((ImageView) view).setImageBitmap(bitmap);
		} else {
			view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
		}
	}

	/** Off the main thread: the disk copy, fetched first when missing. */
	private Bitmap load(String url) {
		File file = diskFile(url);
		if (!file.exists()) {
			try {
				fetch(url, file);
			} catch (IOException e) {
				return null;
			}
		}
		// This stub decodes the file at its full size, unlike afinal's FinalBitmap, which scales
		// images down to a configured maximum width and height.
		return BitmapFactory.decodeFile(file.getPath());
	}

	private void fetch(String url, File file) throws IOException {
		diskDir.mkdirs();
		File part = new File(file.getPath() + "." + Thread.currentThread().getId());
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		try {
			if (conn.getResponseCode() / 100 != 2) {
				throw new IOException("HTTP " + conn.getResponseCode());
			}
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(part);
			try {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) != -1;) {
					out.write(buf, 0, n);
				}
			} finally {
				out.close();
				in.close();
			}
			if (!part.renameTo(file)) {
				throw new IOException("cannot write " + file);
			}
		} finally {
			part.delete();
			conn.disconnect();
		}
		trimDisk();
	}

	/** Drops the oldest files while the disk cache is over its size. */
	private void trimDisk() {
		File[] files = diskDir.listFiles();
		if (files == null) {
			return;
		}
		Arrays.sort(files, Comparator.comparingLong(File::lastModified));
		long total = 0;
		for (File f : files) {
			total += f.length();
		}
		for (int i = 0; total > diskSize && i < files.length - 1; i++) {
			total -= files[i].length();
			files[i].delete();
		}
	}

	private File diskFile(String url) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
			return new File(diskDir, String.format("%032x", new BigInteger(1, digest)));
		} catch (NoSuchAlgorithmException | IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
