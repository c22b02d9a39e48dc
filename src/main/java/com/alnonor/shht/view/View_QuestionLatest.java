/*
 * Inflates the latest questions screen from fragment_questionlatest and keeps its
 * PullToRefreshView for callers to fill and refresh; apart from the layout and the list id, it is
 * built the same way as View_QuestionFaq.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;

//购房前先问顾问
public class View_QuestionLatest {
	private View container;

	private PullToRefreshView listView_content;

	/**
	 * The root is inflated with no parent and must be attached by the caller; the list lookup runs
	 * once, and setContainer later does not repeat it.
	 */
	public View_QuestionLatest(Context callerActivity) {
		container = LayoutInflater.from(callerActivity).inflate(
				R.layout.fragment_questionlatest, null);
		this.listView_content = (PullToRefreshView) container
				.findViewById(R.id.lv_questionlatest_content);
	}

	public View getContainer() {
		return container;
	}

	public void setContainer(View container) {
		this.container = container;
	}

	public View getView() {
		
		return container;
	}

	public PullToRefreshView getListView_content() {
		return listView_content;
	}

	public void setListView_content(PullToRefreshView listView_content) {
		this.listView_content = listView_content;
	}
}
