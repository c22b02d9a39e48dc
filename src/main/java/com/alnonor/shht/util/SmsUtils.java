/*
 * Opens an empty SMS to a phone number when the user is logged in; otherwise shows a login prompt
 * and opens Activity_Login.
 */
package com.alnonor.shht.util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_Login;

public class SmsUtils {
    public static void sendSms(Context context, String phone) {
        // A null context or null phone returns without any feedback.
        if (context == null || phone == null) {
            return;
        }
        if (!UserUtil.hasLogin()) {//没有登录
            Toast.makeText(context, context.getString(R.string.login_first), Toast.LENGTH_SHORT).show();
            context.startActivity(new Intent(context, Activity_Login.class));
        } else//已经登录
        {
            ShareToSMSUtil.sharetosms(context, "", phone);//直接发送短信的方式
        }
    }
}
