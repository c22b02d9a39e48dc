/*
 * Builds a TextDialog with the given title, content and listener, and returns it without showing
 * it, so the caller must call show().
 */
package com.alnonor.shht.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.libs.util.dialog.TextDialog;

public class TextDialogUtil {

    /**
     * 文本弹出框,标题或内容为空时隐藏对应的控件
     *
     * @param context
     * @param title
     * @param content
     * @param listener
     * @return
     */
    public static Dialog getTextDialog(Context context,
                                       String title,
                                       String content,
                                       TextDialog.TextDialogListener listener) {
        TextDialog dlg = new TextDialog(context);
        // isEmpty is true for null and for a zero-length string, so either one hides the view
        // instead of setting text; a string of spaces is still shown.
        if (TextUtils.isEmpty(title)) {
            dlg.getTextView_title().setVisibility(View.GONE);
        } else {
            dlg.setTitle(title);
        }
        if (TextUtils.isEmpty(content)) {
            dlg.getTextView_content().setVisibility(View.GONE);
        } else {
            dlg.setContent(content);
        }
        dlg.setTextDialogListener(listener);
        return dlg;
    }
}
