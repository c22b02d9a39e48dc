/*
 * Builds a fresh dialog on each call, holding a ListView of the items plus a cancel row. A tap
 * closes it and passes the item's index to the listener. No state survives between calls.
 */
package com.alnonor.shht.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alnonor.shht.R;

/**
 * 底部弹出的选项列表(如"相册""拍照")，末尾带"取消"；点某项后关闭并告知其序号
 */
public class UploadHeadImgUtil {

	public static void showAlertDialog(Context context, final String[] items, final OnSelectWayListener listener) {
		final Dialog dialog = new Dialog(context, R.style.MMTheme_DataSheet);
		ListView list = new ListView(context);
		list.setDivider(new ColorDrawable(Color.TRANSPARENT));
		list.setAdapter(new AlertAdapter(context, items, "取消"));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The sheet closes on every tap, including the cancel row, before the listener
				// runs.
				dialog.dismiss();
				// Positions at or past items.length, such as the cancel row after the items, are
				// not reported. With two items, taps at 0 and 1 reach onSelect, and 2 only closes
				// the sheet. A null listener is allowed.
				if (position < items.length && listener != null) {
					listener.onSelect(position);
				}
			}
		});
		dialog.setContentView(list);
		// Anchors the window at the bottom and at full screen width. These attributes are set
		// before show, so the sheet first appears in place.
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.gravity = Gravity.BOTTOM;
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		dialog.getWindow().setAttributes(lp);
		// Touching outside closes the sheet without calling the listener.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * Receives the zero-based index into items.
	 */
	public interface OnSelectWayListener {
		public void onSelect(int position);
	}
}
