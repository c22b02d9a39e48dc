/*
 * Displays one W_Image in a View_Photos holder. onCreateView reads the image from the "photo"
 * argument, clears the image view and hands it and the image path to App.finalBitmap for display.
 * It then attaches whatever click listener setListener stored.
 */
package com.alnonor.shht.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.shht.App;
import com.alnonor.shht.view.View_Photos;
import com.alnonor.shht.webinterface.model.W_Image;

public class Fragment_Photos extends Fragment {

	private View_Photos view_Photos;

	private Context context;

	private W_Image w_Image;

	private View.OnClickListener listener;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept so onCreateView can build View_Photos with the host activity.
		context = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view_Photos = new View_Photos(context);
		view_Photos.getImageView_photo().setImageDrawable(null);
		// The fragment must be created with arguments holding a W_Image under "photo"; with none,
		// getArguments() returns null and this line throws.
		w_Image = (W_Image) getArguments().getSerializable("photo");
		App.finalBitmap.displayWithPictureMode(view_Photos.getImageView_photo(),
				w_Image.getImagePath());
		// Reads the field once, so a listener set after the view exists never reaches this image
		// view.
		view_Photos.getImageView_photo().setOnClickListener(listener);
		return view_Photos.getView();
	}

	/**
	 * Call before the view is created, since onCreateView is the only reader of this field.
	 */
	public void setListener(View.OnClickListener listener) {
		this.listener = listener;
	}

}
