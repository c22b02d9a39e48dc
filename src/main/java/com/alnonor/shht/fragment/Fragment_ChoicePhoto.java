/*
 * One page of a photo viewer: it decodes the local file named by the "path" argument, at reduced
 * size, into a View_Photos image. Touches on that image go to a GestureDetector the host supplies
 * through setGestureDetector. onAttach must run before onCreateView so the context exists, and the
 * arguments must carry "path". The detector may arrive later; touches before then are consumed and
 * ignored.
 */
package com.alnonor.shht.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.shht.view.View_Photos;

/**
 * 照片查看的一页：显示参数 "path" 所指的本地图片；触摸交给页面共用的手势识别
 */
public class Fragment_ChoicePhoto extends Fragment {

	private View_Photos view_Photos;

	private Context context;

	private GestureDetector gestureDetector;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view_Photos = new View_Photos(context);
		String path = getArguments().getString("path");
		// 按屏幕宽度缩小解码，整张大图不必全部载入内存
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// Sample size is image width over screen width, and at least 1. For example, 3000 px on a
		// 1080 px screen gives 2, and an image narrower than the screen gives 0, so 1.
		options.inSampleSize = Math.max(1, options.outWidth / getResources().getDisplayMetrics().widthPixels);
		options.inJustDecodeBounds = false;
		view_Photos.getImageView_photo().setImageBitmap(BitmapFactory.decodeFile(path, options));
		view_Photos.getImageView_photo().setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (gestureDetector != null) {
					gestureDetector.onTouchEvent(event);
				}
				// 按下时也要接住，抬起时手势识别才能认出单击
				return true;
			}
		});
		return view_Photos.getView();
	}

	public void setGestureDetector(GestureDetector gestureDetector) {
		this.gestureDetector = gestureDetector;
	}

}
