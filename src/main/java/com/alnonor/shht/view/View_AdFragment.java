/*
 * Inflates the ad fragment layout and keeps its single image view, so a caller can load an image
 * into it and use getView as the root.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.alnonor.shht.R;

public class View_AdFragment {
	/**
	 * 外层容器
	 */
	private View					container;

	private ImageView				iv_imageContent;
	
	public View_AdFragment(Context context) {
		container = LayoutInflater.from(context).inflate(R.layout.fragment_adfragment, null);
		
		iv_imageContent = (ImageView) container.findViewById(R.id.iv_adfragment_imageContent);
	}
	
	public View getView(){
		return container;
	}

	public View getContainer() {
		return container;
	}

	/**
	 * Replacing the container does not refresh iv_imageContent, which still points into the first
	 * inflated layout.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public ImageView getIv_imageContent() {
		return iv_imageContent;
	}

	public void setIv_imageContent(ImageView iv_imageContent) {
		this.iv_imageContent = iv_imageContent;
	}
	
}
