/*
 * A search-result row showing the title of a W_SearchByKeyword.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.R;
import com.alnonor.shht.webinterface.model.W_SearchByKeyword;

public class Item_HomeSearchList extends LinearLayout {
	private TextView textView_item;

	public Item_HomeSearchList(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.item_home_searchlist, this, true);

		textView_item = (TextView) findViewById(R.id.tv_homesearchlist);

	}

	/**
	 * The text changes only when both the item and its title are non-null. Otherwise the earlier
	 * text stays.
	 */
	public void addContent(W_SearchByKeyword w) {
		if (w != null && w.getTitle() != null) {
			textView_item.setText(w.getTitle());
		}
	}
}
