/*
 * Builds one cell of the share menu, made of a logo image and a label, bound from an M_ShareItem.
 * The share_lable field is declared but never written or read here.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.R;
import com.alnonor.shht.model.M_ShareItem;

public class Item_share extends LinearLayout {

	private ImageView imageView_logo;
	private TextView textView_name;
	private String share_lable;

	public Item_share(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.item_share, this, true);
		imageView_logo = (ImageView) findViewById(R.id.logo);
		textView_name = (TextView) findViewById(R.id.logo_name);
	}

	public void setData(M_ShareItem shareItem) {
			// getImage is used as a drawable resource id, so it must be a valid resource, or
			// getDrawable throws.
			imageView_logo.setImageDrawable(getResources().getDrawable(shareItem.getImage()));
			textView_name.setText(shareItem.getName());
	}

}
