/*
 * Runs a Runnable on a View's next animation frame through the API 16 View.postOnAnimation call.
 */
package com.alnonor.shht.easemob.widget.photoview;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

/**
 * Wrapper for API 16 methods.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SDK16 {
    public static void postOnAnimation(View view, Runnable r) {
        view.postOnAnimation(r);
    }
}
