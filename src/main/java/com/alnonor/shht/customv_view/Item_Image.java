/*
 * A cell that wraps one centre-cropped ImageView, filling the cell with a 4-pixel inset. It also
 * carries an index that callers set to map the cell back to its place in the photo list.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 照片格子：一张图片，以及它在照片列表中的序号
 */
public class Item_Image extends LinearLayout {

	private ImageView imageView_image;
	/**
	 * The index is 0 until setIndex is called, and nothing here resets it when the cell is reused.
	 */
	private int index;

	public Item_Image(Context context) {
		super(context);
		imageView_image = new ImageView(context);
		imageView_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView_image.setPadding(4, 4, 4, 4);
		addView(imageView_image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public ImageView getImage() {
		return imageView_image;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
