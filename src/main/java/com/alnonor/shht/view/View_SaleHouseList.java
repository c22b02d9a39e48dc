/*
 * Inflates the house-sale list layout and keeps references to its search box, pull-to-refresh
 * list, three image buttons and no-result image. The constructor also configures the title bar:
 * both side buttons are made visible and given back and map icons, and the title text and white
 * color come from resources. A Layout_ScreeningOfMetro is then built over the same context and
 * tree. After construction the class only returns and replaces references.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;

public class View_SaleHouseList {
	private View container;
	
	private ImageView imageView_noResult;
	private Layout_Title layout_Title;
	private EditText editText_search;
	private PullToRefreshView listView_houseList;
	private ImageButton imageButton_broker;
	private ImageButton imageButton_publish;
	private ImageButton imageButton_mine;
	private Layout_ScreeningOfMetro layout_Screening;
	
	public View_SaleHouseList(Context context) {
		// With a null root the top view comes back unattached, so a caller must add getView() to a
		// parent itself.
		container = LayoutInflater.from(context).inflate(R.layout.activity_salehouselist, null);
		
		editText_search = (EditText) container.findViewById(R.id.search);
		listView_houseList = (PullToRefreshView) container.findViewById(R.id.houselist);
		imageButton_broker = (ImageButton) container.findViewById(R.id.broker);
		imageButton_publish = (ImageButton) container.findViewById(R.id.publish);
		imageButton_mine = (ImageButton) container.findViewById(R.id.mine);
		imageView_noResult = (ImageView) container.findViewById(R.id.noData);
		// Title setup needs the inflated container. The icons, text and color set next override
		// whatever the layout declared for those views.
		layout_Title = new Layout_Title(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getImageButton_rightbtn().setVisibility(View.VISIBLE);
		layout_Title.getImageButton_leftbtn().setImageDrawable(context.getResources().getDrawable(R.drawable.ico_nav_back));
		layout_Title.getImageButton_rightbtn().setImageDrawable(context.getResources().getDrawable(R.drawable.ico_nav_map));
		layout_Title.getTextView_title().setText(R.string.homepage_buy_secondhand_house);
		layout_Title.getTextView_title().setTextColor(context.getResources().getColor(R.color.white));
		
		// Built last from both the Context and the container; only the reference is kept,
		// reachable through getLayout_Screening.
		layout_Screening = new Layout_ScreeningOfMetro(context, container);
	}
	
	public View getView() {
		return container;
	}
	
	/**
	 * Replaces only the root reference; every widget field keeps pointing into the originally
	 * inflated tree.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	/**
	 * This class never changes the no-result image's visibility, so it shows as the layout
	 * declares until a caller toggles it.
	 */
	public ImageView getImageView_noResult() {
		return imageView_noResult;
	}

	public void setImageView_noResult(ImageView imageView_noResult) {
		this.imageView_noResult = imageView_noResult;
	}

	public Layout_Title getLayout_Title() {
		return layout_Title;
	}

	public void setLayout_Title(Layout_Title layout_Title) {
		this.layout_Title = layout_Title;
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

	public ImageButton getImageButton_broker() {
		return imageButton_broker;
	}

	public void setImageButton_broker(ImageButton imageButton_broker) {
		this.imageButton_broker = imageButton_broker;
	}

	public ImageButton getImageButton_publish() {
		return imageButton_publish;
	}

	public void setImageButton_publish(ImageButton imageButton_publish) {
		this.imageButton_publish = imageButton_publish;
	}

	public ImageButton getImageButton_mine() {
		return imageButton_mine;
	}

	public void setImageButton_mine(ImageButton imageButton_mine) {
		this.imageButton_mine = imageButton_mine;
	}

	public Layout_ScreeningOfMetro getLayout_Screening() {
		return layout_Screening;
	}

	public void setLayout_Screening(Layout_ScreeningOfMetro layout_Screening) {
		this.layout_Screening = layout_Screening;
	}
}
