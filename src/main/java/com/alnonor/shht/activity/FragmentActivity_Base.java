/*
 * Base class for fragment-hosting activities. onCreate stores the activity as its context and
 * creates one ProgressDialog, which the IBaseActivity methods return, show and dismiss, so those
 * methods work only after onCreate. onResume and onPause forward to MobclickAgent for Umeng
 * session analytics.
 */
package com.alnonor.shht.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.libs.util.ProgressDialog;
import com.umeng.analytics.MobclickAgent;
import com.alnonor.shht.IBaseActivity;

public class FragmentActivity_Base extends FragmentActivity implements IBaseActivity{

	protected Context context;
	protected ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		context=this;
		progressDialog=new ProgressDialog(context);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	public Context getContext() {
		return context;
	}

	@Override
	public ProgressDialog getProgressDialog() {
		return progressDialog;
	}

	@Override
	public void showProgressDialog(String msg) {
		progressDialog.show(msg);		
	}

	@Override
	public void dismissDialog() {
		progressDialog.dismiss();
	}

}
