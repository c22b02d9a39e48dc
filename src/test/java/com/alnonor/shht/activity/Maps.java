package com.alnonor.shht.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.view.inputmethod.EditorInfo;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.Steps;
import com.alnonor.shht.model.app.Initializer;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.view.Layout_Screening;
import com.alnonor.shht.view.View_MapMode;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper for the map screens: the start-up that gives them the current city, opening one with
 * the list's filter, a finger on the map, and what the map and the lists show.
 */
final class Maps {

	static final Context app = RuntimeEnvironment.getApplication();

	/** The start-up as the app runs it and the home screen, which keeps the current city's place. */
	static void cityReady() {
		Initializer.getInstance(app).Init();
		Robolectric.buildActivity(Activity_Home.class).setup();
		Backend.waitFor(() -> Initializer.getInstance(app).isComplete() && CityUtil.getLastLatLng() != null);
	}

	/** The map screen as the list starts it, once its first load has ended. */
	static <T extends Activity_Base> T open(Class<T> screen, Serializable filter) {
		T map = Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("house_filter", filter)).setup().get();
		loaded(map);
		return map;
	}

	/** Runs the screen until its request (if any) has been answered. */
	static void loaded(Activity_Base screen) {
		Backend.waitFor(() -> !screen.progressDialog.isShowing());
	}

	/** The markers as "name(houses)". */
	static List<String> shown(List<Marker> markers) {
		List<String> out = new ArrayList<String>();
		for (Marker m : markers)
			out.add(m.getExtraInfo().getString("community_name") + "(" + m.getExtraInfo().getInt("community_houses") + ")");
		return out;
	}

	static View mapArea(Activity screen) {
		return screen.findViewById(R.id.container);
	}

	/** Where a place is on the screen's map (in its own pixels). */
	static Point at(Activity screen, LatLng place) {
		Projection p = ((MapView) screen.findViewById(R.id.bmapView)).getMap().getProjection();
		LatLng o = p.fromScreenLocation(new Point(0, 0)), e = p.fromScreenLocation(new Point(100, 100));
		return new Point((int) Math.round((place.longitude - o.longitude) / (e.longitude - o.longitude) * 100),
				(int) Math.round((place.latitude - o.latitude) / (e.latitude - o.latitude) * 100));
	}

	/** Brings the marker to the middle of the map (give or take a few pixels), dragging on the screen. */
	static Point centre(Activity_Base map, Marker marker) {
		View area = mapArea(map);
		Point middle = new Point(area.getWidth() / 2, area.getHeight() / 2);
		for (Point p = at(map, marker.getPosition()); Math.hypot(middle.x - p.x, middle.y - p.y) > 8; p = at(map, marker.getPosition())) {
			int dx = Math.max(-150, Math.min(150, middle.x - p.x)), dy = Math.max(-150, Math.min(150, middle.y - p.y));
			drag(area, new Point(middle.x - dx, middle.y - dy), middle);
		}
		loaded(map);
		return at(map, marker.getPosition());
	}

	/** A finger put down on the first point, moved through the others and lifted. */
	static void drag(View v, Point... points) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, points[0].x, points[0].y, 0));
		for (int i = 1; i < points.length; i++)
			for (int k = 1; k <= 10; k++)
				v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100 + k, MotionEvent.ACTION_MOVE,
						points[i - 1].x + (points[i].x - points[i - 1].x) * k / 10f, points[i - 1].y + (points[i].y - points[i - 1].y) * k / 10f, 0));
		Point last = points[points.length - 1];
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, last.x, last.y, 0));
	}

	static void tap(View v, Point p) {
		drag(v, p);
	}

	/** Two fingers on a line across the middle brought from one distance apart to another. */
	static void pinch(View v, float from, float to) {
		long t = SystemClock.uptimeMillis();
		MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		fingers[1].id = 1;
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		v.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_DOWN, 1, fingers, v, from));
		v.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_POINTER_DOWN | second, 2, fingers, v, from));
		for (int k = 1; k <= 10; k++)
			v.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_MOVE, 2, fingers, v, from + (to - from) * k / 10));
		v.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_POINTER_UP | second, 2, fingers, v, to));
		v.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_UP, 1, fingers, v, to));
	}

	private static MotionEvent fingers(long t, int action, int count, MotionEvent.PointerProperties[] fingers, View v, float apart) {
		MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		at[0].x = (v.getWidth() - apart) / 2;
		at[1].x = (v.getWidth() + apart) / 2;
		at[0].y = at[1].y = v.getHeight() / 2;
		return MotionEvent.obtain(t, t + 10, action, count, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/** The filter tabs of a map screen, with the tab opened. */
	static Layout_Screening screening(Activity map, int tab) throws ReflectiveOperationException {
		map.findViewById(tab).performClick();
		Field view = map.getClass().getDeclaredField("view_mapMode");
		view.setAccessible(true);
		return ((View_MapMode) view.get(map)).getLayout_Screening();
	}

	/** Types a keyword into the search screen the map has opened and hands its answer back to the map. */
	static void search(Activity map, String keyword) {
		Intent started = shadowOf(map).getNextStartedActivityForResult().intent;
		Activity_MapSearch search = Robolectric.buildActivity(Activity_MapSearch.class, started).setup().get();
		EditText box = Steps.first(search.getWindow().getDecorView(), EditText.class);
		box.setText(keyword);
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		shadowOf(map).receiveResult(started, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
	}
}
