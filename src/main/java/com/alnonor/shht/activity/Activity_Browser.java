/*
 * Opens the page whose address arrives in the intent extra S_DataOfIntent.WEB_URL in a WebView
 * with JavaScript enabled, and copies each page title the WebView reports into the title bar.
 */
package com.alnonor.shht.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alnonor.shht.R;
import com.alnonor.shht.constant.S_DataOfIntent;
import com.alnonor.shht.view.View_Browser;

/**
 * 应用内浏览器：打开 "web_url" 所指的网页（首页广告），标题栏显示网页标题
 */
public class Activity_Browser extends Activity_Base implements View.OnClickListener {

	private View_Browser view_Browser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_Browser = new View_Browser(context);
		setContentView(view_Browser.getView());
		view_Browser.getLayout_Title_Common().getImageButton_leftbtn().setOnClickListener(this);

		WebView webView = view_Browser.getWebView();
		webView.getSettings().setJavaScriptEnabled(true);
		// 页内链接仍在本页打开
		webView.setWebViewClient(new WebViewClient());
		// Page titles reach this screen only through the WebChromeClient's onReceivedTitle
		// callback, which writes them into the common title bar.
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				view_Browser.getLayout_Title_Common().getTextView_title().setText(title);
			}
		});
		webView.loadUrl(getIntent().getStringExtra(S_DataOfIntent.WEB_URL));
	}

	@Override
	public void onBackPressed() {
		// Back first walks the WebView's own page history and leaves the activity only once there
		// is no earlier page.
		if (view_Browser.getWebView().canGoBack()) {
			view_Browser.getWebView().goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		}
	}
}
