/*
 * A pager-style fragment that shows one advert image, either the bundled banner drawable when no
 * image path is set or the image that App.finalBitmap loads from imagePath. Only the loaded image
 * gets the click listener. newInstance sets the path, and setOnClick must be called before
 * onCreateView runs for the listener to take effect.
 */
package com.alnonor.shht.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.shht.App;
import com.alnonor.shht.R;
import com.alnonor.shht.view.View_AdFragment;

public final class Fragment_Ad extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view_AdFragment = new View_AdFragment(getActivity());
		
		if (imagePath == null) {
			view_AdFragment.getIv_imageContent().setImageResource(defaultImage);
		} else {
			// Clears any previous drawable before finalBitmap.display fills the view from
			// imagePath.
			view_AdFragment.getIv_imageContent().setImageDrawable(null);
			App.finalBitmap.display(view_AdFragment.getIv_imageContent(),
					imagePath);

			view_AdFragment.getIv_imageContent().setOnClickListener(listener);
		}

		return view_AdFragment.getView();
	}

	private View.OnClickListener listener;

	public void setOnClick(View.OnClickListener listener) {
		this.listener = listener;
	}

	private String imagePath;

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	private View_AdFragment view_AdFragment;
	private int defaultImage =  R.drawable.pic_home_banner;

	public static Fragment_Ad newInstance(String imagePath) {
		Fragment_Ad fragment = new Fragment_Ad();
		fragment.setImagePath(imagePath);
		return fragment;
	}
}
