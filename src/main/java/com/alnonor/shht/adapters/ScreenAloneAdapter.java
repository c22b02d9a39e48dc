package com.alnonor.shht.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.libs.util.DensityUtil;
import com.alnonor.shht.R;

import java.util.List;

/**
 * Single-choice filter list: the row at the selection is red, the others black. The selection
 * starts at -1, no row.
 */
public class ScreenAloneAdapter extends BaseAdapter {

	private Context context;
	private List<String> labels;
	private int selection = -1;

	public ScreenAloneAdapter(Context context, List<String> labels) {
		this.context = context;
		this.labels = labels;
	}

	@Override
	public int getCount() {
		return labels.size();
	}

	@Override
	public Object getItem(int i) {
		return labels.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		TextView text;
		if (view == null) {
			text = new TextView(context);
			text.setPadding(DensityUtil.dip2px(context, 24),
					DensityUtil.dip2px(context, 10),
					DensityUtil.dip2px(context, 24),
					DensityUtil.dip2px(context, 10));
		} else {
			text = (TextView) view;
		}
		text.setText(labels.get(i));
		text.setTextColor(i == selection ? context.getResources().getColor(R.color.red) : Color.BLACK);
		return text;
	}

	/**
	 * Marks one row; the caller calls notifyDataSetChanged.
	 */
	public void setSelection(int selection) {
		this.selection = selection;
	}

	public int getSelection() {
		return selection;
	}

	/**
	 * Replaces the list without calling notifyDataSetChanged and keeps the selection.
	 */
	public void setLabels(List<String> labels) {
		this.labels = labels;
	}
}
