/*
 * Inflates the picture viewer layout and keeps its ViewPager of photos and a text view. No adapter
 * is set here, so the pager shows no pages until a caller gives it one through
 * getViewPager_photos.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alnonor.shht.R;

public class View_PictureShow
{

	private View container;
	private ViewPager viewPager_photos;
	private TextView textView_text;
	
	public View_PictureShow(Context context)
	{
		container = LayoutInflater.from(context).inflate(R.layout.activity_pictureshow, null);
		// The cast needs a support-library ViewPager declared under the photos id in
		// activity_pictureshow.
		viewPager_photos = (ViewPager) container.findViewById(R.id.photos);
		textView_text = (TextView) container.findViewById(R.id.text);
	}

	public View getView()
	{
		return container;
	}

	public void setContainer(View container)
	{
		this.container = container;
	}

	public ViewPager getViewPager_photos()
	{
		return viewPager_photos;
	}

	public void setViewPager_photos(ViewPager viewPager_photos)
	{
		this.viewPager_photos = viewPager_photos;
	}

	public TextView getTextView_text()
	{
		return textView_text;
	}

	public void setTextView_text(TextView textView_text)
	{
		this.textView_text = textView_text;
	}

	
}
