package com.alnonor.shht.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.libs.util.ProgressDialog;
import com.umeng.analytics.MobclickAgent;
import com.alnonor.shht.IBaseActivity;

/**
 * Base for the plain activities, as FragmentActivity_Base is for the fragment ones: a context
 * and a shared progress dialog through IBaseActivity, and sessions reported to Umeng.
 */
public class Activity_Base extends Activity implements IBaseActivity{

	protected Context context;
	protected ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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
