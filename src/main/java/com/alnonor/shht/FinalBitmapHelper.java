/*
 * Wraps one shared FinalBitmap loader with a disk cache under external storage and a base URI
 * taken from the shht.host system property. It also decodes two placeholder bitmaps into static
 * fields. getInstance builds it lazily on the first call, and the context passed on later calls is
 * ignored. displayWithPictureMode reads App's no-picture flag: with the flag on, only images
 * already in the cache are shown, and the rest get a default drawable.
 */
package com.alnonor.shht;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import net.tsz.afinal.FinalBitmap;

public class FinalBitmapHelper {

	private static FinalBitmap finalBitmap;
	private static FinalBitmapHelper instance;

	public static Bitmap PeopleImage;
	public static Bitmap communityImage;

	private FinalBitmapHelper(final Context context) {
		finalBitmap = FinalBitmap.create(context);
		// 1024 * 1024 * 50 = 52,428,800 bytes of disk cache.
		finalBitmap.configDiskCacheSize(1024 * 1024 * 50);// 缓存50m
		finalBitmap.configUriBasePath(System.getProperty("shht.host", "http://www.images-host.example/"));
		finalBitmap.configDiskCachePath(Environment.getExternalStorageDirectory() + "/shht");

		// 获取默认的个人用户头像和无图占位图
		PeopleImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.ico_my_defaultuserimage);
		communityImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.ico_pic_nopic);
	}

	/**
	 * Not synchronized, so it relies on the first call happening on one thread, as App.onCreate
	 * does.
	 */
	public static FinalBitmapHelper getInstance(Context context) {
		if (instance == null) {
			instance = new FinalBitmapHelper(context);
		}
		return instance;
	}

	public void display(View imageView, String uri) {
		finalBitmap.display(imageView, uri);
	}

	public void display(View imageView, String uri, Bitmap loadingBitmap, Bitmap laodfailBitmap) {
		finalBitmap.display(imageView, uri, loadingBitmap, laodfailBitmap);
	}

	/**
	 * In no-picture mode the fallback branch casts the view to ImageView, so any other View type
	 * throws ClassCastException when the image is not cached.
	 */
	public void displayWithPictureMode(View imageView, String uri) {
		if (App.getInstance().isModeNoPicture()) {
			Bitmap bitmap = null;
			try {
				bitmap = finalBitmap.getBitmapFromCache(uri);
			} catch (Exception e) {
				finalBitmap.display(null, null);
			}
			if (bitmap != null) {
				finalBitmap.display(imageView, uri);
			} else {
				((ImageView) imageView).setImageResource(R.drawable.ico_house_default);
			}
		} else {
			finalBitmap.display(imageView, uri);
		}
	}

	public void clearCache() {
		finalBitmap.clearDiskCache();
	}
}
