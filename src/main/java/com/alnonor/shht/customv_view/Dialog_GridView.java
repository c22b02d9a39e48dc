/*
 * Shows share targets in a four-column grid, inside a dialog pinned full width to the bottom of
 * the screen. The grid's adapter draws each M_ShareItem with an Item_share row. A tap dismisses
 * the dialog and then passes the tapped position to the listener, so the position indexes the same
 * list that was passed in.
 */
package com.alnonor.shht.customv_view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.alnonor.shht.R;
import com.alnonor.shht.model.M_ShareItem;

import java.util.List;

/**
 * 底部弹出的分享平台网格；点某项后关闭并告知其序号
 */
public class Dialog_GridView extends Dialog {

	public interface OnShareClickedListener {
		public void onSelect(int position);
	}

	public Dialog_GridView(final Context context, final List<M_ShareItem> list, final OnShareClickedListener listener) {
		super(context, R.style.MMTheme_DataSheet);
		GridView gridView = new GridView(context);
		gridView.setNumColumns(4);
		gridView.setAdapter(new BaseAdapter() {

			@Override
			public int getCount() {
				return list.size();
			}

			@Override
			public Object getItem(int position) {
				return list.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// The cast holds because this grid gets its rows only from this adapter, which
				// makes only Item_share rows.
				Item_share item = convertView == null ? new Item_share(context) : (Item_share) convertView;
				item.setData(list.get(position));
				return item;
			}
		});
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The dialog closes before the listener runs; with a null listener a tap only
				// closes it.
				dismiss();
				if (listener != null) {
					listener.onSelect(position);
				}
			}
		});
		setContentView(gridView);
		// The window attributes are set after setContentView. Bottom gravity with MATCH_PARENT
		// width makes the dialog span the bottom edge.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.BOTTOM;
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(lp);
		// A tap outside cancels the dialog, and no position is reported.
		setCanceledOnTouchOutside(true);
	}
}
