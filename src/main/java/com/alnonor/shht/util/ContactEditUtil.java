/*
 * Creates a Dialog_ContactEdit, attaches the caller's SureListener, shows it and returns the
 * dialog so the caller can dismiss it later.
 */
package com.alnonor.shht.util;

import android.app.Dialog;
import android.content.Context;

import com.alnonor.shht.customv_view.Dialog_ContactEdit;

public class ContactEditUtil {
	public static Dialog showContactEdit(Context context,final Dialog_ContactEdit.SureListener listener){
		Dialog_ContactEdit dialog=new Dialog_ContactEdit(context);
		dialog.setListener(listener);
		dialog.show();
		return dialog;
	}

}
