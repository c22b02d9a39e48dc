/*
 * Inflates the album screen and finds its album list. It binds the title bar through Layout_Title,
 * sets a fixed title and shows the left button; the caller fills the list through
 * getListView_albums.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.alnonor.shht.R;

/** 主布局文件*/
public class View_Albums {
	/**
	 * 外层容器
	 */
	private View container;
	private ListView listView_albums;

	private Layout_Title layout_Title;

	public View_Albums(Context context) {
		container = LayoutInflater.from(context).inflate(R.layout.activity_albums, null);
		listView_albums = (ListView) container.findViewById(R.id.albums);

		// Must come after inflation, since Layout_Title searches this container for the title
		// widgets.
		layout_Title = new Layout_Title(container);

		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_title().setText("选择相册");
	}
	public View getView(){
		return container;
	}
	/**
	 * Only swaps the root returned by getView; listView_albums and layout_Title still refer to the
	 * first layout.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public ListView getListView_albums() {
		return listView_albums;
	}
	public void setListView_albums(ListView listView_albums) {
		this.listView_albums = listView_albums;
	}

	public Layout_Title getLayout_Title() {
		return layout_Title;
	}

	public void setLayout_Title(Layout_Title layout_Title) {
		this.layout_Title = layout_Title;
	}

}
