/*
 * Wraps a title bar inside an already-inflated view. The constructor looks up its widgets once by
 * id, and the getters and setters then let callers set text and visibility and attach listeners.
 * The ids it reads are the same ones Layout_Title_Common reads.
 */
package com.alnonor.shht.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonor.shht.R;

public class Layout_TitleHomeDefault {
	private View					view_title;
	/**
	 * 文字标题
	 */
	private TextView				textView_title;
	/**
	 * The constructor never looks this field up, so it stays null until setImageView_title is
	 * called.
	 */
	private ImageView				imageView_title;

	private ImageButton				imageButton_leftbtn;
	private ImageButton				imageButton_rightbtn;
	private TextView				textView_left;
	private TextView				textView_right;

	/**
	 * container must already hold the title widgets. findViewById returns null for an id it cannot
	 * find, and each cast throws ClassCastException if the id names a view of another type.
	 */
	public Layout_TitleHomeDefault(View container) {
		view_title = container.findViewById(R.id.title_RelativeLayout);
		textView_title = (TextView) container.findViewById(R.id.title_middleText);
		imageButton_leftbtn = (ImageButton) container.findViewById(R.id.title_leftBtn);
		imageButton_rightbtn = (ImageButton) container.findViewById(R.id.title_rightBtn);

		textView_left = (TextView) container.findViewById(R.id.title_leftText);
		textView_right = (TextView) container.findViewById(R.id.title_rightText);
	}

	public View getView_title() {
		return view_title;
	}

	/**
	 * Replaces only the reference kept here and leaves the view tree unchanged; the same holds for
	 * every setter below.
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
