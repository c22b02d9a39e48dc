/*
 * Holds a photo picker screen made of a ViewPager of photos and one choice button, both looked up
 * once from the inflated layout. The caller supplies the pager adapter and the click handling
 * through the getters.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.alnonor.shht.R;

public class View_ChoicePhotos {
	
	private View container;
	
	private ViewPager viewPager_Photos;
	
	private ImageButton imageButton_choice;
	
	public View_ChoicePhotos(Context context) {
		container = LayoutInflater.from(context).inflate(R.layout.activity_choicephotos, null);
		viewPager_Photos = (ViewPager) container.findViewById(R.id.photos);
		imageButton_choice = (ImageButton) container.findViewById(R.id.choice);
		// The choice button starts in the selected state, so selector drawables keyed on
		// state_selected show their selected look until the caller clears it.
		imageButton_choice.setSelected(true);
	}

	public View getView() {
		return container;
	}

	public void setContainer(View container) {
		this.container = container;
	}

	public ViewPager getViewPager_Photos() {
		return viewPager_Photos;
	}

	public void setViewPager_Photos(ViewPager viewPager_Photos) {
		this.viewPager_Photos = viewPager_Photos;
	}

	public ImageButton getImageButton_choice() {
		return imageButton_choice;
	}

	public void setImageButton_choice(ImageButton imageButton_choice) {
		this.imageButton_choice = imageButton_choice;
	}
}
