/*
 * Shows a Dialog_ScreenCustom filled from a three-element text array and returns it already shown.
 */
package com.alnonor.shht.util;

import android.app.Dialog;
import android.content.Context;

import com.alnonor.shht.customv_view.Dialog_ScreenCustom;

public class ScreenCustomUtil {
    /**
     * 新增屏幕筛选项
     * <p/>
     * 0：TITLE; 1：before; 2:after;;
     *
     * @param context
     * @param deleteListener 点击保存的监听器
     * @return
     */
    public static Dialog showScreenCustom(Context context,
                                          String[] title,
                                          Dialog_ScreenCustom.SaveListener deleteListener) {
        Dialog_ScreenCustom screenCustom = new Dialog_ScreenCustom(context);
        // title needs at least three entries, in the order title, before text, after text; a
        // shorter array throws ArrayIndexOutOfBoundsException before the dialog is shown.
        screenCustom.getTextView_title().setText(title[0]);
        screenCustom.getTextView_before().setText(title[1]);
        screenCustom.getTextView_after().setText(title[2]);
        screenCustom.setListener(deleteListener);
        screenCustom.show();
        return screenCustom;
    }
}
