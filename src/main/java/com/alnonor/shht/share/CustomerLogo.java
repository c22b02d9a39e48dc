/*
 * Plain holder for a custom share button: its label, its enabled and disabled icons, and its click
 * listener.
 */
package com.alnonor.shht.share;

import android.graphics.Bitmap;
import android.view.View;

public class CustomerLogo {
	/** 标签 */
	public String label;
	
	/** 可用时的Logo */
	public Bitmap enableLogo;
	
	/** 禁用时的Logo */
	public Bitmap disableLogo;
	
	/** 对应的按钮的监听器 */
	public View.OnClickListener listener;
}
