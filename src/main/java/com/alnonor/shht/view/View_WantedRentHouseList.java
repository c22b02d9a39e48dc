/*
 * Builds the list screen for wanted-to-rent posts. It inflates a layout holding a pull-to-refresh
 * list, a search box and a no-result image. It then sets up a title bar and a screening bar whose
 * three headings get fixed labels. Callers load data and react to input through the getters.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;

public class View_WantedRentHouseList {
	private View container;
	private PullToRefreshView listView_RentList;
	private EditText editText_search;
	private ImageView imageView_noResult;

	private Layout_Title layout_Title;
	private Layout_ScreeningOfWanted layout_Screening;

	public View_WantedRentHouseList(Context context) {
		container = LayoutInflater.from(context).inflate(
				R.layout.activity_wantedrenthouselist, null);

		// The list widget comes from a library class; this screen only caches it, and callers
		// attach the adapter and refresh handling.
		listView_RentList = (PullToRefreshView) container
				.findViewById(R.id.houselist);
		editText_search = (EditText) container.findViewById(R.id.search);
		imageView_noResult = (ImageView) container.findViewById(R.id.noData);

		layout_Title = new Layout_Title(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_title().setText("房屋求租");

		// The screening helper takes both the context and the inflated container, so it must be
		// built after inflation. The three heading labels are overwritten right after it is
		// created.
		layout_Screening = new Layout_ScreeningOfWanted(context, container);
		layout_Screening.getTextView_total().setText("租金");
		layout_Screening.getTextView_source().setText("类型");
		layout_Screening.getTextView_more().setText("排序");
	}

	public View getView() {
		return container;
	}

	/**
	 * Replaces only the stored root; the list, search box, image and helpers still belong to the
	 * originally inflated tree.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public PullToRefreshView getListView_RentList() {
		return listView_RentList;
	}

	public void setListView_RentList(PullToRefreshView listView_RentList) {
		this.listView_RentList = listView_RentList;
	}

	public Layout_Title getLayout_Title() {
		return layout_Title;
	}

	public void setLayout_Title(Layout_Title layout_Title) {
		this.layout_Title = layout_Title;
	}

	public Layout_ScreeningOfWanted getLayout_Screening() {
		return layout_Screening;
	}

	public void setLayout_Screening(Layout_ScreeningOfWanted layout_Screening) {
		this.layout_Screening = layout_Screening;
	}

	public EditText getEditText_search() {
		return editText_search;
	}

	public void setEditText_search(EditText editText_search) {
		this.editText_search = editText_search;
	}

	public ImageView getImageView_noResult() {
		return imageView_noResult;
	}

	public void setImageView_noResult(ImageView imageView_noResult) {
		this.imageView_noResult = imageView_noResult;
	}

}
