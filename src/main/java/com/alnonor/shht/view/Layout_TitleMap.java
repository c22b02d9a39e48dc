/*
 * Gives typed access to a title bar with left and right image buttons and a search area, all taken
 * by id from a container view in the constructor. The getters let callers wire clicks, and the
 * setters only swap the stored references.
 */
package com.alnonor.shht.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.alnonor.shht.R;

public class Layout_TitleMap {
	private View					view_title;
	
	private ImageButton				imageButton_leftbtn;
	private ImageButton				imageButton_rightbtn;
	/**
	 * Typed as LinearLayout, so the view under ll_maptitle_search must be a LinearLayout or the
	 * cast in the constructor throws.
	 */
	private LinearLayout			linearLayout_search;

	/**
	 * container must already be inflated; a missing id leaves the matching field null.
	 */
	public Layout_TitleMap(View container) {
		view_title = container.findViewById(R.id.title_RelativeLayout);
		imageButton_leftbtn= (ImageButton) container.findViewById(R.id.ib_maptitle_leftBtn);

		imageButton_rightbtn= (ImageButton) container.findViewById(R.id.ib_maptitle_rightBtn);

		linearLayout_search = (LinearLayout) container.findViewById(R.id.ll_maptitle_search);
	}

	public View getView_title() {
		return view_title;
	}

	public void setView_title(View view_title) {
		this.view_title = view_title;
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

	public LinearLayout getLinearLayout_search() {
		return linearLayout_search;
	}

	public void setLinearLayout_search(LinearLayout linearLayout_search) {
		this.linearLayout_search = linearLayout_search;
	}
}
