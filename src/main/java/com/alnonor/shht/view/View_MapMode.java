/*
 * Inflates the map-mode screen and assembles it from helper objects and plain widgets: a map title
 * bar wrapper, a border view, locate and paint buttons, a draw-search layout and a screening
 * panel. Every lookup runs in the constructor in that order, and callers reach each piece through
 * its getter.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.alnonor.shht.R;
import com.alnonor.shht.map.MapDrawSearchLayout;

public class View_MapMode {
  private View container;
  private Layout_TitleMap titleMap;
  private View border;
  private Button btn_locate;
  private Button btn_paint;
  private MapDrawSearchLayout mapDrawSearchLayout;
  private Layout_Screening layout_Screening;

  public View_MapMode(Context context) {
    container = LayoutInflater.from(context).inflate(R.layout.activity_map_mode,
    null);
    titleMap = new Layout_TitleMap(container);
    border = container.findViewById(R.id.v_maplist_border);
    btn_locate = (Button) container.findViewById(R.id.btn_maplist_locate);
    btn_paint = (Button) container.findViewById(R.id.btn_maplist_paint);
    // Handed the sub-view with id container rather than the root, so the draw-search helper is
    // confined to that part of the layout.
    mapDrawSearchLayout = new MapDrawSearchLayout(context, container.findViewById(R.id.container));
    // Unlike the title wrapper, the screening panel gets the context as well as the full root.
    layout_Screening = new Layout_Screening(context, container);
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

  public Button getBtn_locate() {
    return btn_locate;
  }

  public void setBtn_locate(Button btn_locate) {
    this.btn_locate = btn_locate;
  }

  public Button getBtn_paint() {
    return btn_paint;
  }

  public void setBtn_paint(Button btn_paint) {
    this.btn_paint = btn_paint;
  }

  public MapDrawSearchLayout getMapDrawSearchLayout() {
    return mapDrawSearchLayout;
  }

  public void setMapDrawSearchLayout(MapDrawSearchLayout mapDrawSearchLayout) {
    this.mapDrawSearchLayout = mapDrawSearchLayout;
  }

  public View getBorder() {
    return border;
  }

  public void setBorder(View border) {
    this.border = border;
  }

  public Layout_Screening getLayout_Screening() {
    return layout_Screening;
  }

  public void setLayout_Screening(Layout_Screening layout_Screening) {
    this.layout_Screening = layout_Screening;
  }

}
