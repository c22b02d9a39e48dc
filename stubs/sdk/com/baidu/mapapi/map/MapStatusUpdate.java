// Stand-in for the Baidu map SDK's MapStatusUpdate: a change of zoom or of centre, the rest kept.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

	private final Float zoom;
	private final LatLng target;

	MapStatusUpdate(Float zoom, LatLng target) {
		this.zoom = zoom;
		this.target = target;
	}

	MapStatus applyTo(MapStatus status) {
		return new MapStatus(zoom != null ? zoom : status.zoom, target != null ? target : status.target);
	}
}
