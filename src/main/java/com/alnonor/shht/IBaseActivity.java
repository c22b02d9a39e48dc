/*
 * Contract for screens that own one progress dialog (show it with a message, fetch it, dismiss it)
 * and expose their Context.
 */
package com.alnonor.shht;

import android.content.Context;

import com.libs.util.ProgressDialog;

public interface IBaseActivity {

	public abstract ProgressDialog getProgressDialog();

	public abstract void dismissDialog();

	public abstract void showProgressDialog(String message);

	public abstract Context getContext();
}
