package com.alnonor.shht.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alnonor.shht.R;
import com.alnonor.shht.view.View_MapMode;
import com.alnonor.shht.webinterface.model.W_CommunityForMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapDrawSearchLayoutTest {

	@Test
	public void aDrawnAreaGivesItsBoundsAndKeepsOnlyTheCommunitiesInsideIt() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View_MapMode view = new View_MapMode(activity);
		activity.setContentView(view.getView());
		MapDrawSearchLayout layout = view.getMapDrawSearchLayout();
		layout.getBaiduMap().setMapStatus(MapStatusUpdateFactory.zoomTo(15f));
		layout.getBaiduMap().setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(31.3, 120.6)));
		shadowOf(Looper.getMainLooper()).idle();
		final List<Double> bounds = new ArrayList<Double>();
		layout.setDrawSearchCallback(new MapDrawSearchLayout.DrawSearchCallback() {
			public void onDrawEnd(double left, double up, double right, double down) {
				bounds.addAll(Arrays.asList(left, up, right, down));
			}
		});

		// Without startDraw a stroke moves the map and draws nothing.
		View container = view.getView().findViewById(R.id.container);
		stroke(container, new Point(40, 40), new Point(200, 40), new Point(40, 200));
		assertEquals(0, bounds.size());

		layout.startDraw();
		stroke(container, new Point(40, 40), new Point(200, 40), new Point(40, 200));
		Projection projection = layout.getBaiduMap().getProjection();
		LatLng topLeft = projection.fromScreenLocation(new Point(40, 40));
		LatLng bottomRight = projection.fromScreenLocation(new Point(200, 200));
		assertEquals(Arrays.asList(topLeft.longitude, topLeft.latitude, bottomRight.longitude, bottomRight.latitude),
				bounds);

		// Both lie in the bounds; only the first lies in the drawn triangle.
		W_CommunityForMap inside = community(projection.fromScreenLocation(new Point(60, 60)));
		W_CommunityForMap outside = community(projection.fromScreenLocation(new Point(180, 180)));
		List<W_CommunityForMap> found = new ArrayList<W_CommunityForMap>(Arrays.asList(inside, outside));
		layout.screeningPoints(found);
		assertEquals(Arrays.asList(inside), found);
	}

	private static W_CommunityForMap community(LatLng latLng) {
		W_CommunityForMap c = new W_CommunityForMap();
		c.setLatitude(latLng.latitude);
		c.setLongitude(latLng.longitude);
		return c;
	}

	private static void stroke(View view, Point... points) {
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < points.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, points[i].x, points[i].y, 0));
		}
		Point last = points[points.length - 1];
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, last.x, last.y, 0));
	}
}
