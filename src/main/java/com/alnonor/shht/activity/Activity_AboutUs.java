/*
 * Shows the about screen. onCreate builds View_AboutUs, fills its version label from the installed
 * package's version name, and wires three clicks: two text rows open Activity_TxtShow with
 * different title extras, and the title bar's left button closes the screen.
 */
package com.alnonor.shht.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.alnonor.shht.R;
import com.alnonor.shht.view.View_AboutUs;

public class Activity_AboutUs extends Activity_Base implements View.OnClickListener {

	// Data member--------------------------------------
	private Context context;

	// View member--------------------------------------
	private View_AboutUs view_AboutUs;

	// Methods------------------------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The field is assigned before View_AboutUs is constructed because the view receives it.
		context = this;
		this.view_AboutUs = new View_AboutUs(context);
		this.setContentView(view_AboutUs.getView());
		this.setVersionName();
		this.setListener();
	}

	/**
	 * 设置版本名称
	 */
	private void setVersionName() {
		try {
			PackageManager manage = context.getPackageManager();
			// Flags 0 request no extra package data, and only versionName is read; for example,
			// "1.2" is shown as "Version 1.2".
			String version = manage.getPackageInfo(context.getPackageName(), 0).versionName;
			view_AboutUs.getTextView_version().setText("Version " + version);
		} catch (PackageManager.NameNotFoundException e) {
			// A fixed label is shown when the lookup of the app's own package fails.
			view_AboutUs.getTextView_version().setText("Version 0.0.0");
			e.printStackTrace();
		}
	}

	/**
	 * 设置监听
	 */
	private void setListener() {
		view_AboutUs.getTextView_aboutUs().setOnClickListener(this);
		view_AboutUs.getTextView_help().setOnClickListener(this);
		view_AboutUs.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		// Both text rows reuse Activity_TxtShow and differ only in the string stored under the
		// title extra key.
		case R.id.tv_activityabouts_aboutus:
			intent = new Intent(context, Activity_TxtShow.class);
			intent.putExtra("com.alnonor.shht.txt.title", "关于我们");
			startActivity(intent);
			break;

		case R.id.tv_activityabouts_help:
			intent = new Intent(context, Activity_TxtShow.class);
			intent.putExtra("com.alnonor.shht.txt.title", "使用帮组");
			startActivity(intent);
			break;

		case R.id.title_leftBtn:
			this.finish();
			break;

		default:
			break;
		}
	}

}
