/*
 * Inflates the image fragment layout and keeps its root and the single ImageView found in it,
 * handing both to callers; the setters only replace the stored references.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.alnonor.shht.R;

public class View_Image {
	private View container;
	private ImageView image;

	public View_Image(Context context) {
		container = LayoutInflater.from(context).inflate(
				R.layout.fragment_image, null);
		image = (ImageView) container.findViewById(R.id.image);
	}

	public View getView() {
		return container;
	}

	public void setContainer(View container) {
		this.container = container;
	}

	public ImageView getImage() {
		return image;
	}

	public void setImage(ImageView image) {
		this.image = image;
	}
}
