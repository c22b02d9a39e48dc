// Stand-in for the Baidu map SDK's BaiduMap: keeps overlays, the map status and the listeners of a MapView; draws no tiles.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaiduMap {

	final MapView view;
	private final Handler main = new Handler(Looper.getMainLooper());
	private final List<Marker> overlays = new ArrayList<Marker>();
	private final Projection projection = new Projection(this);
	private MapStatus status = new MapStatus(12, new LatLng(0, 0));
	private MyLocationData myLocation;
	private boolean myLocationEnabled;
	private boolean loaded;
	private OnMapLoadedCallback loadedCallback;
	private OnMapStatusChangeListener statusListener;
	private OnMarkerClickListener markerListener;
	private OnMapTouchListener touchListener;
	private float downX, downY, lastX, lastY;
	private double lastSpan;
	private boolean moved, pinched;

	BaiduMap(MapView view) {
		this.view = view;
	}

	/** Takes the new status at once; the status listener hears start, change and finish afterwards on the main thread. */
	public void setMapStatus(MapStatusUpdate update) {
		changed(update.applyTo(status));
	}

	private void changed(final MapStatus s) {
		status = s;
		view.postInvalidate();
		main.post(() -> {
			OnMapStatusChangeListener l = statusListener;
			if (l != null) {
				l.onMapStatusChangeStart(s);
				l.onMapStatusChange(s);
				l.onMapStatusChangeFinish(s);
			}
		});
	}

	public MapStatus getMapStatus() {
		return status;
	}

	public Projection getProjection() {
		return projection;
	}

	public Marker addOverlay(OverlayOptions options) {
		Marker overlay = options.create();
		synchronized (overlays) {
			overlays.add(overlay);
		}
		view.postInvalidate();
		return overlay;
	}

	public void clear() {
		synchronized (overlays) {
			overlays.clear();
		}
		view.postInvalidate();
	}

	public void setMyLocationData(MyLocationData data) {
		myLocation = data;
		view.postInvalidate();
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
		view.postInvalidate();
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerListener = listener;
	}

	public void setOnMapTouchListener(OnMapTouchListener listener) {
		touchListener = listener;
	}

	public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
		statusListener = listener;
	}

	/** The callback hears once, on the main thread, when the view has a size. */
	public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
		loadedCallback = callback;
		tellLoaded();
	}

	/** The view as drawn now, handed to the callback on the main thread. */
	public void snapshot(final SnapshotReadyCallback callback) {
		main.post(() -> {
			Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
			view.draw(new Canvas(bitmap));
			callback.onSnapshotReady(bitmap);
		});
	}

	void sized() {
		if (view.getWidth() > 0 && view.getHeight() > 0) {
			loaded = true;
			tellLoaded();
		}
	}

	private void tellLoaded() {
		final OnMapLoadedCallback callback = loadedCallback;
		if (loaded && callback != null) {
			loadedCallback = null;
			main.post(callback::onMapLoaded);
		}
	}

	/** Overlays from the lowest z-index up. */
	private List<Marker> ordered() {
		List<Marker> list;
		synchronized (overlays) {
			list = new ArrayList<Marker>(overlays);
		}
		Collections.sort(list, Comparator.comparingInt(o -> o.zIndex));
		return list;
	}

	void draw(Canvas canvas) {
		canvas.drawColor(Color.rgb(0xE8, 0xE4, 0xD8));
		for (Marker o : ordered()) {
			o.draw(canvas, view);
		}
		if (myLocationEnabled && myLocation != null) {
			Point p = projection.toScreenLocation(new LatLng(myLocation.latitude, myLocation.longitude));
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
			canvas.drawCircle(p.x, p.y, 12, paint);
		}
	}

	/**
	 * One finger drags the map, two pinch it (the zoom changes by the log2 of the change of their
	 * distance); the touch listener hears every touch after the map has moved; a tap that moved
	 * nothing, lifted on a marker, clicks the topmost one.
	 */
	void touch(MotionEvent event) {
		// Only one-finger drags and two-finger pinches change the map here. Double taps, rotation
		// and tilt do nothing in this stub, while the Baidu SDK turns those gestures into zoom,
		// rotate and overlook changes.
		int action = event.getActionMasked();
		float x = event.getX(), y = event.getY();
		double span = event.getPointerCount() < 2 ? 0 : Math.hypot(x - event.getX(1), y - event.getY(1));
		if (action == MotionEvent.ACTION_DOWN) {
			downX = lastX = x;
			downY = lastY = y;
			moved = false;
			pinched = false;
		} else if (action == MotionEvent.ACTION_POINTER_DOWN) {
			pinched = true;
		} else if (action == MotionEvent.ACTION_MOVE && span > 0 && lastSpan > 0) {
			status = new MapStatus((float) (status.zoom + Math.log(span / lastSpan) / Math.log(2)), status.target);
			moved = true;
		} else if (action == MotionEvent.ACTION_MOVE && !pinched && (moved || Math.hypot(x - downX, y - downY) > 8)) {
			status = new MapStatus(status.zoom, projection.fromScreenLocation(new Point(Math.round(view.getWidth() / 2f + lastX - x),
					Math.round(view.getHeight() / 2f + lastY - y))));
			moved = true;
			lastX = x;
			lastY = y;
		}
		lastSpan = span;
		// During a drag or pinch the status listener hears nothing; it hears start, change and
		// finish only once, after the finger lifts. The Baidu SDK reports onMapStatusChange
		// repeatedly while the map moves.
		if (action == MotionEvent.ACTION_UP && moved) {
			changed(status);
		}
		view.postInvalidate();
		if (touchListener != null) {
			touchListener.onTouch(event);
		}
		if (action == MotionEvent.ACTION_UP && !moved && markerListener != null) {
			List<Marker> list = ordered();
			for (int i = list.size() - 1; i >= 0; i--) {
				Rect bounds = list.get(i).bounds(view);
				if (bounds != null && bounds.contains((int) event.getX(), (int) event.getY())) {
					markerListener.onMarkerClick(list.get(i));
					return;
				}
			}
		}
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMapTouchListener {
		void onTouch(MotionEvent event);
	}

	public interface OnMapLoadedCallback {
		void onMapLoaded();
	}

	public interface OnMapStatusChangeListener {
		void onMapStatusChangeStart(MapStatus status);

		void onMapStatusChange(MapStatus status);

		void onMapStatusChangeFinish(MapStatus status);
	}

	public interface SnapshotReadyCallback {
		void onSnapshotReady(Bitmap snapshot);
	}
}
