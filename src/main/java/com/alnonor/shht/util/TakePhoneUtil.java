/*
 * Builds the confirmation dialog through TextDialogUtil and shows it at once. Only onCommit acts;
 * onCancel does nothing.
 */
package com.alnonor.shht.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.libs.util.dialog.TextDialog;

/**
 * "打电话"确认框：确定后打开拨号界面并填好号码
 */
public class TakePhoneUtil {

	public static void showTakePhone(final Context context, final String phone) {
		TextDialogUtil.getTextDialog(context, "\n拨打电话\n", phone, new TextDialog.TextDialogListener() {
			@Override
			public void onCommit() {
				// ACTION_DIAL fills in the dialer without placing the call. The given context must
				// be able to start activities.
				context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
			}

			@Override
			public void onCancel() {
			}
		}).show();
	}
}
