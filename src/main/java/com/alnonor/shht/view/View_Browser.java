/*
 * Holds a browser screen: a common title bar with its back button shown and its title text
 * cleared, plus the WebView where content appears. Loading a page and setting a real title are
 * left to the caller through getWebView and getLayout_Title_Common.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.alnonor.shht.R;

public class View_Browser {
	
	private View container;
	
	private Layout_Title_Common layout_Title_Common;
	
	private WebView mWebView;
	
	public View_Browser(Context context) {
		container = LayoutInflater.from(context).inflate(R.layout.activity_browser, null);
		layout_Title_Common = new Layout_Title_Common(container);
		layout_Title_Common.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title_Common.getTextView_title().setText("");
		mWebView = (WebView) container.findViewById(R.id.wv_browser_content);
	}

	public View getView() {
		return container;
	}

	public View getContainer() {
		return container;
	}

	public Layout_Title_Common getLayout_Title_Common() {
		return layout_Title_Common;
	}

	public WebView getWebView() {
		return mWebView;
	}
}
