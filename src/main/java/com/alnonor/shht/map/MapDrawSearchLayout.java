/*
 * Lets the user outline a region on a Baidu map and filters communities by it. startDraw turns on
 * the DrawView overlay, which collects screen points for one stroke. When the finger lifts with
 * three or more points, it calls endDraw(true), which converts the points to LatLng through the
 * map projection, keeps them in area and reports their bounding box. screeningPoints then removes
 * the list entries that lie outside that outline. clear empties area, points and path together.
 */
package com.alnonor.shht.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.alnonor.shht.R;
import com.alnonor.shht.webinterface.model.W_CommunityForMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lays a layer for drawing a search area by hand over the map in the container. After
 * startDraw one stroke of the finger draws the area; when the finger lifts, the callback gets
 * the bounds of the area in longitude and latitude, and the area stays shown until clear().
 */
public class MapDrawSearchLayout {
	private MapView mapView;
	private DrawView drawView;
	private DrawSearchCallback drawSearchCallback;
	/** 画出的区域，经纬度 */
	private List<LatLng> area = new ArrayList<LatLng>();

	/**
	 * Uses the container's MapView (bmapView); the drawing layer goes right above the map, under
	 * the container's other views.
	 */
	public MapDrawSearchLayout(Context context, View container) {
		ViewGroup group = (ViewGroup) container;
		mapView = (MapView) group.findViewById(R.id.bmapView);
		drawView = new DrawView(context);
		group.addView(drawView, group.indexOfChild(mapView) + 1, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public MapView getMapView() {
		return mapView;
	}

	public BaiduMap getBaiduMap() {
		return mapView.getMap();
	}

	public void setDrawSearchCallback(DrawSearchCallback drawSearchCallback) {
		this.drawSearchCallback = drawSearchCallback;
	}

	/**
	 * 开始画图：之后的触摸画出区域，不再拖动地图
	 */
	public void startDraw() {
		clear();
		drawView.drawing = true;
	}

	/**
	 * 结束画图。isSearch为true且已画出区域时，把区域的边界交给回调；否则去掉画了一半的区域
	 */
	public void endDraw(boolean isSearch) {
		drawView.drawing = false;
		// Fewer than 3 points cannot enclose an area, so a cancelled or too-short stroke is just
		// wiped.
		if (!isSearch || drawView.points.size() < 3) {
			clear();
			return;
		}
		// Closing joins the last point back to the first, so the shown outline matches the polygon
		// that inArea tests.
		drawView.path.close();
		drawView.invalidate();
		Projection projection = getBaiduMap().getProjection();
		area.clear();
		// Starting the extremes at plus or minus MAX_VALUE lets the first point set all four. For
		// example, points at (lat 30, lng 120), (31, 121) and (30.5, 122) give left 120, right
		// 122, up 31, down 30.
		double left = Double.MAX_VALUE, right = -Double.MAX_VALUE, up = -Double.MAX_VALUE, down = Double.MAX_VALUE;
		for (Point p : drawView.points) {
			LatLng latLng = projection.fromScreenLocation(p);
			area.add(latLng);
			left = Math.min(left, latLng.longitude);
			right = Math.max(right, latLng.longitude);
			up = Math.max(up, latLng.latitude);
			down = Math.min(down, latLng.latitude);
		}
		if (drawSearchCallback != null) {
			drawSearchCallback.onDrawEnd(left, up, right, down);
		}
	}

	/**
	 * 去掉所列小区中不在画出区域内的(边界框内但区域外的)
	 */
	public void screeningPoints(List<W_CommunityForMap> communities) {
		// Before a finished stroke, or after clear, the list is left as it is; otherwise entries
		// are removed from the caller's list in place.
		if (area.size() < 3) {
			return;
		}
		Iterator<W_CommunityForMap> it = communities.iterator();
		while (it.hasNext()) {
			W_CommunityForMap c = it.next();
			if (!inArea(c.getLatitude(), c.getLongitude())) {
				it.remove();
			}
		}
	}

	/** 射线法：从点向东的射线与区域各边相交的次数为奇数即在区域内 */
	private boolean inArea(double lat, double lng) {
		boolean inside = false;
		// j trails i by one, starting at the last vertex, so the closing edge from the last point
		// to the first is also tested.
		for (int i = 0, j = area.size() - 1; i < area.size(); j = i++) {
			LatLng a = area.get(i), b = area.get(j);
			// The straddle test picks only edges that cross the point's latitude, and it also
			// keeps the latitude difference nonzero for the division. Example: an edge from (lat
			// 0, lng 2) to (lat 2, lng 2) and a point at (1, 1) straddle, the crossing longitude
			// is 2, and 1 < 2, so inside flips.
			if ((a.latitude > lat) != (b.latitude > lat)
					&& lng < (b.longitude - a.longitude) * (lat - a.latitude) / (b.latitude - a.latitude) + a.longitude) {
				inside = !inside;
			}
		}
		return inside;
	}

	/**
	 * 去掉画出的区域
	 */
	public void clear() {
		area.clear();
		drawView.points.clear();
		drawView.path.reset();
		drawView.invalidate();
	}

	/**
	 * 界面销毁时调用，不再回调
	 */
	public void clearForDestroy() {
		clear();
		drawSearchCallback = null;
	}

	/**
	 * 盖在地图上的画图层；不画图时不接收触摸，地图照常拖动
	 */
	private class DrawView extends View {
		/**
		 * Set by startDraw and cleared by endDraw; while it is false, every touch falls through to
		 * the map.
		 */
		boolean drawing;
		final List<Point> points = new ArrayList<Point>();
		final Path path = new Path();
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		DrawView(Context context) {
			super(context);
			paint.setColor(Color.rgb(0xE5, 0x4D, 0x42));
			paint.setStyle(Paint.Style.STROKE);
			// This is 4 dp in pixels; for example, density 3 gives 12 px.
			paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (!drawing) {
				return false;
			}
			int x = (int) event.getX(), y = (int) event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				points.clear();
				path.reset();
				path.moveTo(x, y);
				points.add(new Point(x, y));
				break;
			case MotionEvent.ACTION_MOVE:
				path.lineTo(x, y);
				points.add(new Point(x, y));
				break;
			case MotionEvent.ACTION_UP:
				// 只点了一下不算画出区域，仍在画图状态
				if (points.size() < 3) {
					points.clear();
					path.reset();
				} else {
					endDraw(true);
				}
				break;
			}
			invalidate();
			return true;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawPath(path, paint);
		}
	}

	public interface DrawSearchCallback {
		public void onDrawEnd(double left, double up, double right, double down);
	}
}
