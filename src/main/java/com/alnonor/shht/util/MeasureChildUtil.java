/*
 * Builds a single-line tag label on the tag background drawable, with 5dp side padding, 12dp text
 * and a right margin spacing it from the next tag.
 */
package com.alnonor.shht.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.libs.util.DensityUtil;
import com.alnonor.shht.R;

public class MeasureChildUtil {
	/**
	 * Right margin between tags, in dp; it is converted to pixels with dip2px before use.
	 */
	public final static int marginRight=5;
	public static View AddTextView(Context context,String content){
		TextView text=new TextView(context);
		text.setBackgroundResource(R.drawable.shape_tag_background);
		text.setPadding(DensityUtil.dip2px(context, 5), 0, DensityUtil.dip2px(context, 5), 0);
		text.setSingleLine(true);
		// These are LinearLayout params, so the margin takes effect under a LinearLayout parent.
		LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, 0, DensityUtil.dip2px(context, marginRight), 0);
		text.setLayoutParams(lp);
		text.setTextColor(context.getResources().getColor(R.color.color_house_feature_content));
		text.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
		text.setText(content);
		return text;
	}

}
