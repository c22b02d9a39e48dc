/*
 * Shows a TextCommitDialog with the given title and body text, and returns it so the caller can
 * keep or dismiss it.
 */
package com.alnonor.shht.util;

import android.app.Dialog;
import android.content.Context;

import com.libs.util.dialog.TextCommitDialog;

public class ErrorDialogUtil {
	public static Dialog showAlertError(Context context,String title,String content){
		TextCommitDialog text=new TextCommitDialog(context);
		text.getTextView_content().setText(content);
		text.getTextView_title().setText(title);
		text.show();
		return text;
	}

}
