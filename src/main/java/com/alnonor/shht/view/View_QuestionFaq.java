/*
 * Inflates the FAQ question screen from fragment_questionfaq and keeps its PullToRefreshView, so
 * callers can fill and refresh the list; getView and getContainer return the same root.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;

//购房前先问顾问
public class View_QuestionFaq {
	private View container;

	private PullToRefreshView listView_content;

	/**
	 * Inflated with no parent, so the caller must attach the returned root; a missing id leaves
	 * the list field null.
	 */
	public View_QuestionFaq(Context callerActivity) {
		container = LayoutInflater.from(callerActivity).inflate(
				R.layout.fragment_questionfaq, null);
		this.listView_content = (PullToRefreshView) container
				.findViewById(R.id.lv_questionfaq_content);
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
