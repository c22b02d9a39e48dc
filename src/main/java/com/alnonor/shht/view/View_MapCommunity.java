/*
 * Inflates the map screen for one community's second-hand house list and gathers its parts: a map
 * title bar wrapper built over the root, the map view, a community label and a pull-to-refresh
 * house list. Nothing is configured beyond the lookups; callers drive the map, label and list
 * through the getters.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;

public class View_MapCommunity {
  private View container;
  private Layout_TitleMap titleMap;
  private MapView mMapView;
  private TextView textView_community;
  private PullToRefreshView listView_houseList;

  public View_MapCommunity(Context context) {
    container = LayoutInflater.from(context).inflate(
        R.layout.activity_map_secondhand_houselist_commu, null);
    titleMap = new Layout_TitleMap(container);
    // This class forwards no lifecycle calls to the map view; whoever holds it must do so.
    mMapView = (MapView) container.findViewById(R.id.bmapView);
    textView_community = (TextView) container.findViewById(R.id.community);
    // Cast to PullToRefreshView rather than ListView, so the houselist element in the layout must
    // be that type or construction fails on the cast.
    listView_houseList = (PullToRefreshView) container
        .findViewById(R.id.houselist);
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

  public Layout_TitleMap getTitleMap() {
    return titleMap;
  }

  public void setTitleMap(Layout_TitleMap titleMap) {
    this.titleMap = titleMap;
  }

  public MapView getmMapView() {
    return mMapView;
  }

  public void setmMapView(MapView mMapView) {
    this.mMapView = mMapView;
  }

  public TextView getTextView_community() {
    return textView_community;
  }

  public void setTextView_community(TextView textView_community) {
    this.textView_community = textView_community;
  }

  public PullToRefreshView getListView_houseList() {
    return listView_houseList;
  }

  public void setListView_houseList(PullToRefreshView listView_houseList) {
    this.listView_houseList = listView_houseList;
  }

}
