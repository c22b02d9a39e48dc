/*
 * Shows one splash or guide page image taken from its arguments. Only on pages created with
 * showBtn true does it show a button, which forwards clicks to the host activity.
 */
package com.alnonor.shht.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.shht.view.View_SplashFragment;

public final class Fragment_Splash extends Fragment {

	private View_SplashFragment view_splashFragment;
	private OnBtnTasteClickListener onBtnTasteClickListener;

	public static final String EXTRA_IMG_RES ="image_resource";
	public static final String EXTRA_BOOL_SHOWBTN ="show_bnt";

	private int imgRes;
	private boolean isShowBtn;

	/**
	 * Both values go into the argument bundle, so they are read again whenever the view is
	 * rebuilt.
	 */
	public static Fragment_Splash newInstance(int imgRes,boolean showBtn) {
		Bundle args = new Bundle();
		args.putInt(EXTRA_IMG_RES, imgRes);
		args.putBoolean(EXTRA_BOOL_SHOWBTN, showBtn);
		Fragment_Splash fragment = new Fragment_Splash();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		// The cast below throws ClassCastException during attach if the host activity does not
		// implement OnBtnTasteClickListener.
		super.onAttach(activity);

		// Activity须实现该接口
		onBtnTasteClickListener = (OnBtnTasteClickListener) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view_splashFragment = new View_SplashFragment(getActivity());
		//保证有值传入
		Bundle arguments = getArguments();
		// An absent key reads as 0 and false, which leaves no image resource and hides the button.
		imgRes = arguments.getInt(EXTRA_IMG_RES);
		isShowBtn = arguments.getBoolean(EXTRA_BOOL_SHOWBTN);
		
		view_splashFragment.getIv_imageContent().setImageResource(imgRes);
		// When the container is hidden no click listener is set, so the activity listener is used
		// only on the shown-button path.
		if (isShowBtn==false) {
			view_splashFragment.getLl_btnContainer().setVisibility(View.GONE);
		}else {
			view_splashFragment.getIbtn_taste().setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					onBtnTasteClickListener.onBtnTasteClicked();
				}
			});
		}
		return view_splashFragment.getView();
	}

	/**自定义接口
	 * 如果该页面用来引导最后一屏则调用按钮接口
	 */
	public static interface OnBtnTasteClickListener{
		public void onBtnTasteClicked();
	}
}
