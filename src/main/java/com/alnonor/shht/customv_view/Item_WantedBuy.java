/*
 * Builds one list row for a wanted-to-buy post. setData writes a title of area and post title, a
 * line of caller-given type, contact name and update time, and the total price followed by "万".
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.R;
import com.alnonor.shht.webinterface.model.W_WantedBuyBase;

/**
 * @category 求购item
 */
public class Item_WantedBuy extends LinearLayout {

	private TextView textView_title;
	private TextView textView_content;
	private TextView textView_money;

	public Item_WantedBuy(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.item_wantedbuy, this,
				true);
		textView_title = (TextView) findViewById(R.id.title);
		textView_content = (TextView) findViewById(R.id.content);
		textView_money = (TextView) findViewById(R.id.money);
	}

	public void setData(W_WantedBuyBase wantedBuy, String type) {
		textView_title.setText(wantedBuy.getAreaName() + " "
				+ wantedBuy.getTheTitle());
		// With a type of "住宅" this reads "住宅 | <contact> | <update time>". The type text comes
		// from the caller, not from the model.
		textView_content.setText(type + " | " + wantedBuy.getContactName()
				+ " | " + wantedBuy.getUpdateTime());
		// The total price must not be null, because toString is called on it directly.
		textView_money.setText(wantedBuy.getTotalPrice().toString() + "万");
	}
}
