// Stand-in for the Baidu map SDK's MapView: a plain View (usable in layouts) that draws no tiles, only its BaiduMap's markers and location dot.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {

	private final BaiduMap map = new BaiduMap(this);

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	/** There are no zoom buttons to show. */
	public void showZoomControls(boolean show) {
	}

	/** The stand-in holds no engine, so pause, resume and destroy have nothing to do. */
	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		map.sized();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		map.draw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		map.touch(event);
		return true;
	}
}
