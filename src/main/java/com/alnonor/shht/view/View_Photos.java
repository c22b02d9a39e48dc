/*
 * Inflates a layout holding one ImageView, found under R.id.photo, and exposes both; nothing is
 * loaded into the image here, so the caller sets its content.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.alnonor.shht.R;

public class View_Photos
{
	private View container;
	private ImageView imageView_photo;
	
	public View_Photos(Context context)
	{
		container = LayoutInflater.from(context).inflate(R.layout.fragment_photos, null);
		imageView_photo = (ImageView) container.findViewById(R.id.photo);
	}

	public View getView()
	{
		return container;
	}

	public void setContainer(View container)
	{
		this.container = container;
	}

	public ImageView getImageView_photo()
	{
		return imageView_photo;
	}

	public void setImageView_photo(ImageView imageView_photo)
	{
		this.imageView_photo = imageView_photo;
	}

	
}
