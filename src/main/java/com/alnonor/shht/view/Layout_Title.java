/*
 * Looks up the views of a title bar by id inside a given container and exposes them through
 * getters and setters. The title image view is never looked up here; it is set only through its
 * setter.
 */
package com.alnonor.shht.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonor.shht.R;

public class Layout_Title {

	private ImageButton imageButton_leftbtn;
	private ImageButton imageButton_rightbtn;
	private TextView textView_title;
	private TextView textView_left;// 最左边
	private TextView textView_right;// 最右边
	/**
	 * getImageView_title returns null until setImageView_title stores a view.
	 */
	private ImageView imageView_title;
	private View view_title;

	/**
	 * findViewById returns null for ids absent from the container, leaving that field null; a view
	 * of another type under an id makes the cast throw ClassCastException.
	 */
	public Layout_Title(View container) {
		view_title = container.findViewById(R.id.title_RelativeLayout);// 标题布局
		textView_title = (TextView) container.findViewById(R.id.title_middleText);// 中间标题
		imageButton_leftbtn = (ImageButton) container
				.findViewById(R.id.title_leftBtn);// 左图片
		imageButton_rightbtn = (ImageButton) container
				.findViewById(R.id.title_rightBtn);// 右图片
		textView_left = (TextView) container.findViewById(R.id.title_leftText);// 最左边文字
		textView_right = (TextView) container.findViewById(R.id.title_rightText);// 最右边文字
	}

	public View getView_title() {
		return view_title;
	}

	/**
	 * Only replaces the reference held here; the container's view hierarchy is not changed.
	 */
	public void setView_title(View view_title) {
		this.view_title = view_title;
	}

	public TextView getTextView_title() {
		return textView_title;
	}

	public void setTextView_title(TextView textView_title) {
		this.textView_title = textView_title;
	}

	public ImageView getImageView_title() {
		return imageView_title;
	}

	public void setImageView_title(ImageView imageView_title) {
		this.imageView_title = imageView_title;
	}

	public ImageButton getImageButton_leftbtn() {
		return imageButton_leftbtn;
	}

	public void setImageButton_leftbtn(ImageButton imageButton_leftbtn) {
		this.imageButton_leftbtn = imageButton_leftbtn;
	}

	public ImageButton getImageButton_rightbtn() {
		return imageButton_rightbtn;
	}

	public void setImageButton_rightbtn(ImageButton imageButton_rightbtn) {
		this.imageButton_rightbtn = imageButton_rightbtn;
	}

	public TextView getTextView_left() {
		return textView_left;
	}

	public void setTextView_left(TextView textView_left) {
		this.textView_left = textView_left;
	}

	public TextView getTextView_right() {
		return textView_right;
	}

	public void setTextView_right(TextView textView_right) {
		this.textView_right = textView_right;
	}

}
