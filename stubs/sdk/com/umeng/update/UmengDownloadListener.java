// Stand-in for Umeng's UmengDownloadListener: hears the download of an update.
package com.umeng.update;

public interface UmengDownloadListener {
	void OnDownloadUpdate(int progress);

	void OnDownloadStart();

	void OnDownloadEnd(int result, String file);
}
