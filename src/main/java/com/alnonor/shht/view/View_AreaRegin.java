/*
 * Inflates the zone screen, finds its zone list and binds the title bar through Layout_Title,
 * showing only the left button. No title text is set here, so the text comes from the layout or
 * the caller.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.alnonor.shht.R;

public class View_AreaRegin {
	private View				container;
	private ListView			listView_zone;

	private Layout_Title		layout_Title;

	public View_AreaRegin(Context context) {
		container = LayoutInflater.from(context).inflate(R.layout.activity_zone, null);
		listView_zone = (ListView) container.findViewById(R.id.zoneList);
		layout_Title = new Layout_Title(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
	}
	public View getView() {
		return container;
	}
	/**
	 * The list and title fields keep pointing into the original layout after this call.
	 */
	public void setContainer(View container) {
		this.container = container;
	}
	public ListView getListView_zone() {
		return listView_zone;
	}
	public void setListView_zone(ListView listView_zone) {
		this.listView_zone = listView_zone;
	}

	public Layout_Title getLayout_Title() {
		return layout_Title;
	}

	public void setLayout_Title(Layout_Title layout_Title) {
		this.layout_Title = layout_Title;
	}

}
