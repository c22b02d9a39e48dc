/*
 * Inflates the news-detail screen and configures the shared title bar with its back button visible
 * and a fixed title. It then looks up the WebView that shows the article body. Callers reach the
 * title helper and the WebView through getters.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alnonor.shht.R;

public class View_HouseInfoDetail {
	private View container;
	
	//title
	private Layout_Title_Common layout_Title_Common;
	private WebView mWebView;
	private TextView mTextView_title;
	private TextView mTextView_date;
	private TextView mTextView_source;
	
	public View_HouseInfoDetail(Context context){
		container = LayoutInflater.from(context).inflate(R.layout.activity_houseinfo_detail, null);
		layout_Title_Common = new Layout_Title_Common(container);
		layout_Title_Common.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title_Common.getTextView_title().setText("房产资讯");
		// The WebView is only found here and gets no settings or content, so loading the article
		// is left to the caller.
		mWebView = (WebView) container.findViewById(R.id.wv_houseinfo_content);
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

	public TextView getTextView_title() {
		return mTextView_title;
	}

	public TextView getTextView_date() {
		return mTextView_date;
	}

	public TextView getTextView_source() {
		return mTextView_source;
	}

}
