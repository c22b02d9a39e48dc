/*
 * Holds one TextView for a list's item count. Callers fetch it with getTextView_count and set the
 * text themselves.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.R;

/**
 * 列表条数
 */
public class Item_ListCount extends LinearLayout {

	private TextView textView_count;

	public Item_ListCount(Context contex) {
		super(contex);
		LayoutInflater.from(contex).inflate(R.layout.item_listcount, this, true);

		textView_count = (TextView) findViewById(R.id.num);

	}

	public TextView getTextView_count() {
		return textView_count;
	}

	/**
	 * Only swaps the field's reference. The view inflated into this layout is neither replaced nor
	 * removed.
	 */
	public void setTextView_count(TextView textView_count) {
		this.textView_count = textView_count;
	}

}
