/*
 * Shows one album photo as a grid cell. setData loads the micro-size MediaStore thumbnail for the
 * item's photo id and copies the item's selection flag onto the choice icon.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alnonor.shht.R;
import com.alnonor.shht.model.album.M_PhotoItem;

/**
 * 选择图片
 *
 */
public class Item_PhotoOfalbum extends RelativeLayout {
	private ImageView imageView_photo;
	private ImageView imageview_choice;
	/**
	 * Kept for the content resolver lookup in setData.
	 */
	private Context context;
	public Item_PhotoOfalbum(Context context) {
		super(context);
		this.context=context;
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.item_photoofalbum, this,true);
		imageView_photo = (ImageView) findViewById(R.id.photo);
		imageview_choice = (ImageView) findViewById(R.id.choice);
		
	}
	
	public void setData(M_PhotoItem data){
		// The thumbnail is fetched through the content resolver on the calling thread on each
		// setData call; a null result leaves the photo view with no bitmap.
		Bitmap bm = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), data.getPhotoID(), MediaStore.Images.Thumbnails.MICRO_KIND, null);
		imageView_photo.setImageBitmap(bm);
		//选中图标状态
		imageview_choice.setSelected(data.isSelect());
	}

}
