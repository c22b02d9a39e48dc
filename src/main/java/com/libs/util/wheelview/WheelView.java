/*
 * Dragging adds finger movement to scrollOffset, and each half row passed becomes a step of
 * currentItem through setCurrentItem, which clamps the index and notifies the listeners. onDraw
 * paints the rows around currentItem, shifted by the leftover offset. Lifting the finger drops
 * that offset, so the wheel snaps to the selected row. Row height is twice TEXT_SIZE in scaled
 * pixels, and the view asks for five rows.
 */
package com.libs.util.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.libs.util.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：竖向显示适配器的各项，中间一行为选中项，上下拖动换项
 */
public class WheelView extends View {
	/** 文字大小(sp)，在显示前设置 */
	public int TEXT_SIZE = 24;
	/** 可见行数 */
	private static final int VISIBLE_ITEMS = 5;

	private WheelAdapter adapter;
	private int currentItem = 0;
	/** 拖动中未换项的偏移(px) */
	private float scrollOffset;
	private float lastY;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Drawable background;
	private final Drawable centerDrawable;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		background = context.getResources().getDrawable(R.drawable.wheel_bg);
		centerDrawable = context.getResources().getDrawable(R.drawable.wheel_val);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		// Resets the selection without calling the listeners, unlike setCurrentItem.
		currentItem = 0;
		scrollOffset = 0;
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * 选中第index项，超出范围时取最近的一项
	 */
	public void setCurrentItem(int index) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		if (count == 0) {
			return;
		}
		index = Math.max(0, Math.min(count - 1, index));
		// Listeners hear only a real change, with the old and new index; the redraw below runs
		// anyway, to show the new offset during a drag.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener l : changingListeners) {
				l.onChanged(this, old, currentItem);
			}
		}
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	private int getItemHeight() {
		// Example: 24 sp at scaled density 2.0 gives 96 px rows, so onMeasure asks for 480 px.
		return (int) (TEXT_SIZE * getResources().getDisplayMetrics().scaledDensity * 2);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = resolveSize(getItemHeight() * VISIBLE_ITEMS, heightMeasureSpec);
		int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int itemHeight = getItemHeight();
		int centerY = getHeight() / 2;
		background.setBounds(0, 0, getWidth(), getHeight());
		background.draw(canvas);
		centerDrawable.setBounds(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2);
		centerDrawable.draw(canvas);
		if (adapter == null) {
			return;
		}
		paint.setTextSize(TEXT_SIZE * getResources().getDisplayMetrics().scaledDensity);
		// ascent is negative and larger than descent, so this moves the baseline down and centers
		// the glyphs on centerY.
		float baseline = centerY - (paint.descent() + paint.ascent()) / 2;
		// Runs i from -3 to 3, one row beyond each visible edge, so rows sliding in during a drag
		// are already drawn; null items are skipped.
		for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
			String text = adapter.getItem(currentItem + i);
			if (text == null) {
				continue;
			}
			paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
			canvas.drawText(text, getWidth() / 2f, baseline + i * itemHeight + scrollOffset, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			scrollOffset += event.getY() - lastY;
			lastY = event.getY();
			// 拖过半行即换项；手指下移时上面的项移到中间
			int itemHeight = getItemHeight();
			int target = currentItem;
			// Example with 96 px rows: an offset of 60 passes 48, so target moves up one and the
			// offset becomes -36, which keeps the text under the finger.
			while (scrollOffset > itemHeight / 2f && target > 0) {
				target--;
				scrollOffset -= itemHeight;
			}
			while (scrollOffset < -itemHeight / 2f && target < adapter.getItemsCount() - 1) {
				target++;
				scrollOffset += itemHeight;
			}
			// At the first or last item the loops stop early, so this clamp keeps the overshoot
			// within half a row.
			scrollOffset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, scrollOffset));
			setCurrentItem(target);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Dropping the leftover offset snaps the drawn rows onto the selected item.
			scrollOffset = 0;
			invalidate();
			break;
		}
		return true;
	}
}
