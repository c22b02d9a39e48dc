package com.alnonor.shht.adapters.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Filter tab: a tap opens its popup under the anchor, as wide as the anchor and heightRatio of
 * the screen's height tall; another tap, a tap outside or hidePopup closes it. setClickable(false)
 * stops the tab from opening it.
 */
public class PopupTextView extends TextView implements View.OnClickListener {
	private PopupWindow popupWindow;
	private View anchor;
	private float heightRatio;

	public PopupTextView(Context context) {
		super(context);
		setOnClickListener(this);
	}

	public PopupTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	public void setPopupView(View content, View anchor, float heightRatio) {
		this.anchor = anchor;
		this.heightRatio = heightRatio;
		popupWindow = new PopupWindow(content);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	@Override
	public void onClick(View v) {
		if (popupWindow == null) {
			return;
		}
		if (popupWindow.isShowing()) {
			hidePopup();
		} else {
			popupWindow.setWidth(anchor.getWidth());
			popupWindow.setHeight((int) (getResources().getDisplayMetrics().heightPixels * heightRatio));
			popupWindow.showAsDropDown(anchor);
		}
	}

	public void hidePopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
}
