/*
 * Each layout pass rebuilds the children from scratch: onLayout measures every adapter item,
 * clamps scrollX to the scrollable range, and attaches only the items that overlap the view's
 * width. getItemView asks the adapter once per position, passing no convertView, and caches the
 * result in views until the data or the adapter changes. Drags only move scrollX and request a
 * layout, and taps map a child back to its position through firstPosition.
 */
package com.libs.util;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向滚动的列表：适配器的各项从左到右排开，左右拖动滚动，点击某项通知OnItemClickListener
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	private ListAdapter adapter;
	/** 已向左滚过的距离(px) */
	private int scrollX;
	/** 第一个子View对应的位置 */
	private int firstPosition;
	/** 按位置保存的各项View，数据变化时清空 */
	private View[] views = new View[0];
	private final GestureDetector gestureDetector;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			views = new View[0];
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			views = new View[0];
			scrollX = 0;
			requestLayout();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceX is positive when the finger moves left, so scrollX grows and the items
				// slide left; the limits are applied in onLayout.
				scrollX += (int) distanceX;
				requestLayout();
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
						// Children are added left to right from firstPosition, so child index i is
						// adapter position firstPosition + i.
						int position = firstPosition + i;
						performItemClick(child, position, adapter.getItemId(position));
						return true;
					}
				}
				return false;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		views = new View[0];
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		scrollX = 0;
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int height = 0;
		// Only item 0 sets the height unless the parent fixes it exactly; onLayout then gives
		// every item that same height.
		if (adapter != null && adapter.getCount() > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			View first = getItemView(0);
			first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
			height = first.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
		}
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	/**
	 * 每次布局按滚动位置重新取可见的各项，超出两端时滚动位置回到边界
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		removeAllViewsInLayout();
		if (adapter == null) {
			return;
		}
		int height = bottom - top - getPaddingTop() - getPaddingBottom();
		int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		int totalWidth = 0;
		int[] widths = new int[adapter.getCount()];
		// All items are measured, not only the visible ones, because their total width bounds the
		// scroll; this builds a view for every item.
		for (int i = 0; i < adapter.getCount(); i++) {
			getItemView(i).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
			widths[i] = views[i].getMeasuredWidth();
			totalWidth += widths[i];
		}
		// Example: items 900 px wide in total, in a 400 px view, give maxScroll 500, so scrollX
		// 650 becomes 500 and -30 becomes 0.
		int maxScroll = Math.max(0, totalWidth - (right - left));
		scrollX = Math.max(0, Math.min(maxScroll, scrollX));
		int x = -scrollX;
		firstPosition = -1;
		for (int i = 0; i < widths.length; i++) {
			// An item is shown when it overlaps 0 to width. With scrollX 120 and 100 px items,
			// item 0 spans -120 to -20 and is skipped, while item 1 spans -20 to 80 and is shown.
			if (x + widths[i] > 0 && x < right - left) {
				View child = views[i];
				if (firstPosition < 0) {
					firstPosition = i;
				}
				LayoutParams params = child.getLayoutParams();
				if (params == null) {
					params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				}
				addViewInLayout(child, -1, params, true);
				child.layout(x, getPaddingTop(), x + widths[i], getPaddingTop() + height);
			}
			x += widths[i];
		}
		invalidate();
	}

	private View getItemView(int position) {
		// A changed item count discards every cached view, so all items are fetched again.
		if (views.length != adapter.getCount()) {
			views = new View[adapter.getCount()];
		}
		if (views[position] == null) {
			views[position] = adapter.getView(position, null, this);
		}
		return views[position];
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = gestureDetector.onTouchEvent(ev);
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		// Because onDown returns true, ACTION_DOWN never reaches the children, so item clicks come
		// only from onSingleTapUp.
		return handled || super.dispatchTouchEvent(ev);
	}
}
