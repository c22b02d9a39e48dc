/*
 * A history row with the entry text and a delete button. The caller supplies the delete handler.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.R;

public class Item_HomeHistoryList extends LinearLayout {
	private TextView textView_item;
	private OnClickListener onDeleteClickListener;
	private ImageButton ib_delete;

	public Item_HomeHistoryList(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.item_home_historylist, this, true);

		textView_item = (TextView) findViewById(R.id.tv_homehistorylist);
		ib_delete = (ImageButton) findViewById(R.id.ib_delete);

	}

	/**
	 * A null word leaves the previous text showing.
	 */
	public void addContent(String word) {
		if (word != null) {
			textView_item.setText(word);
		}
	}

	/**
	 * The listener is stored and attached directly. A later call, or a listener set through
	 * getIb_delete, replaces the one on the button.
	 */
	public void setOnDeleteClickListener(OnClickListener listener) {
		onDeleteClickListener = listener;
		ib_delete.setOnClickListener(onDeleteClickListener);
	}

	public ImageButton getIb_delete() {
		return ib_delete;
	}

}
