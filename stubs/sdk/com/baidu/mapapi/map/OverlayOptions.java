// Stand-in for the Baidu map SDK's OverlayOptions: what BaiduMap.addOverlay makes a Marker (the one kind of overlay the app adds) from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

	abstract Marker create();
}
