/*
 * Uploads through QiniuUtil.getImageUrl and IO.putFile against the server whose address
 * Backend.HOST_PROPERTY holds. The first test writes an eight-byte file and uploads it. It then
 * takes the address handed to the listener's commit and downloads it, to compare the bytes served
 * with those written. The second test passes a token the server does not know and checks that the
 * failure callback runs on the thread that started the upload. Both tests gather callback results
 * in lists and hand Backend.waitFor a condition on those lists before asserting.
 */
package com.alnonor.shht.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.alnonor.shht.Backend;
import com.alnonor.shht.qiniu.UFM_HeadImage;
import com.libs.qiniu.auth.JSONObjectRet;
import com.libs.qiniu.io.IO;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pictures go up through a token from the backend to the upload host, and come back by address. */
@RunWith(RobolectricTestRunner.class)
public class QiniuUtilTest {
	/**
	 * TemporaryFolder gives each test a fresh folder and deletes it after the test, so the picture
	 * files do not carry over between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void anUploadedPictureIsServedAtTheAddressHandedToTheListener() throws Exception {
		File picture = folder.newFile("house.jpg");
		byte[] bytes = { (byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9 };
		Files.write(picture.toPath(), bytes);
		// A list, not a plain variable, so the anonymous listener can record into it while the
		// reference stays final.
		final List<List<String>> commits = new ArrayList<List<String>>();
		List<String> paths = new ArrayList<String>();
		paths.add(picture.getPath());
		QiniuUtil.getImageUrl(context, paths, new UFM_HeadImage.ImageCommitListener() {
			public void bitmapLocal(Bitmap bitmap, String url) {
			}

			public void commit(List<String> urls) {
				commits.add(urls);
			}
		});
		// Nothing is read until commit has delivered at least one list of addresses.
		Backend.waitFor(() -> !commits.isEmpty());

		String url = commits.get(0).get(0);
		// The address must lie under the host's image/ path and end in _1.jpg. It is also the
		// assertion message, so a mismatch prints it.
		assertTrue(url, url.startsWith(System.getProperty(Backend.HOST_PROPERTY) + "image/") && url.endsWith("_1.jpg"));
		InputStream in = new URL(url).openStream();
		ByteArrayOutputStream served = new ByteArrayOutputStream();
		// Copies the served body byte by byte until read returns -1 at the end of the stream.
		for (int b; (b = in.read()) != -1;) {
			served.write(b);
		}
		in.close();
		assertArrayEquals(bytes, served.toByteArray());
	}

	@Test
	public void anUploadWithAnUnknownTokenFailsOnTheMainThread() throws Exception {
		File picture = folder.newFile("a.jpg");
		final List<String> results = new ArrayList<String>();
		// Captured so the failure callback can compare its own thread with the thread that called
		// putFile.
		final Thread main = Thread.currentThread();
		IO.putFile(context, "no-such-token", "image/a.jpg", "image", "/a.jpg", picture.getPath(), null,
				new JSONObjectRet() {
					public void onSuccess(JSONObject resp) {
						results.add("success");
					}

					public void onFailure(Exception ex) {
						results.add(Thread.currentThread() == main ? "failure" : "off the main thread");
					}
				});
		Backend.waitFor(() -> !results.isEmpty());
		assertEquals("failure", results.get(0));
	}
}
