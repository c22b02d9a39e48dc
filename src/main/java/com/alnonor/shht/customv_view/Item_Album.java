/*
 * A list row for one photo album: it shows a small thumbnail and the album name with its photo
 * count. The constructor inflates the row, and setData fills it from an M_PhotoAlbum.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.R;
import com.alnonor.shht.model.album.M_PhotoAlbum;

public class Item_Album extends LinearLayout {

	public Item_Album(Context context) {
		super(context);
		this.context=context;
		LayoutInflater.from(context).inflate(R.layout.item_album, this, true);
		imageView_head=(ImageView) findViewById(R.id.albumHead);
		textView_name=(TextView) findViewById(R.id.albumName);
	}
	
	private ImageView imageView_head;
	private TextView textView_name;
	private Context context;
	
	public void setData(M_PhotoAlbum m){
		// getThumbnail takes the original image's id as its second argument, so m.getBitmap()
		// supplies that id. The MICRO_KIND thumbnail is fetched on the calling thread, and a null
		// result leaves the image empty.
		Bitmap bitmap=MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver() , m.getBitmap() , MediaStore.Images.Thumbnails.MICRO_KIND , null );
		imageView_head.setImageBitmap(bitmap);
		// For an album named Camera with 12 photos, the label reads "Camera(12)".
		textView_name.setText(m.getName()+"("+m.getCount()+")");
	}
	
}
