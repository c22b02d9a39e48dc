/*
 * Measures a view against a very large AT_MOST bound of (1<<29)-1 pixels, so its wrap-content size
 * is known before layout.
 */
package com.libs.util;

import android.view.View;

public class MeasureUtil {
	
	public static void measure(View v){
	    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((1<<29)-1, View.MeasureSpec.AT_MOST);
	    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((1<<29)-1, View.MeasureSpec.AT_MOST);
	    v.measure(widthMeasureSpec, heightMeasureSpec);
	}
}
