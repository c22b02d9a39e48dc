/*
 * Holds the widgets of a title bar: a left button, a city label, a search field and a search
 * button. They are found by id in an already-inflated container, and callers read them through the
 * getters to fill text and attach listeners.
 */
package com.alnonor.shht.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alnonor.shht.R;

public class Layout_TitleHomePage {
	private View					view_title;
	private ImageButton imageButton_leftbtn;
	private TextView textView_selectCity;
	private EditText				editText_search;
	private ImageButton				imageButton_search;
	/**
	 * Each lookup returns null when container lacks the id. A cast fails with ClassCastException
	 * if the id names another widget type.
	 */
	public Layout_TitleHomePage(View container) {
		view_title = container.findViewById(R.id.title_RelativeLayout);
		imageButton_leftbtn = (ImageButton) container.findViewById(R.id.ib_homepagetitle_leftBtn);
		textView_selectCity = (TextView) container.findViewById(R.id.tv_homepagetitle_slectcity);
		editText_search = (EditText) container.findViewById(R.id.et_homepagetitle_search);
		imageButton_search = (ImageButton) container.findViewById(R.id.ib_homepagetitle_search);
	}
	public View getView_title() {
		return view_title;
	}
	/**
	 * Swaps the stored reference only; the layout keeps its original view.
	 */
	public void setView_title(View view_title) {
		this.view_title = view_title;
	}
	public ImageButton getImageButton_leftbtn() {
		return imageButton_leftbtn;
	}
	public void setImageButton_leftbtn(ImageButton imageButton_leftbtn) {
		this.imageButton_leftbtn = imageButton_leftbtn;
	}
	public EditText getEditText_search() {
		return editText_search;
	}
	public void setEditText_search(EditText editText_search) {
		this.editText_search = editText_search;
	}
	public ImageButton getImageButton_search() {
		return imageButton_search;
	}
	public void setImageButton_search(ImageButton imageButton_search) {
		this.imageButton_search = imageButton_search;
	}

	public TextView getTextView_selectCity() {
		return textView_selectCity;
	}

	public void setTextView_selectCity(TextView textView_selectCity) {
		this.textView_selectCity = textView_selectCity;
	}

}
