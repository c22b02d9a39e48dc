/*
 * Makes toasts placed at the centre of the screen. The two Col methods build the same white-text
 * view on a drawable background and differ only in the left icon, collect success or collect
 * cancel. They return the toast without showing it, so callers call show(). toastAtCenter uses the
 * standard toast layout and shows the toast at once.
 */
package com.alnonor.shht.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.alnonor.shht.R;

public class ToastCenterUtil {
    /**
     * 居中显示
     */
    public static Toast toastCenterOfCol(Context context, CharSequence text, int duration) {
        Toast toast = new Toast(context);
        TextView tvAddr = new TextView(context);
        tvAddr.setText(text);
        tvAddr.setTextColor(Color.WHITE);
        tvAddr.setBackgroundResource(R.drawable.bg_homepage_addrtoast);
        // Padding and drawable padding are given in pixels, so they do not scale with screen
        // density; text size 15 is in sp.
        tvAddr.setPadding(15, 30, 25, 30);
        tvAddr.setTextSize(15);
        tvAddr.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_housedetail_collectsuccess, 0, 0, 0);
        tvAddr.setCompoundDrawablePadding(10);
        toast.setView(tvAddr);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        return toast;
    }

    public static Toast toastCenterOfDisCol(Context context, CharSequence text, int duration) {
        Toast toast = new Toast(context);
        TextView tvAddr = new TextView(context);
        tvAddr.setText(text);
        tvAddr.setTextColor(Color.WHITE);
        tvAddr.setBackgroundResource(R.drawable.bg_homepage_addrtoast);
        tvAddr.setPadding(15, 30, 25, 30);
        tvAddr.setTextSize(15);
        tvAddr.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_housedetail_collectcancel, 0, 0, 0);
        tvAddr.setCompoundDrawablePadding(10);
        toast.setView(tvAddr);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        return toast;
    }

    public static void toastAtCenter(Context context, String txt, int duration) {
        // Unlike the other two methods, this one returns nothing, so the caller cannot cancel this
        // toast.
        Toast toast = Toast.makeText(context, txt, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


}
