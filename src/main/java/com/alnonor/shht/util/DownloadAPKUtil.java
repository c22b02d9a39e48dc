/*
 * Downloads an APK with FinalHttp into a fixed folder on external storage while a horizontal
 * ProgressDialog shows percent done, then opens the package installer on the saved file. The
 * static mHandler links the dialog to the running download: cancelling the dialog stops the
 * download, and any dismissal clears the reference.
 */
package com.alnonor.shht.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.HttpHandler;

public class DownloadAPKUtil {
	public static final String DOWNLOAD_FILE_PATH = Environment.getExternalStorageDirectory() + "/shht/apps/";
	/**
	 * Only one download handle is kept, so a second call overwrites the handle of the first.
	 */
	public static HttpHandler mHandler;

	public static void downloadAPK(final Context context, final String url,
			final String appName) {
		// A URL without "/" is ignored: no dialog is shown and no download starts.
		if (url.contains("/")) {
			final ProgressDialog pd = new ProgressDialog(context);
			pd.setMax(100);
			pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			pd.setTitle("应用下载");
			pd.setMessage("正在下载" + appName + " 请稍候...");
			pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					if (mHandler != null) {
						mHandler.stop();
					}
				}
			});
			pd.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					mHandler = null;
				}
			});
			pd.show();
			FinalHttp fh = new FinalHttp();
			// The file name is the URL tail from the last "/", slash included, so "x/app.apk" is
			// saved as DOWNLOAD_FILE_PATH + "/app.apk". onSuccess rebuilds the same path.
			mHandler = fh.download(url, DOWNLOAD_FILE_PATH
					+ url.substring(url.lastIndexOf("/")), true,
					new AjaxCallBack() {
						@Override
						public void onLoading(long count, long current) {
							// Converts bytes to percent: 512 of 2048 gives 25.
							pd.setProgress((int) (current * 100 / count));
						}

						@Override
						public void onSuccess(Object t) {
							pd.dismiss();
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setDataAndType(
									Uri.fromFile(new File(DOWNLOAD_FILE_PATH
											+ url.substring(url
													.lastIndexOf("/")))),
									"application/vnd.android.package-archive");
							context.startActivity(intent);
						}

						@Override
						public void onFailure(Throwable t, int errorNo,
								String strMsg) {
							super.onFailure(t, errorNo, strMsg);
							Toast.makeText(context, "下载失败",
									Toast.LENGTH_SHORT).show();
							pd.dismiss();
						}
					});
		}
	}
}
