/*
 * Maps touches to letters by splitting the view's height into b.length equal rows, and onDraw and
 * onTouchEvent both use that split. choose holds the highlighted row, which the two methods share.
 * A letter is reported only when the touched row changes, and lifting or cancelling the touch
 * clears the highlight without reporting anything.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Letter index bar on the right of a list: the letters of setB are drawn top to bottom in equal
 * rows, and touching or sliding over one reports it once to the listener.
 */
public class QuickLocationRightTool extends View {
	private String[] b = new String[0];
	/**
	 * -1 means no letter is highlighted.
	 */
	private int choose = -1;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

	public QuickLocationRightTool(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setB(String[] b) {
		this.b = b;
		invalidate();
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
		this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (b.length == 0) {
			return;
		}
		float rowHeight = (float) getHeight() / b.length;
		// The text size is 80% of the smaller of the row height and the view width, so letters fit
		// both ways.
		paint.setTextSize(Math.min(rowHeight * 0.8f, getWidth() * 0.8f));
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < b.length; i++) {
			paint.setColor(i == choose ? Color.RED : Color.DKGRAY);
			// The baseline sits at the bottom of row i, raised by the descent so that descenders
			// stay inside the row.
			canvas.drawText(b[i], getWidth() / 2f, rowHeight * (i + 1) - paint.descent(), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			choose = -1;
			invalidate();
			return true;
		}
		// Returning true even here keeps the rest of the gesture coming to this view.
		if (b.length == 0 || getHeight() == 0) {
			return true;
		}
		// Example: a height of 260 with 26 letters and y = 125 gives row 12. Touches above or
		// below the view clamp to the first or last letter.
		int index = (int) (event.getY() / getHeight() * b.length);
		index = Math.max(0, Math.min(b.length - 1, index));
		if (index != choose) {
			choose = index;
			invalidate();
			if (onTouchingLetterChangedListener != null) {
				onTouchingLetterChangedListener.onTouchingLetterChanged(b[index]);
			}
		}
		return true;
	}

	public interface OnTouchingLetterChangedListener {
		public void onTouchingLetterChanged(String s);
	}
}
