/*
 * Builds the QR code screen from activity_myqrcode and keeps references to its image view and
 * title bar. The title bar shows the left button, a fixed title, and a right button with the
 * more-code icon. The caller loads the image and attaches click handlers through the getters.
 * getView and getContainer return the same view.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.alnonor.shht.R;

public class View_MyQRCode{
	
	private View container;
	
	private ImageView imageView_QRCode;
	
	private Layout_Title layout_Title;

	public View_MyQRCode(Context context) {
		// Inflated with a null root, so the view is not attached to any parent until the caller
		// adds it.
		container = LayoutInflater.from(context).inflate(R.layout.activity_myqrcode, null);
		imageView_QRCode = (ImageView) container.findViewById(R.id.qrcode);
		layout_Title = new Layout_Title(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_title().setText("智屋二维码");
		// The right button is made visible here and given its icon, so the caller only needs to
		// attach its click handler.
		layout_Title.getImageButton_rightbtn().setVisibility(View.VISIBLE);
		layout_Title.getImageButton_rightbtn().setImageResource(R.drawable.ico_nav_morecode);
	}


	public View getView() {
		return container;
	}

	public View getContainer() {
		return container;
	}

	/**
	 * Replaces the stored reference, which both getView and getContainer then return.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public ImageView getImageView_QRCode() {
		return imageView_QRCode;
	}

	public void setImageView_QRCode(ImageView imageView_QRCode) {
		this.imageView_QRCode = imageView_QRCode;
	}

	public Layout_Title getLayout_Title() {
		return layout_Title;
	}

	public void setLayout_Title(Layout_Title layout_Title) {
		this.layout_Title = layout_Title;
	}
	
	
}
