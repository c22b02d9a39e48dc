/*
 * Centres the image on the middle of the font's ascent-to-descent range. getSize widens the line
 * metrics just enough to hold the image around that middle, and draw translates to the same middle
 * before drawing.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * ImageSpan centred vertically on the text line instead of sitting on the baseline.
 */
public class VerticalImageSpan extends ImageSpan {

	public VerticalImageSpan(Context context, int resourceId) {
		super(context, resourceId);
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		Drawable d = getDrawable();
		if (fm != null) {
			Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
			// The ascent is negative, so the centre sits above the baseline; for example, an
			// ascent of -40 and a descent of 10 give -15.
			int centre = (pfm.descent + pfm.ascent) / 2;
			// The metrics only grow: a short image keeps the font's values, and a tall one pushes
			// the ascent and descent out equally.
			fm.ascent = Math.min(pfm.ascent, centre - d.getBounds().height() / 2);
			fm.descent = Math.max(pfm.descent, centre + d.getBounds().height() / 2);
			fm.top = fm.ascent;
			fm.bottom = fm.descent;
		}
		// The span's width is the drawable's right bound.
		return d.getBounds().right;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
			Paint paint) {
		Drawable d = getDrawable();
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		// y is the baseline. For example, a baseline of 100, a centre of -15 and an image 30 high
		// put the image's top at 70.
		int transY = y + (fm.descent + fm.ascent) / 2 - d.getBounds().height() / 2;
		canvas.save();
		canvas.translate(x, transY);
		d.draw(canvas);
		canvas.restore();
	}
}
