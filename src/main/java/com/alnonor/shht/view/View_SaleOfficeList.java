/*
 * Inflates a list screen and binds its search box, a pull-to-refresh list and an empty-result
 * image, then sets up title-bar and screening-bar helpers over the same root. All wiring happens
 * in the constructor; the getters hand the widgets to a caller that loads and shows data, and the
 * setters only swap stored references.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;

public class View_SaleOfficeList {

	private View container;
	private Layout_Title layout_Title;
	private Layout_Screening layout_Screening;
	private ImageView imageView_noResult;
	private EditText editText_search;
	private PullToRefreshView listView_houseList;

	/**
	 * The context supplies both the inflater and the resources for the back icon and the white
	 * title color, so it must carry this app's resources.
	 */
	public View_SaleOfficeList(Context context) {
		container = LayoutInflater.from(context).inflate(R.layout.activity_saleofficelist, null);
		editText_search = (EditText) container.findViewById(R.id.search);
		listView_houseList = (PullToRefreshView) container.findViewById(R.id.houselist);
		imageView_noResult = (ImageView) container.findViewById(R.id.noData);

		layout_Title = new Layout_Title(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getImageButton_leftbtn().setImageDrawable(context.getResources().getDrawable(R.drawable.ico_nav_back));
		layout_Title.getTextView_title().setText("写字楼出售");
		layout_Title.getTextView_title().setTextColor(context.getResources().getColor(R.color.white));

		// The screening helper takes the context as well as the root; its total label is
		// overwritten with a fixed caption right after construction.
		layout_Screening = new Layout_Screening(context, container);
		layout_Screening.getTextView_total().setText("售价");
	}

	public View getView() {
		return container;
	}

	/**
	 * Replacing the root does not rebind the search box, list or helpers, which still point into
	 * the first tree.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public Layout_Title getLayout_Title() {
		return layout_Title;
	}

	public void setLayout_Title(Layout_Title layout_Title) {
		this.layout_Title = layout_Title;
	}

	public ImageView getImageView_noResult() {
		return imageView_noResult;
	}

	public void setImageView_noResult(ImageView imageView_noResult) {
		this.imageView_noResult = imageView_noResult;
	}

	public EditText getEditText_search() {
		return editText_search;
	}

	public void setEditText_search(EditText editText_search) {
		this.editText_search = editText_search;
	}

	public PullToRefreshView getListView_houseList() {
		return listView_houseList;
	}

	public void setListView_houseList(PullToRefreshView listView_houseList) {
		this.listView_houseList = listView_houseList;
	}

	public Layout_Screening getLayout_Screening() {
		return layout_Screening;
	}

	public void setLayout_Screening(Layout_Screening layout_Screening) {
		this.layout_Screening = layout_Screening;
	}

}
