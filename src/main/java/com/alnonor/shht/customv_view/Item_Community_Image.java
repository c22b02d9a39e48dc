/*
 * A row holding one image, which App.finalBitmap loads from the path given to setData.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alnonor.shht.App;
import com.alnonor.shht.R;

public class Item_Community_Image extends LinearLayout {

	private ImageView imageView_image;
	public Item_Community_Image(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.item_community_image, this, true);

		   
		imageView_image=(ImageView)findViewById(R.id.image);
		
	}
	
	public void setData(String path)
	{
		// Unlike the bank rows, this does not clear the current drawable before the load starts.
		App.finalBitmap.display(imageView_image, path);
	}

}
