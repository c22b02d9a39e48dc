/*
 * Looks up the views of a detail-screen title bar by id inside a given container: the middle
 * title, the left text and button, and two right-hand image buttons. Getters return them, and
 * setters replace the stored references.
 */
package com.alnonor.shht.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alnonor.shht.R;

public class Layout_TitleDetail {

	private TextView textView_title;
	private TextView textView_left;// 后退
	private ImageButton imageButton_leftbtn;
	private ImageButton imageButton_rightbtnCol;// 关注
	private ImageButton imageButton_rightbtnShare;// 分享

	/**
	 * Each lookup searches the container's subtree; an absent id leaves the field null, and a view
	 * of another type makes the cast throw ClassCastException.
	 */
	public Layout_TitleDetail(View container) {
		textView_title = (TextView) container.findViewById(R.id.title_middleText);// 中间标题
		imageButton_leftbtn = (ImageButton) container.findViewById(R.id.title_leftBtn);// 左图片
		// Uses separate ids for the two right-hand buttons, so both can be shown at once and given
		// their own listeners.
		imageButton_rightbtnCol = (ImageButton) container.findViewById(R.id.title_rightBtn_collection);
		imageButton_rightbtnShare = (ImageButton) container.findViewById(R.id.title_rightBtn_share);
		textView_left = (TextView) container.findViewById(R.id.title_leftText);// 最左边文字
	}

	public TextView getTextView_title() {
		return textView_title;
	}

	public ImageButton getImageButton_leftbtn() {
		return imageButton_leftbtn;
	}

	public ImageButton getImageButton_rightbtnCol() {
		return imageButton_rightbtnCol;
	}

	public ImageButton getImageButton_rightbtnShare() {
		return imageButton_rightbtnShare;
	}

	public TextView getTextView_left() {
		return textView_left;
	}

	/**
	 * Setters change only the references kept here and leave the container's view hierarchy
	 * untouched.
	 */
	public void setTextView_title(TextView textView_title) {
		this.textView_title = textView_title;
	}

	public void setImageButton_leftbtn(ImageButton imageButton_leftbtn) {
		this.imageButton_leftbtn = imageButton_leftbtn;
	}

	public void setImageButton_rightbtnCol(
			ImageButton imageButton_rightbtnCol) {
		this.imageButton_rightbtnCol = imageButton_rightbtnCol;
	}

	public void setImageButton_rightbtnShare(
			ImageButton imageButton_rightbtnShare) {
		this.imageButton_rightbtnShare = imageButton_rightbtnShare;
	}

	public void setTextView_left(TextView textView_left) {
		this.textView_left = textView_left;
	}

}
