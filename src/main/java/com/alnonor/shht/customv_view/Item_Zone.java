/*
 * Builds a single-line list row that shows a zone's name, taken from W_Base_Zone.getTheName.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.R;
import com.alnonor.shht.webinterface.model.W_Base_Zone;

/**
 * @category 区域item
 */
public class Item_Zone extends LinearLayout {
	private TextView textView_zone;

	public Item_Zone(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.item_zone, this,
				true);
		textView_zone = (TextView) findViewById(R.id.zone);
	}

	public void setData(W_Base_Zone zone) {
		// The row keeps nothing beyond the name, so rebinding simply replaces the text.
		textView_zone.setText(zone.getTheName());
	}
}
