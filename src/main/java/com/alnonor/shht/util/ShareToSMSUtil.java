/*
 * Opens the system messaging app addressed to one number, with the message body filled in.
 */
package com.alnonor.shht.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ShareToSMSUtil {
    /**
     * 分享到短信
     *
     * @param context
     * @param content 短信内容
     * @param phone   收信号码
     */
    public static void sharetosms(Context context, String content, String phone) {
        //调用系统发送信息
        Uri uri = Uri.parse("smsto:" + phone);
        // ACTION_SENDTO with an smsto: URI opens a compose screen where the user sends the
        // message; the sms_body extra holds the text.
        Intent mIntent = new Intent(Intent.ACTION_SENDTO, uri);
        mIntent.putExtra("sms_body", content);
        context.startActivity(mIntent);
    }
}
