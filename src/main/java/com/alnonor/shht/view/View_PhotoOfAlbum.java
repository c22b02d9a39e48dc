/*
 * Inflates the album photo screen and finds its GridView of photos. It sets up a Layout_Title with
 * a visible back button and a visible 确定 action, but sets no title text. Callers fill the grid and
 * handle selection through the getters.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.alnonor.shht.R;

/**
 * 相册照片列表View
 * 
 */
public class View_PhotoOfAlbum 
{
	private View container;
	// 照片列表
	private GridView gridView_photo;
	// 标题栏
	private Layout_Title layout_Title;
	
	public View_PhotoOfAlbum(Context context)
	{
		container = LayoutInflater.from(context).inflate(R.layout.activity_photoofalbum, null);
		gridView_photo = (GridView) container.findViewById(R.id.photos);
		// 标题栏
		layout_Title = new Layout_Title(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_right().setVisibility(View.VISIBLE);
		layout_Title.getTextView_right().setText("确定");
	}

	public View getView()
	{
		return container;
	}

	/**
	 * Swaps only the root; gridView_photo and layout_Title still belong to the tree inflated in
	 * the constructor.
	 */
	public void setContainer(View container)
	{
		this.container = container;
	}

	public GridView getGridView_photo()
	{
		return gridView_photo;
	}

	public void setGridView_photo(GridView gridView_photo)
	{
		this.gridView_photo = gridView_photo;
	}

	public Layout_Title getLayout_Title()
	{
		return layout_Title;
	}

	public void setLayout_Title(Layout_Title layout_Title)
	{
		this.layout_Title = layout_Title;
	}

	
}
