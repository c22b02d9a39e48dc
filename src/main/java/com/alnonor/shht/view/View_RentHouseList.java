/*
 * Builds the rental listing screen. It inflates the layout, binds the search box, pull-to-refresh
 * list, empty-result image and three bottom image buttons, then configures a title bar and a
 * screening bar over the same tree. Callers attach listeners and data through the getters and add
 * getView() to the screen. Setters only replace stored references.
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

/**
 * 租房 View
 */
public class View_RentHouseList {
	/**
	 * Root of the inflated tree. Widget fields and both helpers stay tied to the tree inflated in
	 * the constructor, even after a later setContainer call.
	 */
	private View container;
	private Layout_Title layout_Title;
	private Layout_ScreeningOfMetro layout_Screening;
	//没有数据
	private ImageView imageView_noResult;
	private EditText editText_search;
	//房源列表
	private PullToRefreshView listView_houseList;
	//经纪人
	private ImageButton imageButton_broker;
	//发布信息
	private ImageButton imageButton_publish;
	//我的信息
	private ImageButton imageButton_mine;
	/**
	 * Inflates activity_renthouselist with a null parent, so the caller must attach getView() for
	 * it to appear. An id missing from the layout leaves its field null, and a widget type
	 * mismatch throws ClassCastException during construction.
	 */
	public View_RentHouseList(Context context) {
		super();
		container=LayoutInflater.from(context)
				.inflate(R.layout.activity_renthouselist, null);
		editText_search=(EditText) container.findViewById(R.id.search);
		listView_houseList=(PullToRefreshView) container.findViewById(R.id.houselist);
		imageButton_broker=(ImageButton) container.findViewById(R.id.broker);
		imageButton_publish=(ImageButton) container.findViewById(R.id.publish);
		imageButton_mine=(ImageButton) container.findViewById(R.id.mine);
		imageView_noResult=(ImageView) container.findViewById(R.id.noData);
		// Both helpers take the inflated container, so they must come after inflation. The title
		// bar gets a back icon on the left and a map icon on the right, both made visible, plus
		// white title text from a string resource.
		layout_Title=new Layout_Title(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getImageButton_rightbtn().setVisibility(View.VISIBLE);
		layout_Title.getImageButton_leftbtn().setImageDrawable(
				context.getResources().getDrawable(R.drawable.ico_nav_back));
		layout_Title.getImageButton_rightbtn().setImageDrawable(
				context.getResources().getDrawable(R.drawable.ico_nav_map));
		layout_Title.getTextView_title().setText(R.string.homepage_rent_house);
		layout_Title.getTextView_title().setTextColor(context.getResources().getColor(R.color.white));
		// The screening helper also takes the Context. Its total label is then overwritten with a
		// fixed Chinese word for rent, so this line must run after the helper is built.
		layout_Screening=new Layout_ScreeningOfMetro(context, container);
		layout_Screening.getTextView_total().setText("租金");
	}

	public View getView() {
		return container;
	}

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
