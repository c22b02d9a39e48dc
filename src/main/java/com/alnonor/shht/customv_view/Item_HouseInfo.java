/*
 * Inflates a house-info row with a cover image, a title, a short content line and a date, and
 * fills it from a W_HouseInfo through initView. Each field is applied only when non-null, and the
 * short content is decoded before display.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.App;
import com.alnonor.shht.R;
import com.alnonor.shht.util.OtherUtil;
import com.alnonor.shht.webinterface.model.W_HouseInfo;

public class Item_HouseInfo extends LinearLayout {
	private TextView textView_title;
	private TextView textView_content;
	private TextView textView_date;
	private ImageView imageView_image;

	public Item_HouseInfo(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.item_hosueinfo, this, true);

		imageView_image = (ImageView) findViewById(R.id.iv_houseinfo_image);
		textView_title = (TextView) findViewById(R.id.tv_houseinfo_title);
		textView_content = (TextView) findViewById(R.id.tv_houseinfo_content);
		textView_date = (TextView) findViewById(R.id.tv_houseinfo_date);

	}

	/**
	 * Null input changes nothing. A null field leaves its view's previous value in place.
	 */
	public void initView(Context context, W_HouseInfo w_houseInof) {
		if (w_houseInof != null) {

			if (w_houseInof.getCoverImagePath() != null) {
				// The cover is cleared before loading so an earlier image is not shown meanwhile.
				// A null path keeps the old cover.
				imageView_image.setImageDrawable(null);
				App.finalBitmap.display(imageView_image, w_houseInof.getCoverImagePath());
			}
			if (w_houseInof.getTheName() != null)
				textView_title.setText(w_houseInof.getTheName());
			if (w_houseInof.getShortContent() != null) {
				// The short content is passed through OtherUtil.base64DecodeHtml rather than shown
				// as received.
				textView_content.setText(OtherUtil.base64DecodeHtml(w_houseInof.getShortContent()));
			}
			if (w_houseInof.getDateTime() != null)
				textView_date.setText(w_houseInof.getDateTime());

		}
	}
}
