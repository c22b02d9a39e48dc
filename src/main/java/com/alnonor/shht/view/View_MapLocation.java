/*
 * Inflates a location map screen and keeps its root, the Baidu MapView and a back button; the
 * constructor only looks these up, and callers act on them through the getters.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.baidu.mapapi.map.MapView;
import com.alnonor.shht.R;

public class View_MapLocation {
  private View container;
  private MapView mapView_locationView;
  private ImageButton imageButton_back;

  public View_MapLocation(Context context) {
    container = LayoutInflater.from(context).inflate(R.layout.activity_map_for_location,null);
    mapView_locationView = (MapView) container.findViewById(R.id.bmapView_mapforlocation_map);
    // No listener is set here, so pressing the back button does nothing until the caller adds one.
    imageButton_back = (ImageButton) container.findViewById(R.id.back);
  }

  public View getView() {
    return container;
  }

  public View getContainer() {
    return container;
  }

  public void setContainer(View container) {
    this.container = container;
  }

  public MapView getMapView_locationView() {
    return mapView_locationView;
  }

  public void setMapView_locationView(MapView mapView_locationView) {
    this.mapView_locationView = mapView_locationView;
  }

  public ImageButton getImageButton_back() {
    return imageButton_back;
  }

  public void setImageButton_back(ImageButton imageButton_back) {
    this.imageButton_back = imageButton_back;
  }

}
