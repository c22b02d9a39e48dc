/*
 * Creates the publish dialog, attaches the caller's callback before showing it, and returns the
 * dialog already visible so the caller can dismiss it.
 */
package com.alnonor.shht.util;

import android.app.Dialog;
import android.content.Context;

import com.alnonor.shht.customv_view.Dialog_Publish;

public class PublishDialogUtil {
    public static Dialog showPublishDialog(Context context, Dialog_Publish.PublishtCallBack callBack) {
        Dialog_Publish publish = new Dialog_Publish(context);
        publish.setListener(callBack);
        publish.show();
        return publish;
    }

}
