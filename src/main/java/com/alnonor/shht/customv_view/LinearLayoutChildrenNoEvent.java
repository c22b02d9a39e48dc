/*
 * A LinearLayout that keeps every touch event from reaching its children.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class LinearLayoutChildrenNoEvent extends LinearLayout
{

    public LinearLayoutChildrenNoEvent(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public LinearLayoutChildrenNoEvent(Context context)
    {
        super(context);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // Returning true intercepts every event from the first down event onward. The children
        // never get touches, and each event goes to this layout's own onTouchEvent instead.
        return true;
    }
}
