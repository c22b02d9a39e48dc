/*
 * Inflates the recommended-app row into this LinearLayout and fills its icon, title and
 * description from a W_RecommendApp. Both constructors inflate with attachToRoot true before
 * looking up the children, so setView works right after construction.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.App;
import com.alnonor.shht.R;
import com.alnonor.shht.webinterface.model.W_RecommendApp;

/**
 * 推荐应用item_view
 * 
 * */
public class Item_AppRecommended extends LinearLayout {
	private ImageView mIvIcon;
	private TextView mTxtTitle;
	private TextView mTxtDesc;

	public Item_AppRecommended(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.item_app_recommended,
				this, true);
		initView();
	}

	public Item_AppRecommended(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.item_app_recommended,
				this, true);
		initView();
	}

	/**
	 * Must run after the inflate call, because the child ids only resolve once the layout is
	 * attached to this view.
	 */
	private void initView() {
		mIvIcon = (ImageView) findViewById(R.id.iv_apps_image);
		mTxtTitle = (TextView) findViewById(R.id.tv_apps_title);
		mTxtDesc = (TextView) findViewById(R.id.tv_apps_desc);
	}

	public void setView(Context context, W_RecommendApp data) {
		try {
			// The icon is cleared before App.finalBitmap starts loading, so the previous image is
			// not shown meanwhile. Any exception here, such as from a null data, is swallowed, and
			// later fields keep their old values.
			mIvIcon.setImageDrawable(null);
			App.finalBitmap.display(mIvIcon, data.getImagePath());
			mTxtTitle.setText(data.getAppName());
			mTxtDesc.setText(data.getIntroduction());
		} catch (Exception e) {
		}
	}

}
