/*
 * Adapter that renders screening labels as padded TextViews. Selected labels are red and
 * unselected ones black. When isRight is set, each row also shows a checked or unchecked icon at
 * its right edge. setLabels only replaces the list and does not call notifyDataSetChanged.
 */
package com.alnonor.shht.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.libs.util.DensityUtil;
import com.alnonor.shht.R;
import com.alnonor.shht.model.screening.M_Data;

import java.util.List;

public class ScreenMoreAdapter extends BaseAdapter {

	private Context context;
	private List<M_Data> labels;
	private boolean isRight;

	public ScreenMoreAdapter(Context context, List<M_Data> labels,
			boolean isRight) {
		this.context = context;
		this.labels = labels;
		this.isRight = isRight;
	}

	@Override
	public int getCount() {
		return labels.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		TextView text = null;
		if (view == null) {
			text = new TextView(context);
			// Padding is applied only to newly created views, and recycled ones keep it. For
			// example, at density 2 this is 48 px horizontally and 20 px vertically.
			text.setPadding(DensityUtil.dip2px(context, 24),
					DensityUtil.dip2px(context, 10),
					DensityUtil.dip2px(context, 24),
					DensityUtil.dip2px(context, 10));
		} else {
			text = (TextView) view;
		}
		text.setText(labels.get(i).getStr());
		// Colour and icon are reset on every bind, so a recycled view never keeps the previous
		// row's selection state.
		if (labels.get(i).isSelector()) {
			text.setTextColor(context.getResources().getColor(R.color.red));
			// isRight is fixed per adapter, so every row either gets an icon or none do, and no
			// stale icon can carry over.
			if (isRight)
				text.setCompoundDrawablesWithIntrinsicBounds(null, null, context
						.getResources().getDrawable(R.drawable.ico_choose),
						null);
		} else {
			text.setTextColor(Color.BLACK);
			if (isRight)
				text.setCompoundDrawablesWithIntrinsicBounds(null, null, context
						.getResources().getDrawable(R.drawable.ico_choose_off),
						null);
		}
		return text;
	}

	public void setLabels(List<M_Data> labels) {
		this.labels = labels;
	}

	/**
	 * Returns the same list object, so selection flags changed through it show up on the next
	 * redraw.
	 */
	public List<M_Data> getLabels() {
		return labels;
	}

}
